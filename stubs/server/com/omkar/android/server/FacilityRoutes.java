// Stand-in for the app's backend (test scope): club facilities, slots, bookings and their payments and the log endpoint that several areas share. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import static com.omkar.android.server.Store.str;

/**
 * A booking holds one slot of a facility on one day; a slot held by a booking that is not cancelled
 * or rejected is not offered again. Online payment marks a booking paid only on a gateway success.
 */
public class FacilityRoutes implements Routes {

    private static final String[] CHARGES = {"adult_member", "child_member", "adult_non_member", "child_non_member",
            "adult_guest", "child_guest", "adult_tenant", "child_tenant"};
    private String rsaKey;

    @Override
    public void register(Router r, Store s) {
        r.get("/crm/admin/facility_setups.json", req -> list(s, "facility_setups", Accounts.societyId(s, req.requireUser()), "facility_setups"));
        r.get("/get_facility_schedules.json", req -> slots(s, req, req.query("q[facility_id]"), "slots"));
        r.get("/requestable_slots.json", req -> slots(s, req, req.query("id"), "requestable_slots"));
        r.post("/crm/facility_bookings.json", req -> book(s, req));
        r.get("/crm/facility_bookings.json", req -> bookings(s, req, false));
        r.get("/crm/admin/facility_bookings.json", req -> bookings(s, req, true));
        r.get("/crm/facility_bookings/{id}.json", req -> booking(s, req));
        r.get("/crm/admin/facility_bookings/{id}.json", req -> booking(s, req));
        r.put("/crm/admin/facility_bookings/{id}.json", req -> update(s, req));
        r.post("/crm/create_osr_log.json", req -> osrLog(s, req));
        r.post("/api/generate_checksum", req -> checksum(req));
        r.post("/api/admin_invoices/{id}/generate_checksum", req -> checksum(req));
        r.post("/paytm_network_callback.json", req -> paytmResult(s, req));
        r.post("/ccavenue/GetRSA.php", req -> new Reply(200, "text/plain", rsaKey().getBytes(StandardCharsets.UTF_8)));
    }

    private Object list(Store s, String name, String societyId, String key) {
        JsonArray out = new JsonArray();
        s.where(name, "society_id", societyId).forEach(f -> out.add(f.deepCopy()));
        JsonObject o = new JsonObject();
        o.add(key, out);
        return o;
    }

    /** The slots of a facility on a day, less those held by a live booking. */
    private Object slots(Store s, Req req, String facilityId, String key) {
        req.requireUser();
        String day = day(req.query("q[on_date]"));
        JsonArray out = new JsonArray();
        for (JsonObject slot : s.where("facility_slots", "facility_id", facilityId)) {
            if (heldBy(s, slot.get("id").getAsString(), day) == null) {
                JsonObject o = slot.deepCopy();
                o.remove("facility_id");
                out.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add(key, out);
        return o;
    }

    private static JsonObject heldBy(Store s, String slotId, String day) {
        for (JsonObject b : s.where("facility_bookings", "book_by_id", slotId)) {
            String status = str(b, "current_status");
            if (day.equals(day(str(b, "startdate"))) && !"Cancelled".equals(status) && !"Rejected".equals(status)) {
                return b;
            }
        }
        return null;
    }

    /** yyyy-MM-dd from the app's dd/MM/yyyy (bookings) or yyyy-MM-dd (slot queries). */
    private static String day(String date) {
        if (date == null) {
            return "";
        }
        String[] p = date.split("/");
        return p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] : date.split("T")[0];
    }

    private Object book(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject sent = req.json("facility_booking");
        JsonObject facility = s.find("facility_setups", str(sent, "facility_id"));
        if (facility == null) {
            throw Reply.error(422, "Facility not found");
        }
        JsonObject slot = s.find("facility_slots", str(sent, "book_by_id"));
        if (slot == null || !Store.same(slot.get("facility_id"), str(facility, "id"))) {
            throw Reply.error(422, "Please select a slot");
        }
        if (heldBy(s, str(slot, "id"), day(str(sent, "startdate"))) != null) {
            throw Reply.error(422, "This slot is already booked");
        }
        JsonObject charge = facility.getAsJsonObject("facility_charge");
        JsonArray members = new JsonArray();
        int persons = 0;
        JsonArray attributes = sent.has("booked_members_attributes") ? sent.getAsJsonArray("booked_members_attributes") : new JsonArray();
        for (JsonElement e : attributes) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            int total = m.get("total").getAsInt();
            float rate = charge != null && charge.has(str(m, "oftype") + "_charge") ? charge.get(str(m, "oftype") + "_charge").getAsFloat() : 0;
            m.addProperty("id", members.size() + 1);
            m.addProperty("charge", rate);
            m.addProperty("total_charge", (int) (rate * total));
            members.add(m);
            persons += total;
        }
        if (sent.has("person_no")) {
            persons = sent.get("person_no").getAsInt();
        }
        if (persons > Store.num(facility, "max_people", Integer.MAX_VALUE)) {
            throw Reply.error(422, "You Exceeded Maximum Person Limit");
        }
        boolean request = "request".equals(str(facility, "fac_type"));
        String method = str(sent, "payment_method") == null ? "NA" : str(sent, "payment_method");
        int amount = sent.has("amount_full") ? (int) Math.round(sent.get("amount_full").getAsDouble()) : 0;
        boolean online = !request && amount > 0 && !"pay_on_facility".equals(method) && !"postpaid".equals(method)
                && Store.num(facility, "complementary", 0) == 0;
        JsonObject membership = Accounts.membership(s, user);
        JsonObject flat = s.find("user_flats", str(membership, "user_flat_id"));

        JsonObject b = new JsonObject();
        b.add("facility_id", facility.get("id"));
        b.addProperty("facility_name", str(facility, "fac_name"));
        b.add("user_id", user.get("id"));
        b.add("user_society_id", membership.get("id"));
        b.addProperty("society_id", str(facility, "society_id"));
        b.addProperty("fac_type", request ? "Request" : "Bookable");
        b.addProperty("book_by", "slot");
        b.add("book_by_id", slot.get("id"));
        b.addProperty("show_schedule", str(slot, "ampm"));
        b.addProperty("startdate", day(str(sent, "startdate")) + "T00:00:00"); // the app reads a date-time
        b.addProperty("book_purpose", str(sent, "book_purpose"));
        b.addProperty("person_no", persons);
        b.addProperty("member_count", persons);
        b.add("booked_members", members);
        b.addProperty("amount_full", amount);
        b.addProperty("amount_paid", 0);
        b.addProperty("tentative_price", request ? Store.num(slot, "tentative_price", 0) : 0);
        b.addProperty("payment_method", method);
        b.addProperty("payment_status", online ? "Pending" : "NA".equals(method) && amount == 0 ? "NA" : "Unpaid");
        b.addProperty("pg_state", online ? "Pending" : "NA");
        b.addProperty("current_status", request || online ? "Pending" : "Confirmed");
        b.addProperty("placed_by", str(user, "firstname") + " " + str(user, "lastname"));
        b.addProperty("flat_number", flat == null ? "" : str(flat, "block") + "-" + str(flat, "flat"));
        b.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        b.addProperty("can_cancel_bool", true); // an open booking can be cancelled
        b.addProperty("time_out", false);
        b.add("osr_logs", new JsonArray());
        s.insert("facility_bookings", b);
        s.log("facility booking " + str(b, "id") + " " + str(b, "current_status"));
        return b.deepCopy();
    }

    private Object bookings(Store s, Req req, boolean admin) {
        JsonObject user = req.requireUser();
        String society = Accounts.societyId(s, user);
        JsonArray all = new JsonArray();
        for (JsonObject b : s.where("facility_bookings", "society_id", society)) {
            if (admin || Store.same(b.get("user_id"), str(user, "id"))) {
                all.add(b.deepCopy());
            }
        }
        int perPage = req.query("per_page") == null ? 25 : Integer.parseInt(req.query("per_page"));
        int page = req.query("page") == null ? 1 : Math.max(1, Integer.parseInt(req.query("page")));
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * perPage; i >= 0 && out.size() < perPage; i--) {
            out.add(all.get(i)); // newest first
        }
        JsonObject o = new JsonObject();
        o.add("facility_bookings", out);
        o.addProperty("code", 200);
        return o;
    }

    private Object booking(Store s, Req req) {
        req.requireUser();
        JsonObject b = s.find("facility_bookings", req.path("id"));
        return b == null ? Reply.error(404, "Booking not found") : b.deepCopy();
    }

    /** A cancel by the user or admin, or a failed / abandoned payment. */
    private Object update(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject b = s.find("facility_bookings", req.path("id"));
        if (b == null) {
            throw Reply.error(404, "Booking not found");
        }
        JsonObject sent = req.json("facility_booking");
        for (String k : sent.keySet()) {
            b.add(k, sent.get(k));
        }
        if ("Cancelled".equals(str(sent, "current_status"))) {
            b.addProperty("cancelled_on", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            b.addProperty("can_cancel_bool", false);
            if (!sent.has("canceled_by")) {
                b.addProperty("canceled_by", str(user, "firstname") + " " + str(user, "lastname"));
            }
        }
        s.log("facility booking " + str(b, "id") + " " + str(b, "current_status"));
        return b.deepCopy();
    }

    /** create_osr_log is one endpoint for several areas: the log's "about" says whose it is. */
    private Object osrLog(Store s, Req req) {
        String about = str(req.json("osr_log"), "about");
        if ("Event".equals(about)) {
            return EventPollRoutes.feedback(s, req);
        }
        if ("ComplaintFeedback".equals(about)) {
            return HelpNoticeRoutes.complaintFeedback(s, req);
        }
        if ("OsrAppointment".equals(about)) {
            return OsrRoutes.log(s, req);
        }
        if (!"FacilityBooking".equals(about)) {
            throw Reply.error(422, "Unknown log subject");
        }
        return statusLog(s, req);
    }

    /** The admin's status change of a booking, kept in its log. */
    private Object statusLog(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject log = req.json("osr_log");
        JsonObject b = s.find("facility_bookings", str(log, "about_id"));
        if (b == null) {
            throw Reply.error(404, "Booking not found");
        }
        b.addProperty("current_status", str(log, "current_status"));
        b.addProperty("comment", str(log, "comment"));
        JsonObject entry = new JsonObject();
        entry.addProperty("id", b.getAsJsonArray("osr_logs").size() + 1);
        entry.addProperty("current_status", str(log, "current_status"));
        entry.addProperty("status", str(log, "current_status"));
        entry.addProperty("comment", str(log, "comment"));
        entry.addProperty("log_by", str(user, "firstname") + " " + str(user, "lastname"));
        b.getAsJsonArray("osr_logs").add(entry);
        s.log("facility booking " + str(b, "id") + " " + str(b, "current_status"));
        JsonObject o = new JsonObject();
        o.add("osr_log", entry.deepCopy());
        return o;
    }

    /** A digest of the order's parameters, as the gateway's checksum. */
    private static Object checksum(Req req) throws Exception {
        // The gateway's real checksum is signed with the merchant's secret key. This one is a
        // plain SHA-256 hex digest of the raw query string, with any token parameter removed
        // first, and uses no key, so the gateway would not accept the value.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] hash = md.digest(req.rawQuery.replaceAll("&?token=[^&]*", "").getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("ORDER_ID", req.query("ORDER_ID"));
        o.addProperty("CHECKSUMHASH", String.format("%064x", new BigInteger(1, hash)));
        return o;
    }

    /** The gateway's result for order "<booking>-fcbooking-<n>": paid only on TXN_SUCCESS. */
    private Object paytmResult(Store s, Req req) {
        req.requireUser();
        JsonObject sent = req.json();
        String order = str(sent, "ORDERID") == null ? "" : str(sent, "ORDERID");
        JsonObject b = s.find("facility_bookings", order.split("-")[0]);
        if (b == null) {
            throw Reply.error(404, "Booking not found");
        }
        if ("TXN_SUCCESS".equals(str(sent, "STATUS"))) {
            b.addProperty("payment_status", "Paid");
            b.addProperty("pg_state", "Success");
            b.addProperty("pg_transaction_id", str(sent, "TXNID"));
            b.addProperty("amount_paid", b.get("amount_full").getAsInt());
            b.addProperty("current_status", "Confirmed");
        } else {
            b.addProperty("pg_state", "FAILED");
        }
        b.addProperty("pg_response_code", str(sent, "RESPCODE"));
        s.log("facility booking " + str(b, "id") + " payment " + str(b, "payment_status"));
        return b.deepCopy();
    }

    /** The server's RSA public key (base64), for the app to encrypt the order with. */
    private synchronized String rsaKey() throws Exception {
        // The RSA key is made on first use and reused for every later request, and the request's
        // parameters are ignored. The gateway instead issues the key for the access code and order
        // sent to it. The private half is thrown away, so nothing here can decrypt what the app
        // encrypts with this key.
        if (rsaKey == null) {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            rsaKey = Base64.getEncoder().encodeToString(gen.generateKeyPair().getPublic().getEncoded());
        }
        return rsaKey;
    }
}
