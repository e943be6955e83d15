// Stand-in for the app's backend (test scope): helpdesk complaints and the notice board. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

import static com.omkar.android.server.Store.num;
import static com.omkar.android.server.Store.str;

/**
 * Complaints of a society with their status (complaint_statuses), logs (comments and changes),
 * documents and the residents' feedback (osr_logs about "ComplaintFeedback"); notices with an
 * expiry day, shared with all, a group or chosen memberships, and their documents.
 */
public class HelpNoticeRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.get("/user/society_helpdesk.json", req -> complaints(s, req, true));
        r.get("/admin/society_helpdesk.json", req -> complaints(s, req, false));
        r.get("/post_sale_admin_society_helpdesk.json", req -> complaints(s, req, false));
        r.get("/user/issue_type.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject o = new JsonObject();
            o.add("data", array(s.where("issue_types", "society_id", Accounts.societyId(s, me))));
            return o;
        });
        r.get("/crm/admin/helpdesk_categories.json", req -> categories(s, req));
        r.get("/post_sale/admin/helpdesk_categories.json", req -> categories(s, req));
        r.post("/complaints.json", req -> createComplaint(s, req));
        r.get("/complaints/{id}.json", req -> complaint(s, req.requireUser(), found(s, "complaints", req.path("id"))));
        r.post("/complaint_logs.json", req -> addLog(s, req));
        r.post("/complaint_log/reopen.json", req -> reopen(s, req));
        r.get("/complaint_comments.json", req -> comments(s, req));
        r.get("/all_staff.json", req -> {
            req.requireUser();
            JsonObject o = new JsonObject();
            o.add("society_staffs", array(s.where("society_staffs", "society_id", req.param("society_id"))));
            return o;
        });
        r.get("/active_notices.json", req -> notices(s, req, false, false));
        r.get("/post_sale_active_notices.json", req -> notices(s, req, false, false));
        r.get("/expired_notices.json", req -> notices(s, req, true, false));
        r.get("/post_sale_expired_notices.json", req -> notices(s, req, true, false));
        r.get("/admin_published_notices.json", req -> notices(s, req, "1".equals(req.param("is_expired")), true));
        r.get("/post_sale_admin_published_notices.json", req -> notices(s, req, "1".equals(req.param("is_expired")), true));
        r.get("/noticeboards/{id}.json", req -> {
            req.requireUser();
            return notice(s, found(s, "noticeboards", req.path("id")));
        });
        r.get("/deny_noticeboards.json", req -> {
            req.requireUser();
            found(s, "noticeboards", req.param("id")).addProperty("status", "Rejected");
            JsonObject o = new JsonObject();
            o.addProperty("message", "Rejected");
            return o;
        });
        r.post("/noticeboards.json", req -> createNotice(s, req));
        r.get("/minified_user_society.json", req -> members(s, req));
        r.get("/usergroups.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject o = new JsonObject();
            JsonArray groups = array(s.where("usergroups", "society_id", Accounts.societyId(s, me)));
            groups.forEach(g -> g.getAsJsonObject().add("groupmembers", groupMembers(s, str(g.getAsJsonObject(), "id"))));
            o.add("usergroups", groups);
            return o;
        });
    }

    /** A group's members as the audience pickers read them: the membership, its block and flat, and the user. */
    private static JsonArray groupMembers(Store s, String groupId) {
        JsonArray out = new JsonArray();
        for (JsonObject row : s.where("usergroup_members", "usergroup_id", groupId)) {
            JsonObject m = Accounts.pick(row, "id", "user_id", "usergroup_id", "active", "user_society_id");
            JsonObject membership = s.find("user_societies", str(row, "user_society_id"));
            JsonObject flat = membership == null ? null : s.find("user_flats", str(membership, "user_flat_id"));
            m.addProperty("user_block", flat == null ? "" : str(flat, "block"));
            m.addProperty("user_flat", flat == null ? "" : str(flat, "flat"));
            m.add("user", Accounts.pick(s.find("users", str(row, "user_id")), "id", "firstname", "lastname", "email", "mobile"));
            out.add(m);
        }
        return out;
    }

    static JsonObject found(Store s, String collection, Object id) {
        JsonObject o = s.find(collection, id);
        if (o == null) {
            throw Reply.error(404, "Not found");
        }
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    /** A resident's feedback on a complaint (create_osr_log with about "ComplaintFeedback"; FacilityRoutes holds the route). */
    static Object complaintFeedback(Store s, Req req) {
        JsonObject me = req.requireUser();
        JsonObject log = req.json("osr_log").deepCopy();
        log.add("user_id", me.get("id"));
        log.addProperty("created_at", now());
        return s.insert("osr_logs", log).deepCopy();
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String name(Store s, Object userId) {
        JsonObject u = s.find("users", userId);
        return u == null ? null : (str(u, "firstname") + " " + str(u, "lastname")).trim();
    }

    /** One page (page, per_page) of rows, newest first, as {key: [...], "pages": n}. */
    private static JsonObject page(Req req, String key, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> shape) {
        rows.sort((a, b) -> num(b, "id", 0) - num(a, "id", 0));
        int per = Math.max(1, req.param("per_page") == null ? 20 : Integer.parseInt(req.param("per_page")));
        int page = Math.max(1, req.param("page") == null ? 1 : Integer.parseInt(req.param("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(rows.size(), page * per); i++) {
            list.add(shape.apply(rows.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add(key, list);
        o.addProperty("pages", Math.max(1, (rows.size() + per - 1) / per));
        return o;
    }

    // ---- helpdesk ----

    /** The resident's own complaints, or the society's; an engineer's query keeps those assigned to the staff id or raised by the membership. */
    private Object complaints(Store s, Req req, boolean own) {
        JsonObject me = req.requireUser();
        String society = req.param("society_id") != null ? req.param("society_id") : Accounts.societyId(s, me);
        String staff = req.param("q[assigned_to_eq]");
        String membership = req.param("q[user_society_id_eq]");
        Predicate<JsonObject> test = c -> Store.same(c.get("id_society"), society)
                && (!own || Store.same(c.get("id_user"), str(me, "id")))
                && (staff == null || Store.same(c.get("assigned_to"), staff) || Store.same(c.get("user_society_id"), membership));
        return page(req, "complaints", s.list("complaints", test), c -> complaint(s, me, c));
    }

    private Object categories(Store s, Req req) {
        JsonObject me = req.requireUser();
        String society = Accounts.societyId(s, me);
        String issueType = req.param("q[issue_type_id_eq]");
        JsonObject o = new JsonObject();
        o.add("helpdesk_categories", array(s.list("helpdesk_categories", c -> Store.same(c.get("society_id"), society)
                && (issueType == null || Store.same(c.get("issue_type_id"), issueType)))));
        o.add("issue_types", array(s.where("issue_types", "society_id", society)));
        o.add("statuses", array(s.where("complaint_statuses", "society_id", society)));
        return o;
    }

    private static JsonObject status(Store s, JsonObject c) {
        JsonObject st = s.find("complaint_statuses", str(c, "complaint_status_id"));
        return st == null ? new JsonObject() : st;
    }

    private Object createComplaint(Store s, Req req) {
        JsonObject me = req.requireUser();
        for (String k : new String[]{"id_society", "heading", "text", "category_type_id"}) {
            if (req.param(k) == null || req.param(k).trim().isEmpty()) {
                throw Reply.error(422, k + " can't be blank");
            }
        }
        JsonObject c = new JsonObject();
        for (String k : new String[]{"heading", "text", "complaint_type", "of_phase"}) {
            c.addProperty(k, req.param(k));
        }
        c.addProperty("id_society", Integer.parseInt(req.param("id_society")));
        c.add("id_user", me.get("id"));
        c.addProperty("user_society_id", num(Accounts.membership(s, me), "id", 0));
        c.addProperty("category_type_id", Integer.parseInt(req.param("category_type_id")));
        c.addProperty("issue_type_id", req.param("issue_type_id") == null ? 0 : Integer.parseInt(req.param("issue_type_id")));
        c.addProperty("is_urgent", "1".equals(req.param("is_urgent")));
        c.addProperty("urgency", req.param("urgency") == null ? 3 : Integer.parseInt(req.param("urgency")));
        c.addProperty("complaint_status_id", num(s.first("complaint_statuses", "name", "Open"), "id", 1));
        c.addProperty("created_at", now());
        c.addProperty("updated_at", now());
        s.insert("complaints", c);
        c.addProperty("ticket_number", String.format("HD%05d", num(c, "id", 0)));
        for (Req.Part p : req.parts()) {
            if (p.filename != null) {
                document(s, "Complaint", c.get("id"), p.contentType, s.saveFile(p.filename, p.contentType, p.data));
            }
        }
        return c.deepCopy();
    }

    private static void document(Store s, String relation, JsonElement id, String type, String url) {
        JsonObject d = new JsonObject();
        d.addProperty("relation", relation);
        d.add("relation_id", id);
        d.addProperty("doctype", type);
        d.addProperty("document", url);
        s.insert("documents", d);
    }

    private static JsonArray documents(Store s, String relation, JsonObject of) {
        return array(s.list("documents", d -> relation.equals(str(d, "relation")) && Store.same(d.get("relation_id"), str(of, "id"))));
    }

    /** The complaint as the lists and the detail screens read it. */
    private JsonObject complaint(Store s, JsonObject me, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject st = status(s, c);
        String state = str(st, "name") == null ? "Open" : str(st, "name");
        o.addProperty("issue_status", state);
        o.addProperty("current_fixed_state", state.toLowerCase(Locale.ENGLISH));
        o.addProperty("color_code", str(st, "color_code"));
        boolean resolved = "Resolved".equals(state);
        o.addProperty("reopen_status", resolved);
        JsonObject reopened = s.first("complaint_statuses", "name", "Reopened");
        if (resolved && reopened != null) {
            o.addProperty("reopen_status_id", str(reopened, "id"));
        }
        JsonObject category = s.find("helpdesk_categories", str(c, "category_type_id"));
        o.addProperty("category_type", str(category, "name"));
        JsonObject issue = s.find("issue_types", str(c, "issue_type_id"));
        o.addProperty("issue_type", str(issue, "name"));
        o.addProperty("posted_by", name(s, str(c, "id_user")));
        o.addProperty("updated_by", name(s, str(c, "id_user")));
        JsonObject flat = s.find("user_flats", str(s.find("user_societies", str(c, "user_society_id")), "user_flat_id"));
        o.addProperty("flat_number", flat == null ? null : str(flat, "block") + "-" + str(flat, "flat"));
        JsonObject staff = s.find("society_staffs", str(c, "assigned_to"));
        o.addProperty("assigned_staff", staff == null ? null : str(staff, "first_name") + " " + str(staff, "last_name"));
        o.add("documents", documents(s, "Complaint", c));
        JsonArray logs = new JsonArray();
        for (JsonObject l : s.where("complaint_logs", "complaint_id", str(c, "id"))) {
            JsonObject lo = l.deepCopy();
            lo.add("documents", documents(s, "ComplaintLog", l));
            logs.add(lo);
            o.addProperty("updated_by", str(l, "log_by"));
        }
        o.add("complaint_logs", logs);
        JsonArray feedbacks = new JsonArray();
        for (JsonObject f : s.list("osr_logs", f -> "ComplaintFeedback".equals(str(f, "about")) && Store.same(f.get("about_id"), str(c, "id")))) {
            JsonObject fo = f.deepCopy();
            fo.addProperty("log_by", name(s, str(f, "user_id")));
            if (f.has("rating") && !f.get("rating").isJsonNull()) {
                fo.addProperty("rating", Integer.parseInt(f.get("rating").getAsString()));
            }
            feedbacks.add(fo);
        }
        o.add("feedbacks", feedbacks);
        return o;
    }

    /** A comment (with pictures sent in base64) or a change of status, priority or assignee, written to the complaint's log. */
    private Object addLog(Store s, Req req) {
        JsonObject me = req.requireUser();
        JsonObject sent = req.json("complaint_log");
        JsonObject c = found(s, "complaints", str(sent, "complaint_id"));
        List<String> said = new ArrayList<>();
        if (str(sent, "complaint_status_id") != null) {
            JsonObject st = found(s, "complaint_statuses", str(sent, "complaint_status_id"));
            c.add("complaint_status_id", st.get("id"));
            said.add("Status changed to " + str(st, "name"));
        }
        if (str(sent, "priority") != null) {
            c.addProperty("priority", str(sent, "priority"));
            said.add("Priority set to " + str(sent, "priority"));
        }
        if (str(sent, "assigned_to") != null) {
            JsonObject staff = found(s, "society_staffs", str(sent, "assigned_to"));
            c.add("assigned_to", staff.get("id"));
            said.add("Assigned to " + str(staff, "first_name") + " " + str(staff, "last_name"));
        }
        if (str(sent, "comment") != null) {
            said.add(str(sent, "comment"));
        }
        if (said.isEmpty()) {
            throw Reply.error(422, "Nothing to update");
        }
        JsonObject log = log(s, me, c, String.join("\n", said));
        JsonObject comment = req.json("complaint_comment");
        if (comment.has("docs") && comment.get("docs").isJsonArray()) {
            int n = 0;
            for (JsonElement doc : comment.getAsJsonArray("docs")) {
                if (doc.isJsonPrimitive() && !doc.getAsString().isEmpty()) {
                    byte[] data = Base64.getMimeDecoder().decode(doc.getAsString());
                    document(s, "ComplaintLog", log.get("id"), "image/jpeg", s.saveFile("comment" + (++n) + ".jpg", "image/jpeg", data));
                }
            }
        }
        return log.deepCopy();
    }

    private static JsonObject log(Store s, JsonObject me, JsonObject c, String comment) {
        JsonObject log = new JsonObject();
        log.add("complaint_id", c.get("id"));
        log.add("changed_by", me.get("id"));
        log.addProperty("log_by", name(s, str(me, "id")));
        log.addProperty("log_comment", comment);
        log.add("complaint_status_id", c.get("complaint_status_id"));
        log.addProperty("created_at", now());
        c.addProperty("updated_at", now());
        return s.insert("complaint_logs", log);
    }

    private Object reopen(Store s, Req req) {
        JsonObject me = req.requireUser();
        JsonObject c = found(s, "complaints", req.param("complaint_id"));
        if (!"Resolved".equals(str(status(s, c), "name"))) {
            throw Reply.error(422, "Only a resolved complaint can be reopened");
        }
        JsonObject st = found(s, "complaint_statuses", req.param("complaint_status_id"));
        c.add("complaint_status_id", st.get("id"));
        String reason = req.param("comment");
        return log(s, me, c, "Reopened" + (reason == null || reason.isEmpty() ? "" : ": " + reason)).deepCopy();
    }

    private Object comments(Store s, Req req) {
        req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject l : s.where("complaint_logs", "complaint_id", req.param("complaint_id"))) {
            JsonObject o = new JsonObject();
            o.add("id", l.get("id"));
            o.add("complaint_id", l.get("complaint_id"));
            o.addProperty("comment", str(l, "log_comment"));
            o.addProperty("comment_by", str(l, "log_by"));
            o.addProperty("changed_by", str(l, "changed_by"));
            o.addProperty("created_at", str(l, "created_at"));
            JsonArray docs = documents(s, "ComplaintLog", l);
            if (docs.size() > 0) {
                o.addProperty("image", str(docs.get(0).getAsJsonObject(), "document"));
            }
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("complaint_comments", list);
        return o;
    }

    // ---- notice board ----

    /** The last moment of the expiry day, or null for a notice that never expires. */
    private static Date expiry(JsonObject n) {
        String t = str(n, "expire_time");
        if (t == null) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return new Date(f.parse(t.substring(0, 10)).getTime() + 24L * 3600 * 1000 - 1);
        } catch (ParseException e) {
            throw Reply.error(500, "Bad expire_time " + t);
        }
    }

    /** Approved notices of the society on one side of their expiry; residents see those shared with all, their groups or them. */
    private Object notices(Store s, Req req, boolean expired, boolean adminSide) {
        JsonObject me = req.requireUser();
        String society = req.param("id_society") != null ? req.param("id_society") : Accounts.societyId(s, me);
        JsonObject membership = Accounts.membership(s, me);
        Date now = new Date();
        Predicate<JsonObject> test = n -> Store.same(n.get("id_society"), society) && !"Rejected".equals(str(n, "status"))
                && (expiry(n) != null && expiry(n).before(now)) == expired
                && (adminSide || num(n, "shared", 0) == 0 || Store.same(n.get("user_society_id"), str(membership, "id"))
                    || s.list("notice_shares", sh -> Store.same(sh.get("noticeboard_id"), str(n, "id"))
                        && Store.same(sh.get("user_society_id"), str(membership, "id"))).size() > 0
                    || s.list("usergroup_members", g -> Store.same(g.get("usergroup_id"), str(n, "group_id"))
                        && Store.same(g.get("user_society_id"), str(membership, "id"))).size() > 0);
        return page(req, "noticeboards", s.list("noticeboards", test), n -> notice(s, n));
    }

    private JsonObject notice(Store s, JsonObject n) {
        JsonObject o = n.deepCopy();
        Date e = expiry(n);
        o.addProperty("is_expired", e != null && e.before(new Date()) ? 1 : 0);
        o.add("user", Accounts.pick(s.find("users", str(n, "user_id")), "id", "firstname", "lastname", "email", "mobile"));
        JsonObject m = s.find("user_societies", str(n, "user_society_id"));
        o.add("user_flat", Accounts.pick(s.find("user_flats", str(m, "user_flat_id")), "id", "block", "flat"));
        o.add("documents", documents(s, "Noticeboard", n));
        return o;
    }

    private Object createNotice(Store s, Req req) {
        JsonObject me = req.requireUser();
        String heading = req.param("notice_heading");
        String text = req.param("notice_text");
        if (heading == null || heading.trim().isEmpty() || text == null || text.trim().isEmpty()) {
            throw Reply.error(422, "notice_heading and notice_text can't be blank");
        }
        String expire = req.param("expire_time");
        JsonObject n = new JsonObject();
        n.addProperty("id_society", Integer.parseInt(req.param("id_society")));
        n.addProperty("notice_heading", heading);
        n.addProperty("notice_text", text);
        if (expire != null && !expire.isEmpty()) {
            try {
                Date day = new SimpleDateFormat(expire.contains("/") ? "dd/MM/yyyy" : "yyyy-MM-dd", Locale.ENGLISH).parse(expire);
                n.addProperty("expire_time", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day) + "T23:59:59.000+0000");
            } catch (ParseException e) {
                throw Reply.error(422, "expire_time must be a day (yyyy-MM-dd or dd/MM/yyyy)");
            }
        }
        n.addProperty("shared", "0".equals(req.param("shared")) || req.param("shared") == null ? 0 : 1);
        n.addProperty("group_id", req.param("group_id") == null ? 0 : Integer.parseInt(req.param("group_id")));
        n.add("user_id", me.get("id"));
        n.addProperty("user_society_id", num(Accounts.membership(s, me), "id", 0));
        n.addProperty("status", "Approved");
        n.addProperty("created_at", now());
        n.addProperty("updated_at", now());
        s.insert("noticeboards", n);
        for (int i = 0; req.param("swusersoc_android[][" + i + "]") != null; i++) {
            JsonObject sh = new JsonObject();
            sh.add("noticeboard_id", n.get("id"));
            sh.addProperty("user_society_id", Integer.parseInt(req.param("swusersoc_android[][" + i + "]")));
            s.insert("notice_shares", sh);
        }
        for (Req.Part p : req.parts()) {
            if (p.filename != null) {
                document(s, "Noticeboard", n.get("id"), p.contentType, s.saveFile(p.filename, p.contentType, p.data));
            }
        }
        return n.deepCopy();
    }

    /** The society's approved memberships as the member picker lists them. */
    private Object members(Store s, Req req) {
        JsonObject me = req.requireUser();
        String society = req.param("society_id") != null ? req.param("society_id") : Accounts.societyId(s, me);
        JsonArray list = new JsonArray();
        for (JsonObject m : s.list("user_societies", m -> Store.same(m.get("society_id"), society) && Store.bool(m, "approve"))) {
            JsonObject u = s.find("users", str(m, "user_id"));
            JsonObject flat = s.find("user_flats", str(m, "user_flat_id"));
            JsonObject o = new JsonObject();
            o.add("id", m.get("id"));
            o.addProperty("id_society", society);
            o.addProperty("mobile", str(u, "mobile"));
            o.addProperty("user_full_name", name(s, str(m, "user_id")));
            o.addProperty("new_flat_member_str", (flat == null ? "" : str(flat, "block") + "-" + str(flat, "flat") + " ") + name(s, str(m, "user_id")));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("user_societies", list);
        return o;
    }
}
