// Stand-in for the app's backend (test scope): events, RSVPs, likes, feedback, polls and votes. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.omkar.android.server.Store.num;
import static com.omkar.android.server.Store.str;

/**
 * Events of the user's society split by their end time (upcoming until to_time passes, then past);
 * RSVPs (1 going, 2 not going, 3 maybe; one per user, a new answer replaces the old), likes and
 * feedback logs per user; polls with per-user has_voted and vote shares, one vote per user.
 * Times are kept as "yyyy-MM-dd'T'HH:mm:ss.SSS+0000", the form the app's date helpers parse.
 */
public class EventPollRoutes implements Routes {

    private static final String[] INPUT = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd'T'hh:mm a", "dd-MM-yyyy'T'HH:mm", "dd/MM/yyyy'T'HH:mm", "yyyy-MM-dd'T'H:m", "yyyy-MM-dd"};

    @Override
    public void register(Router r, Store s) {
        r.get("/upcoming_events_new.json", req -> events(s, req, true));
        r.get("/past_events_new.json", req -> events(s, req, false));
        r.get("/new_admin_upcoming_events.json", req -> events(s, req, true));
        r.get("/new_admin_past_events.json", req -> events(s, req, false));
        r.get("/new_event/{id}.json", req -> event(s, req, s.find("events", req.path("id"))));
        r.post("/event_rsvps.json", req -> rsvp(s, req));
        r.get("/deny_events.json", req -> deny(s, req, "events"));
        r.post("/events.json", req -> createEvent(s, req));
        r.post("/like_things.json", req -> like(s, req));
        r.get("/polls.json", req -> polls(s, req, "Approved"));
        r.get("/admin_polls.json", req -> polls(s, req, null));
        r.post("/polls.json", req -> createPoll(s, req));
        r.post("/poll_votes.json", req -> vote(s, req));
        r.get("/deny_polls.json", req -> deny(s, req, "polls"));
    }

    static String time(String text) {
        if (text == null) {
            return null;
        }
        for (String f : INPUT) {
            SimpleDateFormat in = new SimpleDateFormat(f, Locale.ENGLISH);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            in.setLenient(false);
            try {
                SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                out.setTimeZone(TimeZone.getTimeZone("UTC"));
                return out.format(in.parse(text.trim()));
            } catch (ParseException e) {
                // next form
            }
        }
        throw Reply.error(422, "Unreadable time: " + text);
    }

    static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).parse(time(text));
        } catch (ParseException e) {
            throw Reply.error(422, "Unreadable time: " + text);
        }
    }

    private static JsonObject user(Store s, Object userId) {
        JsonObject u = s.find("users", userId);
        return u == null ? new JsonObject() : u;
    }

    private static String name(JsonObject u) {
        return (str(u, "firstname") + " " + str(u, "lastname")).trim();
    }

    /** "A-101" for the user's flat in the society, or "". */
    private static String flat(Store s, Object userId, String societyId) {
        for (JsonObject m : s.where("user_societies", "user_id", String.valueOf(userId))) {
            JsonObject f = s.find("user_flats", str(m, "user_flat_id"));
            if (f != null && Store.same(m.get("society_id"), societyId)) {
                return str(f, "block") + "-" + str(f, "flat");
            }
        }
        return "";
    }

    private Object events(Store s, Req req, boolean upcoming) {
        JsonObject me = req.requireUser();
        String society = req.param("society_id") != null ? req.param("society_id") : Accounts.societyId(s, me);
        Date now = new Date();
        List<JsonObject> found = s.list("events", e -> Store.same(e.get("id_society"), society)
                && date(str(e, "to_time")).after(now) == upcoming);
        found.sort((a, b) -> upcoming ? date(str(a, "from_time")).compareTo(date(str(b, "from_time")))
                : date(str(b, "from_time")).compareTo(date(str(a, "from_time"))));
        int perPage = req.query("per_page") == null ? 15 : Math.max(1, Integer.parseInt(req.query("per_page")));
        int page = req.query("page") == null ? 1 : Math.max(1, Integer.parseInt(req.query("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            list.add(detail(s, me, found.get(i), false));
        }
        JsonObject o = new JsonObject();
        o.add(upcoming ? "upcoming" : "past", list);
        o.addProperty("pages", (found.size() + perPage - 1) / perPage);
        return o;
    }

    private Object event(Store s, Req req, JsonObject e) {
        JsonObject me = req.requireUser();
        if (e == null) {
            throw Reply.error(404, "Event not found");
        }
        return detail(s, me, e, "admin".equals(req.query("side")));
    }

    /** The event with counts, lists and the asking user's like; feedback of all users for the admin side, else the user's own. */
    private JsonObject detail(Store s, JsonObject me, JsonObject e, boolean adminSide) {
        JsonObject o = e.deepCopy();
        String society = str(e, "id_society");
        int[] counts = new int[4];
        JsonArray[] lists = {null, new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonObject r : s.where("event_rsvps", "event_id", str(e, "id"))) {
            int answer = num(r, "rsvp", 0);
            if (answer >= 1 && answer <= 3) {
                counts[answer]++;
                JsonObject u = user(s, str(r, "user_id"));
                JsonObject row = new JsonObject();
                row.addProperty("rsvp", answer);
                row.addProperty("r_name", name(u));
                row.addProperty("r_img", str(u, "avatar_url"));
                row.addProperty("r_flat", flat(s, str(r, "user_id"), society));
                lists[answer].add(row);
            }
        }
        o.addProperty("going", counts[1]);
        o.addProperty("not_going", counts[2]);
        o.addProperty("maybe", counts[3]);
        o.add("going_list", lists[1]);
        o.add("not_going_list", lists[2]);
        o.add("maybe_list", lists[3]);
        JsonObject mine = s.list("event_rsvps", r -> Store.same(r.get("event_id"), str(e, "id"))
                && Store.same(r.get("user_id"), str(me, "id"))).stream().findFirst().orElse(null);
        o.addProperty("did_rsvpd", mine != null);
        JsonArray liked = new JsonArray();
        boolean isLiked = false;
        for (JsonObject l : likes(s, "Event", str(e, "id"))) {
            JsonObject u = user(s, str(l, "user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("user_name", name(u));
            row.addProperty("user_avatar", str(u, "avatar_url"));
            row.addProperty("user_flat", flat(s, str(l, "user_id"), society));
            liked.add(row);
            isLiked |= Store.same(l.get("user_id"), str(me, "id"));
        }
        o.add("liked_users", liked);
        o.addProperty("total_likes", liked.size());
        o.addProperty("is_liked", isLiked);
        JsonArray feedbacks = new JsonArray();
        for (JsonObject f : s.list("osr_logs", f -> "Event".equals(str(f, "about")) && Store.same(f.get("about_id"), str(e, "id"))
                && (adminSide || Store.same(f.get("user_id"), str(me, "id"))))) {
            feedbacks.add(f.deepCopy());
        }
        o.add("feedbacks", feedbacks);
        JsonArray documents = new JsonArray();
        s.list("documents", d -> "Event".equals(str(d, "relation")) && Store.same(d.get("relation_id"), str(e, "id")))
                .forEach(d -> documents.add(d.deepCopy()));
        o.add("documents", documents);
        return o;
    }

    private static List<JsonObject> likes(Store s, String thing, String thingId) {
        return s.list("like_things", l -> thing.equals(str(l, "thing")) && Store.same(l.get("thing_id"), thingId)
                && num(l, "is_liked", 0) == 1);
    }

    private Object rsvp(Store s, Req req) {
        JsonObject me = req.requireUser();
        JsonObject e = s.find("events", req.param("event_id"));
        int answer = req.param("rsvp") == null ? 0 : Integer.parseInt(req.param("rsvp"));
        if (e == null || answer < 1 || answer > 3) {
            throw Reply.error(422, "Unknown event or answer");
        }
        JsonObject row = s.list("event_rsvps", r -> Store.same(r.get("event_id"), str(e, "id"))
                && Store.same(r.get("user_id"), str(me, "id"))).stream().findFirst().orElse(null);
        if (row == null) {
            row = new JsonObject();
            row.add("event_id", e.get("id"));
            row.add("user_id", me.get("id"));
            s.insert("event_rsvps", row);
        }
        row.addProperty("rsvp", answer);
        row.addProperty("user_society_id", req.param("user_society_id"));
        return row.deepCopy();
    }

    private Object deny(Store s, Req req, String collection) {
        req.requireUser();
        JsonObject row = s.find(collection, req.param("id"));
        if (row == null) {
            throw Reply.error(404, "Not found");
        }
        row.addProperty("status", "Rejected");
        JsonObject o = new JsonObject();
        o.addProperty("message", "Rejected");
        o.addProperty("status", "Rejected");
        return o;
    }

    private Object createEvent(Store s, Req req) {
        JsonObject me = req.requireUser();
        JsonObject e = new JsonObject();
        for (String k : new String[]{"event_name", "event_at", "event_type", "description", "rsvp_action", "group_id", "created_by"}) {
            e.addProperty(k, req.param(k));
        }
        if (str(e, "event_name") == null || req.param("from_time") == null || req.param("to_time") == null) {
            throw Reply.error(422, "event_name, from_time and to_time are required");
        }
        if (!date(req.param("to_time")).after(date(req.param("from_time")))) {
            throw Reply.error(422, "The event must end after it starts");
        }
        e.addProperty("from_time", time(req.param("from_time")));
        e.addProperty("to_time", time(req.param("to_time")));
        e.addProperty("id_society", Integer.parseInt(req.param("id_society")));
        e.addProperty("user_society_id", Integer.parseInt(req.param("user_society_id")));
        e.add("user_id", me.get("id"));
        e.addProperty("shared", "1".equals(req.param("shared")) ? 1 : 0);
        e.addProperty("status", "Approved");
        e.addProperty("created_at", time(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
        s.insert("events", e);
        for (Req.Part p : req.parts()) {
            if (p.filename != null) {
                JsonObject d = new JsonObject();
                d.addProperty("relation", "Event");
                d.add("relation_id", e.get("id"));
                d.addProperty("doctype", p.contentType);
                d.addProperty("document", s.saveFile(p.filename, p.contentType, p.data));
                s.insert("documents", d);
            }
        }
        return e.deepCopy();
    }

    private Object like(Store s, Req req) {
        JsonObject me = req.requireUser();
        JsonObject sent = req.json("like_thing");
        String thing = str(sent, "thing");
        String thingId = str(sent, "thing_id");
        int liked = sent.has("is_liked") ? num(sent, "is_liked", 1) : 1;
        JsonObject row = s.list("like_things", l -> Store.same(l.get("thing"), thing) && Store.same(l.get("thing_id"), thingId)
                && Store.same(l.get("user_id"), str(me, "id"))).stream().findFirst().orElse(null);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("thing", thing);
            row.addProperty("thing_id", thingId);
            row.add("user_id", me.get("id"));
            s.insert("like_things", row);
        }
        row.addProperty("is_liked", liked);
        JsonObject o = row.deepCopy();
        o.addProperty("total_likes", likes(s, thing, thingId).size());
        return o;
    }

    /** An event's feedback log (create_osr_log with about "Event"; FacilityRoutes holds the route). */
    static Object feedback(Store s, Req req) {
        JsonObject me = req.requireUser();
        JsonObject log = req.json("osr_log").deepCopy();
        log.add("user_id", me.get("id"));
        log.addProperty("r_image", str(me, "avatar_url"));
        log.addProperty("r_name", name(me));
        log.addProperty("created_at", time(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
        return s.insert("osr_logs", log).deepCopy();
    }

    /** Polls of the society; the resident list leaves out rejected ones. */
    private Object polls(Store s, Req req, String onlyStatus) {
        JsonObject me = req.requireUser();
        String society = req.param("society_id") != null ? req.param("society_id") : Accounts.societyId(s, me);
        JsonArray list = new JsonArray();
        List<JsonObject> found = new ArrayList<>(s.list("polls", p -> Store.same(p.get("society_id"), society)
                && (onlyStatus == null || !"Rejected".equals(str(p, "status")))));
        found.sort((a, b) -> num(b, "id", 0) - num(a, "id", 0));
        for (JsonObject p : found) {
            JsonObject o = p.deepCopy();
            List<JsonObject> votes = s.where("poll_votes", "poll_id", str(p, "id"));
            boolean voted = votes.stream().anyMatch(v -> Store.same(v.get("user_id"), str(me, "id")));
            JsonArray options = new JsonArray();
            for (JsonObject opt : s.where("poll_options", "poll_id", str(p, "id"))) {
                long mine = votes.stream().filter(v -> Store.same(v.get("poll_option_id"), str(opt, "id"))).count();
                JsonObject oo = opt.deepCopy();
                oo.addProperty("vote_share", votes.isEmpty() ? 0 : Math.round(100f * mine / votes.size()));
                oo.addProperty("has_voted", String.valueOf(voted));
                oo.addProperty("can_vote", String.valueOf(!voted));
                options.add(oo);
            }
            o.add("poll_options", options);
            o.addProperty("total_votes", votes.size());
            o.addProperty("flat", flat(s, str(p, "user_id"), society));
            o.add("user", Accounts.pick(user(s, str(p, "user_id")), "id", "firstname", "lastname"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("polls", list);
        return out;
    }

    private Object createPoll(Store s, Req req) {
        JsonObject me = req.requireUser();
        JsonObject body = req.json();
        JsonArray options = body.has("options") ? body.getAsJsonArray("options") : new JsonArray();
        List<String> names = new ArrayList<>();
        options.forEach(o -> {
            String n = o.isJsonObject() ? str(o.getAsJsonObject(), "name") : null;
            if (n != null && !n.trim().isEmpty()) {
                names.add(n.trim());
            }
        });
        if (str(body, "subject") == null || names.size() < 2) {
            throw Reply.error(422, "A poll needs a subject and at least two options");
        }
        if (!date(str(body, "end")).after(date(str(body, "start")))) {
            throw Reply.error(422, "The poll must end after it starts");
        }
        JsonObject p = new JsonObject();
        p.addProperty("subject", str(body, "subject"));
        p.addProperty("society_id", Integer.parseInt(str(body, "society_id")));
        p.add("user_id", me.get("id"));
        p.addProperty("start", time(str(body, "start")));
        p.addProperty("end", time(str(body, "end")));
        p.addProperty("status", "Approved");
        p.addProperty("publish", 1);
        p.addProperty("created_at", time(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
        s.insert("polls", p);
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.add("poll_id", p.get("id"));
            o.addProperty("name", n);
            s.insert("poll_options", o);
        }
        return p.deepCopy();
    }

    /** One vote per user and poll: a second one is refused. */
    private Object vote(Store s, Req req) {
        JsonObject me = req.requireUser();
        JsonObject option = s.find("poll_options", req.param("poll_option_id"));
        if (option == null || !Store.same(option.get("poll_id"), req.param("poll_id"))) {
            throw Reply.error(422, "Unknown poll option");
        }
        if (s.list("poll_votes", v -> Store.same(v.get("poll_id"), req.param("poll_id")) && Store.same(v.get("user_id"), str(me, "id"))).size() > 0) {
            throw Reply.error(422, "You have already voted in this poll");
        }
        JsonObject v = new JsonObject();
        v.add("poll_id", option.get("poll_id"));
        v.add("poll_option_id", option.get("id"));
        v.add("user_id", me.get("id"));
        return s.insert("poll_votes", v).deepCopy();
    }
}
