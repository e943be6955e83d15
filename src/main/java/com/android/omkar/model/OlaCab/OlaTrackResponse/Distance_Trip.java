package com.android.omkar.model.OlaCab.OlaTrackResponse;

/**
 * Nested object of TripInfo; no code reads its members.
 */
public class Distance_Trip {
}
