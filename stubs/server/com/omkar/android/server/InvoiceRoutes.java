// Stand-in for the app's backend (test scope): a flat's invoices, receipts and invoice payments. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.omkar.android.server.Store.str;

/**
 * Invoices and receipts belong to a society flat; a resident sees those of the flat of the selected
 * membership. A payment counts only when the gateway reports success; it lowers the amount due and
 * adds a receipt.
 */
public class InvoiceRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.get("/api/user_invoices", req -> invoices(s, req, false));
        r.get("/api/demand_note_invoices", req -> invoices(s, req, true));
        r.get("/api/user_invoices/{id}.json", req -> {
            JsonArray one = new JsonArray();
            one.add(mine(s, req, "admin_invoices", req.path("id")).deepCopy());
            JsonObject o = new JsonObject();
            o.add("admin_invoice", one);
            return o;
        });
        r.get("/api/receipts", req -> {
            JsonArray list = new JsonArray();
            s.where("receipts", "society_flat_id", flatId(s, req)).forEach(x -> list.add(x.deepCopy()));
            JsonObject o = new JsonObject();
            o.add("receipts", list);
            return o;
        });
        r.get("/api/admin_invoices/{id}/generate_invoice_pdf", req -> mine(s, req, "admin_invoices", req.path("id")).deepCopy());
        r.post("/api/admin_invoices/{id}/recieve_payment", req -> pay(s, req));
    }

    /** The society flat of the user's selected membership. */
    private static String flatId(Store s, Req req) {
        JsonObject m = Accounts.membership(s, req.requireUser());
        JsonObject flat = m == null ? null : s.find("user_flats", str(m, "user_flat_id"));
        return flat == null ? "none" : str(flat, "society_flat_id");
    }

    private static JsonObject mine(Store s, Req req, String name, String id) {
        JsonObject o = s.find(name, id);
        if (o == null || !Store.same(o.get("society_flat_id"), flatId(s, req))) {
            throw Reply.error(404, "Invoice not found");
        }
        return o;
    }

    private Object invoices(Store s, Req req, boolean demandNotes) {
        JsonArray list = new JsonArray();
        for (JsonObject inv : s.where("admin_invoices", "society_flat_id", flatId(s, req))) {
            if (Store.bool(inv, "demand_note") == demandNotes) {
                list.add(inv.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("admin_invoices", list);
        return o;
    }

    /** Paytm sends lower-case keys (status TXN_SUCCESS), CCAvenue upper-case (STATUS Success). */
    private Object pay(Store s, Req req) {
        JsonObject inv = mine(s, req, "admin_invoices", req.path("id"));
        JsonObject sent = req.json();
        String status = str(sent, "status") != null ? str(sent, "status") : str(sent, "STATUS");
        if (!"TXN_SUCCESS".equals(status) && !"Success".equalsIgnoreCase(status)) {
            s.log("invoice " + str(inv, "id") + " payment failed");
            return Reply.error(200, "Payment failed");
        }
        float amount = Float.parseFloat(str(sent, "amount"));
        float due = inv.get("amount_due").getAsFloat() - amount;
        inv.addProperty("amount_paid", inv.get("amount_paid").getAsFloat() + amount);
        inv.addProperty("amount_due", Math.max(0, due));
        inv.addProperty("payment_status", due <= 0 ? "paid" : "part_payment");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject receipt = new JsonObject();
        receipt.add("society_id", inv.get("society_id"));
        receipt.add("society_block_id", inv.get("society_block_id"));
        receipt.add("society_flat_id", inv.get("society_flat_id"));
        receipt.addProperty("reciept_number", "RCT-" + s.nextId("receipts"));
        receipt.add("invoice_number", inv.get("invoice_number"));
        receipt.addProperty("amount", amount);
        receipt.addProperty("receipt_date", today);
        receipt.addProperty("payment_date", today);
        receipt.add("reciept_pdf", inv.get("invoice_pdf"));
        s.insert("receipts", receipt);
        inv.add("reciept_pdf", inv.get("invoice_pdf"));
        s.log("invoice " + str(inv, "id") + " paid " + amount);
        JsonObject o = inv.deepCopy();
        o.addProperty("message", "Payment received");
        return o;
    }
}
