package com.android.omkar.model.OlaCab.OlaDetailModel;

/**
 * Nested object of ThirdpartyTransaction; no code reads its members.
 */
public class Thirdparty {
}
