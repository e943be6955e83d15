/*
 * Wraps the list of ledger entries that Gson reads from the my_account_ledgers key. The list stays
 * null when the JSON lacks that key.
 */
package com.android.omkar.model.AccountLedder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountLaddeger {

    @Expose
    @SerializedName("my_account_ledgers")
    private List<MyAccountLedger> myAccountLedgers = null;

    public List<MyAccountLedger> getMyAccountLedgers() {
        return myAccountLedgers;
    }

    public void setMyAccountLedgers(List<MyAccountLedger> myAccountLedgers) {
        this.myAccountLedgers = myAccountLedgers;
    }

}
