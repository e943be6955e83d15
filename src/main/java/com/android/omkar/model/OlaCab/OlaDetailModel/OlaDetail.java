/*
 * Top-level Gson model whose only content is the "thirdparty_transactions" array, read element by
 * element into ThirdpartyTransaction objects.
 */
package com.android.omkar.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OlaDetail {

    /**
     * Starts as an empty list, so a response without this key yields an empty list instead of
     * null; the getter and setter hand over the same list reference without copying.
     */
    @Expose
    @SerializedName("thirdparty_transactions")
    private ArrayList<ThirdpartyTransaction> thirdpartyTransactions = new ArrayList<ThirdpartyTransaction>();

    /**
     *
     * @return
     * The thirdpartyTransactions
     */
    public ArrayList<ThirdpartyTransaction> getThirdpartyTransactions() {
        return thirdpartyTransactions;
    }

    /**
     *
     * @param thirdpartyTransactions
     * The thirdparty_transactions
     */
    public void setThirdpartyTransactions(ArrayList<ThirdpartyTransaction> thirdpartyTransactions) {
        this.thirdpartyTransactions = thirdpartyTransactions;
    }

}
