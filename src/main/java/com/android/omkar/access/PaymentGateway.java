/*
 * Names the two supported payment gateways as lowercase enum constants.
 */
package com.android.omkar.access;

public enum PaymentGateway {
    paytm, ccavenue
}
