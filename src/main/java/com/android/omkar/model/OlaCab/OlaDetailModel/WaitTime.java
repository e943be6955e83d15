package com.android.omkar.model.OlaCab.OlaDetailModel;

/**
 * Nested object of TripInfo; no code reads its members.
 */
public class WaitTime {
}
