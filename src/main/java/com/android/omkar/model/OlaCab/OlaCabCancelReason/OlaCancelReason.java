/*
 * Wraps the JSON object under "cancel_reasons" so a whole response body can be read by Gson, with
 * the per-key string lists held in the nested CancelReasons.
 */
package com.android.omkar.model.OlaCab.OlaCabCancelReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OlaCancelReason {

    /**
     * Has no initializer, so it stays null when the key is absent.
     */
    @Expose
    @SerializedName("cancel_reasons")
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
