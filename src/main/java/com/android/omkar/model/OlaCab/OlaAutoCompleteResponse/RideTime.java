package com.android.omkar.model.OlaCab.OlaAutoCompleteResponse;

/**
 * Nested object of TripInfo; no code reads its members.
 */
public class RideTime {
}
