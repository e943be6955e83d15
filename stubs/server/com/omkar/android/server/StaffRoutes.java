// Stand-in for the app's backend (test scope): the society's domestic staff. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.omkar.android.server.Store.str;

/**
 * Society staff ("society_staffs"), their links to flats ("staff_workings"), residents' ratings
 * ("staff_ratings"), staff and work types, gate records ("staff_inouts") and registration with
 * photo and documents.
 */
public class StaffRoutes implements Routes {

    /** The society flat of the user's selected membership, or null. */
    static String flatOf(Store s, JsonObject user) {
        JsonObject m = Accounts.membership(s, user);
        JsonObject flat = m == null ? null : s.find("user_flats", str(m, "user_flat_id"));
        return flat == null ? null : str(flat, "society_flat_id");
    }

    @Override
    public void register(Router r, Store s) {
        // the seed's gate records are of this month ("${month}"), which the attendance calendar shows
        for (com.google.gson.JsonElement e : s.all("staff_inouts")) {
            for (String k : new String[]{"entry_time", "exit_time"}) {
                if (str(e.getAsJsonObject(), k) != null) {
                    e.getAsJsonObject().addProperty(k, str(e.getAsJsonObject(), k).replace("${month}", java.time.YearMonth.now().toString()));
                }
            }
        }
        r.get("/staffworkingsonflat.json", req -> {
            String flat = flatOf(s, req.requireUser());
            JsonArray list = new JsonArray();
            for (JsonObject w : s.where("staff_workings", "flat_id", flat)) {
                JsonObject o = w.deepCopy();
                o.add("staff", s.find("society_staffs", str(w, "staff_id")));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("staff_workings", list);
            return o;
        });
        r.get("/search_society_staff.json", req -> {
            req.requireUser();
            JsonArray list = new JsonArray();
            s.where("society_staffs", "society_id", req.query("society_id")).forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("society_staffs", list);
            return o;
        });
        r.get("/society_staffs/{id}.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject staff = s.find("society_staffs", req.path("id"));
            if (staff == null) throw Reply.error(404, "Staff not found");
            JsonObject o = staff.deepCopy();
            JsonArray workings = new JsonArray();
            for (JsonObject w : s.where("staff_workings", "staff_id", str(staff, "id"))) {
                JsonObject o2 = w.deepCopy();
                o2.add("society_flat", Accounts.societyFlatJson(s, str(w, "flat_id")));
                workings.add(o2);
            }
            o.add("staff_workings", workings);
            JsonArray ratings = new JsonArray();
            int sum = 0;
            for (JsonObject rt : s.where("staff_ratings", "resource_id", str(staff, "id"))) {
                ratings.add(rt);
                sum += Store.num(rt, "ratings", 0);
                if (Store.same(rt.get("created_by"), str(me, "id"))) o.add("user_rating", rt);
            }
            o.add("ratings", ratings);
            o.addProperty("average_rating", ratings.size() == 0 ? "" : String.valueOf(sum / ratings.size()));
            return o;
        });
        r.post("/blockstaff/{id}.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject staff = s.find("society_staffs", req.path("id"));
            if (staff == null) throw Reply.error(404, "Staff not found");
            staff.addProperty("block_requested_by", str(me, "id"));
            staff.addProperty("block_reason", req.param("block_reason"));
            return staff;
        });
        r.get("/staff_workings_destroy.json", req -> {
            req.requireUser();
            return s.delete("staff_workings", req.query("id")) ? new JsonObject() : Reply.error(404, "not found");
        });
        r.post("/staff_workings.json", req -> {
            req.requireUser();
            JsonObject w = new JsonObject();
            w.addProperty("flat_id", req.param("flat_id"));
            w.addProperty("staff_id", req.param("staff_id"));
            w.addProperty("active", 1);
            if (s.find("society_staffs", str(w, "staff_id")) == null) throw Reply.error(422, "Staff must exist");
            if (s.find("society_flats", str(w, "flat_id")) == null) throw Reply.error(422, "Flat must exist");
            return s.insert("staff_workings", w);
        });
        r.post("/society_staffs/{id}/create_ratings.json", req -> rate(s, req, null));
        r.put("/society_staffs/{id}/update_rating.json", req -> rate(s, req, s.find("staff_ratings", req.path("id"))));
        r.get("/society_staff_types.json", req -> {
            req.requireUser();
            JsonArray list = new JsonArray();
            s.all("society_staff_types").forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("staff_type", list);
            return o;
        });
        r.get("/staffworktypelist.json", req -> {
            req.requireUser();
            JsonObject o = new JsonObject();
            JsonArray names = new JsonArray(); // the app reads the kinds of work as plain names
            s.all("staff_work_types").forEach(t -> names.add(str(t.getAsJsonObject(), "staff_type")));
            o.add("staff_types", names);
            return o;
        });
        r.post("/society_staffs.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject staff = new JsonObject();
            for (String k : new String[]{"staff_type", "expiry", "valid_from", "type_id", "first_name", "last_name", "mobile", "society_id"}) {
                staff.addProperty(k, req.param(k));
            }
            for (String k : new String[]{"expiry", "valid_from"}) { // datetime columns: a form's day is its midnight
                if (str(staff, k) != null && str(staff, k).matches("\\d{4}-\\d{2}-\\d{2}")) staff.addProperty(k, str(staff, k) + "T00:00:00.000Z");
            }
            if (str(staff, "first_name") == null || str(staff, "first_name").isEmpty()) throw Reply.error(422, "First name can't be blank");
            JsonObject type = s.find("society_staff_types", str(staff, "type_id"));
            staff.addProperty("work_type", type == null ? "" : str(type, "staff_type"));
            String photo = req.param("document");
            staff.addProperty("document", photo == null || photo.isEmpty() ? ""
                    : s.saveFile("staff.jpg", "image/jpeg", java.util.Base64.getMimeDecoder().decode(photo)));
            staff.addProperty("active", 1);
            staff.addProperty("is_blocked", false);
            staff.addProperty("block_requested_by", "");
            staff.addProperty("created_by", str(me, "id"));
            staff.addProperty("created_at", java.time.Instant.now().toString());
            JsonArray attachments = new JsonArray();
            JsonArray hours = new JsonArray();
            for (Req.Part p : req.parts()) {
                if (p.filename != null) {
                    JsonObject a = new JsonObject();
                    a.addProperty("attachment_url", s.saveFile(p.filename, p.contentType, p.data));
                    a.addProperty("doc_type", p.contentType);
                    attachments.add(a);
                }
            }
            for (int i = 0; req.param("helpdesk_operations_attributes[" + i + "][dayofweek]") != null; i++) {
                JsonObject h = new JsonObject();
                for (String k : new String[]{"dayofweek", "is_open", "start_hour", "start_min", "end_hour", "end_min"}) {
                    h.addProperty(k, req.param("helpdesk_operations_attributes[" + i + "][" + k + "]"));
                }
                h.addProperty("is_open", Store.bool(h, "is_open")); // a boolean column: the form's "1" is true
                hours.add(h);
            }
            staff.add("attachments", attachments);
            staff.add("helpdesk_operations", hours);
            s.insert("society_staffs", staff);
            if (req.param("associate_flat_id") != null && !req.param("associate_flat_id").isEmpty()) {
                JsonObject w = new JsonObject();
                w.addProperty("flat_id", req.param("associate_flat_id"));
                w.addProperty("staff_id", str(staff, "id"));
                w.addProperty("active", 1);
                s.insert("staff_workings", w);
            }
            return staff;
        });
        r.get("/staff_info.json", req -> {
            req.requireUser();
            JsonArray list = new JsonArray();
            s.where("staff_inouts", "staff_id", req.query("id")).forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("staff_inouts", list);
            return o;
        });
    }

    /** Creates the user's rating of a staff member, or updates the given one. */
    private static Object rate(Store s, Req req, JsonObject rating) throws Exception {
        JsonObject me = req.requireUser();
        if (req.param("ratings") == null) throw Reply.error(422, "Ratings can't be blank");
        if (rating == null) {
            if (s.find("society_staffs", req.path("id")) == null) throw Reply.error(404, "Staff not found");
            rating = new JsonObject();
            rating.addProperty("resource_id", Integer.parseInt(req.path("id")));
            rating.addProperty("resource_type", "SocietyStaff");
            rating.addProperty("created_by", Integer.parseInt(str(me, "id")));
            rating.addProperty("reviewer_full_name", str(me, "firstname") + " " + str(me, "lastname"));
            JsonObject flat = Accounts.societyFlatJson(s, flatOf(s, me));
            rating.addProperty("flat_name", str(flat, "block_no") + "-" + str(flat, "flat_no"));
            s.insert("staff_ratings", rating);
        }
        rating.addProperty("ratings", Integer.parseInt(req.param("ratings")));
        rating.addProperty("reviews", req.param("comments"));
        JsonObject o = new JsonObject();
        o.add("rating", rating);
        return o;
    }
}
