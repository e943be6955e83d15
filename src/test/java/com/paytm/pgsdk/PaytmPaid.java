package com.paytm.pgsdk;

/** Test-only switch of the Paytm stand-in (stubs/lib): its transactions answer paid while set. */
public final class PaytmPaid {

    private PaytmPaid() {
    }

    public static void set(boolean paid) {
        PaytmPGService.paid = paid;
    }
}
