// Stand-in for the Paytm payment SDK's PaytmPGService (a billing service, not rebuilt): every transaction answers unpaid
// (STATUS TXN_FAILURE); only code among the tests may set it to paid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    /** Unpaid unless test code in this package sets it. */
    static boolean paid;

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    /** Answers on the main thread, as the gateway's page would on closing, with the order's id and amount. */
    public void startPaymentTransaction(Context context, boolean flag1, boolean flag2, final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        String orderId = order.params.get("ORDER_ID");
        response.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("RESPCODE", paid ? "01" : "227");
        response.putString("RESPMSG", paid ? "Txn Success" : "Transaction not paid");
        response.putString("ORDERID", orderId);
        response.putString("MID", order.params.get("MID"));
        response.putString("TXNAMOUNT", order.params.get("TXN_AMOUNT"));
        response.putString("TXNID", paid ? "TXN-" + orderId : "");
        response.putString("BANKTXNID", "");
        response.putString("TXNDATE", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        response.putString("CURRENCY", "INR");
        response.putString("PAYMENTMODE", "");
        response.putString("BANKNAME", "");
        response.putString("GATEWAYNAME", "");
        response.putString("IS_CHECKSUM_VALID", "Y");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }
}
