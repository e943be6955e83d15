// Stand-in for the app's backend (test scope): sign-up, sign-in, account, OTP and password reset. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonObject;

import static com.omkar.android.server.Store.str;

/**
 * The app reads "code" (200 = done) and "error" from the body of sign-in, sign-up and
 * generate-code answers, so their refusals come with HTTP 200; other refusals use 4xx.
 */
public class AuthRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.post("/api/users/sign_in", req -> signIn(s, req));
        r.post("/api/users/sign_up", req -> signUp(s, req));
        r.get("/api/users/account", req -> Accounts.account(s, req.requireUser()));
        r.post("/generate_code", req -> generateCode(s, req));
        r.post("/verify_code", req -> verifyCode(s, req));
        r.post("/api/users/forgot_password_otp", req -> forgotPassword(s, req));
    }

    private static JsonObject refusal(int code, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("error", error);
        return o;
    }

    private static JsonObject signedIn(JsonObject user) {
        JsonObject o = Accounts.pick(user, "id", "email", "mobile", "spree_api_key");
        o.addProperty("code", 200);
        return o;
    }

    private Object signIn(Store s, Req req) {
        JsonObject body = req.json("user");
        JsonObject user = Accounts.byLogin(s, str(body, "email"));
        if (user == null || !String.valueOf(str(body, "password")).equals(str(user, "password"))) {
            return refusal(401, "Invalid email or password.");
        }
        if (str(user, "spree_api_key") == null) {
            user.addProperty("spree_api_key", Accounts.newToken());
        }
        return signedIn(user);
    }

    private Object signUp(Store s, Req req) {
        JsonObject body = req.json("user");
        String email = str(body, "email"), mobile = str(body, "mobile"), password = str(body, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return refusal(422, "Email is invalid");
        }
        if (mobile == null || !mobile.matches("\\d{10}")) {
            return refusal(422, "Mobile number must have 10 digits");
        }
        if (password == null || password.length() < 6) {
            return refusal(422, "Password is too short (minimum is 6 characters)");
        }
        if (Accounts.byLogin(s, email) != null) {
            return refusal(422, "Email has already been taken");
        }
        if (Accounts.byLogin(s, mobile) != null) {
            return refusal(422, "Mobile has already been taken");
        }
        JsonObject user = Accounts.pick(body, "email", "password", "firstname", "lastname", "mobile");
        user.addProperty("number_verified", 0);
        user.addProperty("spree_api_key", Accounts.newToken());
        s.insert("users", user);
        return signedIn(user);
    }

    private Object generateCode(Store s, Req req) {
        JsonObject user = req.user();
        String mobile = req.param("mobile");
        if (user == null) {
            return refusal(401, "Invalid token");
        }
        if (mobile == null || !mobile.matches("\\d{10}")) {
            return refusal(422, "Enter a valid 10 digit mobile number");
        }
        JsonObject owner = Accounts.byLogin(s, mobile);
        if (owner != null && owner != user) {
            return refusal(422, "Mobile number has already been taken");
        }
        Accounts.newOtp(s, user, mobile, "verify");
        JsonObject otp = Accounts.pendingOtp(s, user, "verify");
        otp.addProperty("country_code", req.param("country_code"));
        otp.addProperty("country_code_name", req.param("country_code_name"));
        JsonObject o = new JsonObject();
        o.addProperty("message", "OTP sent to " + mobile);
        return o;
    }

    private Object verifyCode(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject otp = Accounts.pendingOtp(s, user, "verify");
        boolean ok = otp != null && str(otp, "code").equals(req.param("otp")) && str(otp, "mobile").equals(req.param("mobile"));
        if (ok) {
            otp.addProperty("used", true);
            user.addProperty("mobile", str(otp, "mobile"));
            user.addProperty("number_verified", 1);
            if (str(otp, "country_code") != null) {
                user.addProperty("country_code", str(otp, "country_code"));
                user.addProperty("country_code_name", str(otp, "country_code_name"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("verified", ok);
        return o;
    }

    /** (a) {"request_otp":"1","mobile"} sends a code; (b) {"verify_otp":"1","mobile","otp","newpassword","newpassword_confirm"} sets the password. */
    private Object forgotPassword(Store s, Req req) {
        JsonObject user = Accounts.byLogin(s, req.param("mobile"));
        if (user == null) {
            throw Reply.json(404, message("No account has this mobile number or e-mail"));
        }
        if ("1".equals(req.param("verify_otp"))) {
            JsonObject otp = Accounts.pendingOtp(s, user, "reset");
            String password = req.param("newpassword");
            if (otp == null || !str(otp, "code").equals(req.param("otp"))) {
                throw Reply.json(422, message("The OTP is not valid"));
            }
            if (password == null || password.length() < 6) {
                throw Reply.json(422, message("Password is too short (minimum is 6 characters)"));
            }
            if (!password.equals(req.param("newpassword_confirm"))) {
                throw Reply.json(422, message("Passwords do not match"));
            }
            otp.addProperty("used", true);
            user.addProperty("password", password);
            return message("Your password has been changed. Please sign in.");
        }
        String mobile = str(user, "mobile");
        Accounts.newOtp(s, user, mobile, "reset");
        JsonObject o = message("OTP sent to your registered mobile number ending " + mobile.substring(Math.max(0, mobile.length() - 4)));
        o.addProperty("code", 200);
        o.addProperty("otp", "sent"); // the code itself only goes by SMS (here: the server log)
        return o;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
