/*
 * Drives the resident's Bills & Payment screens from sign-in and checks each result on both the
 * screen and the server's store. A payment's effect is read from the stored invoice's amount_due
 * and payment_status and from the receipts table. PaytmPaid decides whether the gateway reports
 * success: a test sets it, and it is reset after every test. Downloads are counted through the
 * shadow DownloadManager, whose request count adds up within a single test.
 */
package com.omkar.android.payments;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.omkar.android.R;
import com.omkar.android.device.OnDevice;
import com.omkar.android.server.Store;
import com.paytm.pgsdk.PaytmPaid;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bills: invoices, receipts, breakup, PDFs and payments in full or in part. */
public class BillsJobsTest extends OnDevice {

    /**
     * Runs after every test, pass or fail, so each test starts with the gateway reporting an
     * unpaid transaction unless the test sets PaytmPaid itself.
     */
    @After
    public void unpaid() {
        PaytmPaid.set(false);
    }

    private Activity openBills() {
        signIn(RESIDENT);
        start();
        // Storage and phone permissions are granted before the screen opens, so the download taps
        // later in a test do not stop at a permission request.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE);
        waitFor("Bills & Payment");
        Activity bills = tap("Bills & Payment");
        // Waiting for the newest invoice number makes sure the list has loaded from the server
        // before the caller looks at it.
        waitFor("INV-2026-011");
        return bills;
    }

    /**
     * Invoice 1 is read from the store on each call, so it shows amounts changed by payments made
     * earlier in the same test.
     */
    private JsonObject invoice() {
        return server.store().find("admin_invoices", 1);
    }

    /**
     * The count is never reset inside a test, so the breakup test expects 1 after the PDF download
     * and then 2 after the detail download.
     */
    private int downloads() {
        return shadowOf((DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    @Test
    public void primaryMemberListsInvoicesOthersSeeMessage() {
        openBills();
        assertTrue(view("INV-2026-011").isShown());
        assertTrue(view("INV-2026-010").isShown());
        assertTrue(view("Unpaid").isShown() && view("Paid").isShown());

        // Clearing is_primary on the resident's society link and reopening Bills shows that a
        // non-primary member gets the "No data found" message instead of invoices.
        server.store().find("user_societies", 2).addProperty("is_primary", 0);
        openBills();
        assertEquals("No data found", ((android.widget.TextView) view("mTxtError")).getText().toString());
    }

    @Test
    public void residentListsReceiptsAndDownloadsOne() {
        openBills();
        tap("Invoice  Reciept");
        waitFor("RCT-1");
        assertTrue(view("RCT-1").isShown());
        tap("mDownloadRecipt");
        assertEquals(1, downloads());
    }

    @Test
    public void residentViewsInvoiceBreakupAndPdf() {
        openBills();
        Activity detail = tap("INV-2026-011");
        assertEquals("InvoiceDetailActivity", detail.getClass().getSimpleName());
        shadowOf(detail).clickMenuItem(R.id.invoice_breakup);
        settle();
        assertTrue(view("invoice.pdf").isShown());
        tap("imgDownload");
        assertEquals(1, downloads());
        tap("imageClose");
        shadowOf(detail).clickMenuItem(R.id.invoice_detail);
        settle();
        assertEquals(2, downloads());
    }

    @Test
    public void partPaymentThroughPaytmIsUnpaidUnlessGatewaySaysPaid() {
        openBills();
        tap("INV-2026-011");
        tap("Make Payment");
        tap("mPartPaymentRadioButton");
        type("edtAmountPaid", "1000");
        // With part payment chosen, the total shows the typed amount as a double, so 1000 is shown
        // as ₹ 1000.0/-.
        assertEquals("₹ 1000.0/-", ((android.widget.TextView) view("mTxtTotalAmount")).getText().toString());
        tap("txtPayButton");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Transaction Failed"));
        // While PaytmPaid is false the transaction fails, and amount_due stays at its seeded 2500.
        assertEquals(2500, invoice().get("amount_due").getAsInt());

        PaytmPaid.set(true);
        tap("Make Payment");
        tap("mPartPaymentRadioButton");
        type("edtAmountPaid", "1000");
        tap("txtPayButton");
        // Once the gateway reports paid, the 2500 due minus 1000 paid leaves 1500, the status
        // becomes part_payment, and a second receipt joins the seeded one.
        assertEquals(1500, invoice().get("amount_due").getAsInt());
        assertEquals("part_payment", Store.str(invoice(), "payment_status"));
        assertEquals(2, server.store().all("receipts").size());
    }

    @Test
    public void partPaymentAboveDueOrEmptyIsRefused() {
        openBills();
        tap("INV-2026-011");
        tap("Make Payment");
        tap("mPartPaymentRadioButton");
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        type("edtAmountPaid", "3000");
        tap("txtPayButton");
        // 3000 is more than the 2500 due, so the form refuses it before any payment starts and the
        // invoice is unchanged.
        assertEquals("Payment Exceeds Due Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(2500, invoice().get("amount_due").getAsInt());

        tap("Make Payment");
        tap("mPartPaymentRadioButton");
        // A lone decimal point is refused like an empty amount rather than being sent as a number.
        type("edtAmountPaid", ".");
        tap("txtPayButton");
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(2500, invoice().get("amount_due").getAsInt());
    }

    @Test
    public void fullPaymentInvoiceStartsPaymentAndStaysUnpaid() {
        // With part_payment off, Make Payment starts a full payment at once and skips the choice
        // between part and outstanding amounts.
        invoice().addProperty("part_payment", false);
        openBills();
        tap("INV-2026-011");
        tap("Make Payment");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Transaction Failed"));
        assertEquals(2500, invoice().get("amount_due").getAsInt());
    }

    @Test
    public void ccavenuePaymentLeftUnfinishedLeavesInvoiceUnpaid() {
        signIn("owner@lakeview.example");   // primary member in Lake View, which pays by CCAvenue
        start();
        waitFor("Bills & Payment");
        tap("Bills & Payment");
        waitFor("INV-2026-301");
        tap("INV-2026-301");
        tap("Make Payment");
        tap("mOutStandingRadioButton");
        Activity web = tap("txtPayButton");
        assertEquals("WebViewActivity", web.getClass().getSimpleName());
        // The outstanding amount reaches the web payment page as a string extra, so 1800 arrives
        // as 1800.0.
        assertEquals("1800.0", web.getIntent().getStringExtra("amount"));
        phone.back();
        // Backing out and confirming the leave prompt abandons the payment. The app goes back to
        // the society screen, the invoice stays unpaid, and no receipt is added beyond the seeded
        // one.
        tap("LEAVE THIS PAGE");
        assertEquals("MySocietyActivity", phone.top().getClass().getSimpleName());
        assertEquals("unpaid", Store.str(server.store().find("admin_invoices", 3), "payment_status"));
        assertFalse(server.store().all("receipts").size() > 1);
    }
}
