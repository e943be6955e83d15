// Stand-in for the app's backend (test scope): users, memberships and the JSON the app reads about them. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

import static com.omkar.android.server.Store.num;
import static com.omkar.android.server.Store.str;

/**
 * Seed shape: users {id,email,password,firstname,lastname,mobile,country_code,country_code_name,
 * number_verified,spree_api_key,avatar_url,selected_user_society}; user_societies (a user's
 * membership of a society) {id,user_id,society_id,user_flat_id,role,approve,status,is_primary,
 * display_view,club_membership}; user_flats {id,user_id,society_id,society_flat_id,block,flat,
 * ownership,residence_type,lives_here,ivr_enabled}; societies, society_blocks, society_flats, roles.
 */
public final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    public static String newToken() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            b.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return b.toString();
    }

    /** A user by e-mail (any case) or mobile number, or null. */
    public static JsonObject byLogin(Store s, String login) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        String l = login.trim();
        List<JsonObject> found = s.list("users", u -> l.equalsIgnoreCase(str(u, "email")) || l.equals(str(u, "mobile")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user's selected membership (user_societies row), else the first; null if none. */
    public static JsonObject membership(Store s, JsonObject user) {
        List<JsonObject> all = s.where("user_societies", "user_id", str(user, "id"));
        for (JsonObject m : all) {
            if (Store.same(m.get("id"), str(user, "selected_user_society"))) {
                return m;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /** The id of the society the user works in now, or null. */
    public static String societyId(Store s, JsonObject user) {
        JsonObject m = membership(s, user);
        return m == null ? null : str(m, "society_id");
    }

    /** The role object {name, permissions} of the user's membership ("user" when it has none). */
    public static JsonObject role(Store s, JsonObject user) {
        JsonObject m = membership(s, user);
        String name = m == null || str(m, "role") == null ? "user" : str(m, "role");
        JsonObject role = s.first("roles", "name", name);
        JsonObject out = new JsonObject();
        out.addProperty("name", name);
        out.add("permissions", role != null && role.has("permissions") ? role.get("permissions").deepCopy() : new JsonArray());
        return out;
    }

    /** A one-time code for the user, kept in collection "otps" and written to the log. */
    public static String newOtp(Store s, JsonObject user, String mobile, String purpose) {
        String code = String.format("%05d", RANDOM.nextInt(100000));
        JsonObject otp = new JsonObject();
        otp.addProperty("user_id", num(user, "id", 0));
        otp.addProperty("mobile", mobile);
        otp.addProperty("code", code);
        otp.addProperty("purpose", purpose);
        otp.addProperty("used", false);
        s.insert("otps", otp);
        s.log("OTP " + code + " for " + mobile + " (" + purpose + ", user " + str(user, "email") + ")");
        return otp.get("code").getAsString();
    }

    /** The latest unused code of this user and purpose, or null. */
    public static JsonObject pendingOtp(Store s, JsonObject user, String purpose) {
        List<JsonObject> all = s.list("otps", o -> Store.same(o.get("user_id"), str(user, "id"))
                && purpose.equals(str(o, "purpose")) && !Store.bool(o, "used"));
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The code last sent to a mobile number or user e-mail, for tests and the device. */
    public static String lastOtp(Store s, String mobileOrEmail) {
        JsonObject user = byLogin(s, mobileOrEmail);
        List<JsonObject> all = s.list("otps", o -> mobileOrEmail.equals(str(o, "mobile"))
                || user != null && Store.same(o.get("user_id"), str(user, "id")));
        return all.isEmpty() ? null : str(all.get(all.size() - 1), "code");
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (from != null && from.has(k)) {
                out.add(k, from.get(k).deepCopy());
            }
        }
        return out;
    }

    public static JsonObject societyJson(Store s, Object societyId) {
        JsonObject society = s.find("societies", societyId);
        return pick(society, "id", "building_name", "url", "address1", "address2", "city", "state", "postcode",
                "country", "project_type", "osr_subscription", "ivr_enabled", "vcall_enabled", "latitude", "longitude");
    }

    public static JsonObject societyFlatJson(Store s, Object societyFlatId) {
        return pick(s.find("society_flats", societyFlatId), "id", "flat_no", "block_no", "society_id", "is_enable", "approve");
    }

    /** A membership as the society lists read it (user_approved_societies, members directory). */
    public static JsonObject userSocietyJson(Store s, JsonObject m) {
        JsonObject out = pick(m, "id", "approve", "status", "display_view", "is_primary", "created_at", "updated_at");
        out.addProperty("id_society", str(m, "society_id"));
        out.add("society", societyJson(s, str(m, "society_id")));
        JsonObject flat = s.find("user_flats", str(m, "user_flat_id"));
        JsonObject userFlat = pick(flat, "id", "residence_type", "block", "flat", "ownership", "intercom", "landline", "lives_here");
        if (flat != null) {
            userFlat.add("society_flat", societyFlatJson(s, str(flat, "society_flat_id")));
        }
        out.add("user_flat", userFlat);
        out.add("user", pick(s.find("users", str(m, "user_id")), "id", "firstname", "lastname", "email", "mobile"));
        return out;
    }

    /** GET /api/users/account: the user, the selected membership's society and flat, all residences. */
    public static JsonObject account(Store s, JsonObject user) {
        JsonObject out = pick(user, "id", "email", "firstname", "lastname", "mobile", "country_code", "country_code_name",
                "number_verified", "spree_api_key", "user_staff_id");
        JsonObject avatar = new JsonObject();
        avatar.addProperty("url", str(user, "avatar_url") == null ? "" : str(user, "avatar_url"));
        out.add("avatar", avatar);
        out.addProperty("society_splash_screen", "");
        out.add("addresses", new JsonArray());
        JsonArray residences = new JsonArray();
        for (JsonObject flat : s.where("user_flats", "user_id", str(user, "id"))) {
            JsonObject r = pick(flat, "id", "society_id", "residence_type", "flat", "block", "ownership", "lives_here",
                    "intercom", "landline");
            r.addProperty("id_user", num(user, "id", 0));
            JsonObject society = s.find("societies", str(flat, "society_id"));
            r.add("society", pick(society, "id", "building_name", "address1", "address2", "city", "postcode"));
            r.add("society_flat", societyFlatJson(s, str(flat, "society_flat_id")));
            // a house or office has its own address; a flat in a society has the society's
            JsonObject address = flat.has("city") ? pick(flat, "address1", "address2", "city", "zipcode")
                    : pick(society, "address1", "address2", "city");
            address.add("zipcode", flat.has("city") ? flat.get("zipcode") : society == null ? null : society.get("postcode"));
            if (flat.has("state_id")) {
                JsonObject state = new JsonObject();
                state.add("id", flat.get("state_id"));
                address.add("state", state);
            }
            r.add("address", address);
            JsonObject m = s.first("user_societies", "user_flat_id", str(flat, "id"));
            if (m != null) {
                r.add("user_society", pick(m, "id", "approve", "status", "is_primary", "club_membership"));
                r.getAsJsonObject("user_society").addProperty("id_society", str(m, "society_id"));
            }
            residences.add(r);
        }
        out.add("residences", residences);
        JsonObject m = membership(s, user);
        if (m != null) {
            JsonObject society = s.find("societies", str(m, "society_id"));
            out.addProperty("selected_user_society", num(m, "id", 0));
            out.addProperty("is_approve", Store.bool(m, "approve"));
            out.addProperty("is_primary", num(m, "is_primary", 0));
            out.addProperty("club_membership", Store.bool(m, "club_membership"));
            out.addProperty("display_view", str(m, "display_view"));
            out.addProperty("project_type", str(society, "project_type"));
            out.add("society", societyJson(s, str(m, "society_id")));
            JsonObject flat = s.find("user_flats", str(m, "user_flat_id"));
            if (flat != null) {
                out.addProperty("ownership", str(flat, "ownership"));
                out.add("user_flat", pick(flat, "id", "society_id", "block", "flat", "society_flat_id", "ivr_enabled"));
            }
        } else {
            out.addProperty("is_approve", false);
            out.addProperty("is_primary", 0);
            out.addProperty("club_membership", false);
        }
        JsonObject settings = s.object("settings");
        if (Store.bool(settings, "android_maintenance")) {
            // Only while the app is under maintenance: the home screen then shows file_url instead.
            out.addProperty("android_maintenance", true);
            out.addProperty("file_url", str(settings, "maintenance_file_url"));
        }
        return out;
    }
}
