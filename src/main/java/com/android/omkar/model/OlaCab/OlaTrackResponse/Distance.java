package com.android.omkar.model.OlaCab.OlaTrackResponse;

/**
 * Nested object of TrackResponse; no code reads its members.
 */
public class Distance {
}
