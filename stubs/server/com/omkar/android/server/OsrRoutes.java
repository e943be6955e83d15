// Stand-in for the app's backend (test scope): services (OSR) setup, schedules and appointments (create_osr_log with about "OsrAppointment"). Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static com.omkar.android.server.Store.num;
import static com.omkar.android.server.Store.str;

/**
 * A society's service categories, sub-categories (with a price), weekly schedules and statuses;
 * appointments booked on a schedule for a date, with their log. The app asks for the lists before
 * it checks the society's OSR subscription date, and shows them only behind that check.
 */
public class OsrRoutes implements Routes {

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final DateTimeFormatter LONG_DATE = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    @Override
    public void register(Router r, Store s) {
        r.get("/crm/osr_bookings.json", req -> appointments(s, req, true));
        r.get("/crm/admin/osr_appointments.json", req -> appointments(s, req, false));
        r.get("/crm/admin/osr_setup.json", req -> {
            String society = Accounts.societyId(s, req.requireUser());
            JsonObject o = new JsonObject();
            o.add("osr_categories", HelpNoticeRoutes.array(s.where("osr_categories", "society_id", society)));
            o.add("osr_statuses", HelpNoticeRoutes.array(s.where("osr_statuses", "society_id", society)));
            return o;
        });
        r.get("/get_osr_sub_categories.json", req -> {
            req.requireUser();
            JsonObject o = new JsonObject();
            o.add("osr_sub_categories", HelpNoticeRoutes.array(s.where("osr_sub_categories", "osr_category_id", req.param("id"))));
            return o;
        });
        r.get("/get_sub_cat.json", req -> {
            req.requireUser();
            JsonObject o = new JsonObject();
            o.add("osr_sub_category", HelpNoticeRoutes.found(s, "osr_sub_categories", req.param("id")).deepCopy());
            return o;
        });
        r.get("/get_schedules.json", req -> {
            req.requireUser();
            JsonObject o = new JsonObject();
            o.add("osr_schedules", HelpNoticeRoutes.array(s.list("osr_schedules", k -> free(s, k, req.query("q[osr_category_id]"), req.query("q[on_date]")))));
            return o;
        });
        r.post("/crm/osr_bookings.json", req -> book(s, req));
        r.get("/crm/osr_bookings/{id}.json", req -> {
            req.requireUser();
            return view(s, HelpNoticeRoutes.found(s, "osr_appointments", req.path("id")));
        });
        r.put("/crm/osr_bookings/{id}.json", req -> update(s, req));
    }

    private static Object appointments(Store s, Req req, boolean own) {
        JsonObject user = req.requireUser();
        JsonArray out = new JsonArray();
        for (JsonObject a : s.where("osr_appointments", "society_id", Accounts.societyId(s, user))) {
            if (!own || Store.same(a.get("user_id"), str(user, "id"))) {
                JsonObject o = view(s, a);
                // the lists read the date as a timestamp (CommonUtils.formatDate), the detail as "dd MMMM yyyy"
                JsonObject k = s.find("osr_schedules", str(a, "osr_schedule_id"));
                o.addProperty("schedule_date", str(a, "on_date") + "T" + LocalTime.of(num(k, "start_hour", 0), num(k, "start_minute", 0)) + ":00");
                out.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("osr_appointments", out);
        return o;
    }

    /** A schedule of the category that runs on that day and that no live appointment holds then. */
    private static boolean free(Store s, JsonObject schedule, String categoryId, String date) {
        LocalDate day = date(date);
        if (!Store.same(schedule.get("osr_category_id"), categoryId) || num(schedule, "active", 0) != 1
                || num(schedule, DAYS[day.getDayOfWeek().getValue() - 1], 0) != 1) {
            return false;
        }
        return s.list("osr_appointments", a -> !"Cancelled".equals(str(a, "current_status"))
                && (held(a, "osr_schedule_id", "on_date", schedule, day) || held(a, "second_visit_schedule_id", "second_visit_date", schedule, day))).isEmpty();
    }

    private static boolean held(JsonObject a, String scheduleKey, String dateKey, JsonObject schedule, LocalDate day) {
        return Store.same(a.get(scheduleKey), str(schedule, "id")) && str(a, dateKey) != null && day.equals(date(str(a, dateKey)));
    }

    /** The app's yyyy-M-dd (booking form) or yyyy-MM-dd (date picker). */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, APP_DATE);
        } catch (RuntimeException e) {
            throw Reply.error(422, "Please select a date");
        }
    }

    /** An appointment on a free schedule; its price is the sub-category's, to be paid before it is confirmed. */
    private static Object book(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject sent = req.json("osr_appointment");
        JsonObject sub = s.find("osr_sub_categories", str(sent, "osr_sub_category_id"));
        if (sub == null || !Store.same(sub.get("osr_category_id"), str(sent, "osr_category_id"))) {
            throw Reply.error(422, "Please select a sub category");
        }
        JsonObject schedule = s.find("osr_schedules", str(sent, "osr_schedule_id"));
        if (schedule == null || !free(s, schedule, str(sent, "osr_category_id"), str(sent, "on_date"))) {
            throw Reply.error(422, "This slot is not available");
        }
        JsonObject a = new JsonObject();
        a.addProperty("society_id", num(Accounts.membership(s, user), "society_id", 0));
        a.add("user_id", user.get("id"));
        a.addProperty("heading", str(sent, "heading"));
        a.add("osr_category_id", sub.get("osr_category_id"));
        a.add("osr_sub_category_id", sub.get("id"));
        a.add("osr_schedule_id", schedule.get("id"));
        a.addProperty("on_date", date(str(sent, "on_date")).toString());
        JsonObject first = s.first("osr_statuses", "society_id", str(a, "society_id"));
        a.addProperty("current_status", str(first, "current_status"));
        a.addProperty("priority", "Medium");
        a.add("amount_full", sub.get("price"));
        a.addProperty("amount_paid", 0);
        a.add("payment_method", null);
        a.addProperty("created_at", HelpNoticeRoutes.now());
        a.addProperty("updated_at", HelpNoticeRoutes.now());
        s.insert("osr_appointments", a);
        s.log("osr appointment " + str(a, "id") + " booked: " + str(a, "heading") + " on " + str(a, "on_date"));
        return view(s, a);
    }

    /** Accept the second visit (top-level ss_accepted), cancel, rate, or schedule a second visit. */
    private static Object update(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject a = HelpNoticeRoutes.found(s, "osr_appointments", req.path("id"));
        JsonObject sent = req.json("osr_appointment");
        String name = HelpNoticeRoutes.name(s, user.get("id"));
        if (req.json().has("ss_accepted")) {
            a.add("ss_accepted", req.json().get("ss_accepted"));
        }
        if (sent.has("cancellation_reason")) {
            a.addProperty("current_status", "Cancelled");
            a.addProperty("cancelled_by", num(sent, "cancelled_by", num(user, "id", 0)));
            a.addProperty("cancel_by", name);
            a.add("cancelled_on", sent.get("cancelled_on"));
            a.add("cancellation_reason", sent.get("cancellation_reason"));
        }
        if (sent.has("rating")) {
            a.addProperty("rating", num(sent, "rating", 0));
            a.add("rating_text", sent.get("rating_text"));
        }
        if (sent.has("second_visit_schedule_id")) {
            JsonObject schedule = s.find("osr_schedules", str(sent, "second_visit_schedule_id"));
            if (schedule == null || !free(s, schedule, str(a, "osr_category_id"), str(sent, "second_visit_date"))) {
                throw Reply.error(422, "This slot is not available");
            }
            a.add("second_visit_schedule_id", schedule.get("id"));
            a.addProperty("second_visit_date", date(str(sent, "second_visit_date")).toString());
            a.add("second_schedule_by", user.get("id"));
            a.addProperty("ss_accepted", num(sent, "ss_accepted", 0));
        }
        a.addProperty("last_updated_by", name);
        a.addProperty("updated_at", HelpNoticeRoutes.now());
        s.log("osr appointment " + str(a, "id") + " " + str(a, "current_status"));
        return view(s, a);
    }

    /** create_osr_log with about "OsrAppointment" (FacilityRoutes holds the route): a comment, or the admin's priority, assignee or status. */
    static Object log(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject sent = req.json("osr_log");
        JsonObject a = HelpNoticeRoutes.found(s, "osr_appointments", str(sent, "about_id"));
        String name = HelpNoticeRoutes.name(s, user.get("id"));
        if (sent.has("priority")) {
            a.add("priority", sent.get("priority"));
        }
        if (sent.has("osr_staff_id")) {
            a.add("osr_staff_id", HelpNoticeRoutes.found(s, "society_staffs", str(sent, "osr_staff_id")).get("id"));
        }
        if (sent.has("osr_status_id")) {
            a.addProperty("current_status", str(HelpNoticeRoutes.found(s, "osr_statuses", str(sent, "osr_status_id")), "current_status"));
        }
        JsonObject log = new JsonObject();
        log.addProperty("about", "OsrAppointment");
        log.add("about_id", a.get("id"));
        log.addProperty("comment", str(sent, "comment"));
        log.addProperty("log_by", name);
        log.addProperty("status", statusText(s, a));
        log.addProperty("staff", str(view(s, a), "assigned_to"));
        log.add("priority", sent.get("priority"));
        log.addProperty("created_at", HelpNoticeRoutes.now());
        s.insert("osr_logs", log);
        a.addProperty("last_updated_by", name);
        a.addProperty("updated_at", HelpNoticeRoutes.now());
        s.log("osr appointment " + str(a, "id") + " " + str(a, "current_status") + (str(sent, "comment") == null ? "" : ": " + str(sent, "comment")));
        return view(s, a);
    }

    /** An appointment as the app reads it: the stored fields and the names, dates and choices they lead to. */
    private static JsonObject view(Store s, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject status = s.first("osr_statuses", "current_status", str(a, "current_status"));
        boolean open = status != null && !"closed".equals(str(a, "current_status"));
        o.addProperty("status_text", statusText(s, a));
        o.addProperty("color_code", status == null ? "#9E9E9E" : str(status, "color_code"));
        o.addProperty("category_name", str(s.find("osr_categories", str(a, "osr_category_id")), "name"));
        o.addProperty("sub_category_name", str(s.find("osr_sub_categories", str(a, "osr_sub_category_id")), "name"));
        o.addProperty("placed_by", HelpNoticeRoutes.name(s, str(a, "user_id")));
        for (JsonObject m : s.list("user_societies", m -> Store.same(m.get("user_id"), str(a, "user_id")) && Store.same(m.get("society_id"), str(a, "society_id")))) {
            JsonObject flat = s.find("user_flats", str(m, "user_flat_id"));
            o.addProperty("flat_number", str(flat, "block") + "-" + str(flat, "flat"));
        }
        JsonObject staff = s.find("society_staffs", str(a, "osr_staff_id"));
        o.addProperty("assigned_to", staff == null ? null : str(staff, "first_name") + " " + str(staff, "last_name"));
        o.addProperty("schedule_date", LocalDate.parse(str(a, "on_date")).format(LONG_DATE));
        o.addProperty("schedule_slot", slot(s.find("osr_schedules", str(a, "osr_schedule_id"))));
        if (str(a, "second_visit_date") != null) {
            o.addProperty("second_date", LocalDate.parse(str(a, "second_visit_date")).format(LONG_DATE));
            o.addProperty("second_slot", slot(s.find("osr_schedules", str(a, "second_visit_schedule_id"))));
            boolean admin = !s.list("user_societies", m -> Store.same(m.get("user_id"), str(a, "second_schedule_by"))
                    && Store.same(m.get("society_id"), str(a, "society_id")) && "society_admin".equals(str(m, "role"))).isEmpty();
            o.addProperty("second_schedule_by_text", admin ? "admin" : "user");
        }
        o.addProperty("can_cancel_bool", open);
        o.addProperty("can_schedule_second", open);
        JsonArray logs = new JsonArray();
        s.list("osr_logs", l -> "OsrAppointment".equals(str(l, "about")) && Store.same(l.get("about_id"), str(a, "id"))).forEach(l -> logs.add(l.deepCopy()));
        o.add("osr_logs", logs);
        return o;
    }

    private static String statusText(Store s, JsonObject a) {
        JsonObject status = s.first("osr_statuses", "current_status", str(a, "current_status"));
        return status == null ? str(a, "current_status") : str(status, "name");
    }

    private static String slot(JsonObject k) {
        return LocalTime.of(num(k, "start_hour", 0), num(k, "start_minute", 0)).format(TIME) + " - "
                + LocalTime.of(num(k, "end_hour", 0), num(k, "end_minute", 0)).format(TIME);
    }
}
