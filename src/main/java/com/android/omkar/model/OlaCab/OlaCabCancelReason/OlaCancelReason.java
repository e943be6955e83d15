package com.android.omkar.model.OlaCab.OlaCabCancelReason;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Wrapper holding the cancel reasons object. That object is null until set, so check before
 * reading its lists.
 */
public class OlaCancelReason {

    @a_2
    @c_2("cancel_reasons")
    private CancelReasons cancelReasons;

    /**
     *
     * @return
     * The cancelReasons
     */
    public CancelReasons getCancelReasons() {
        return cancelReasons;
    }

    /**
     *
     * @param cancelReasons
     * The cancel_reasons
     */
    public void setCancelReasons(CancelReasons cancelReasons) {
        this.cancelReasons = cancelReasons;
    }

}
