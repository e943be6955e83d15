package com.android.omkar.model.OlaCab.ShareTrackResponse;

/**
 * Nested object of ShareTrackResponse; no code reads its members.
 */
public class DropLocation {
}
