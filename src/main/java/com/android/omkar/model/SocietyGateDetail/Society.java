package com.android.omkar.model.SocietyGateDetail;

/**
 * Nested object of SocietyGate; no code reads its members.
 */
public class Society {
}
