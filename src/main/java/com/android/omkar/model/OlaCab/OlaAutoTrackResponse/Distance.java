package com.android.omkar.model.OlaCab.OlaAutoTrackResponse;

/**
 * Nested object of OlaAutoTrackReponse; no code reads its members.
 */
public class Distance {
}
