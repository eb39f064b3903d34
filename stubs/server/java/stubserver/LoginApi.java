// Part of the stand-in for the app's HTTP API server (not rebuilt): a small working
// replacement that the tests and the start command run on 127.0.0.1.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Sign-in: WeChat code and SMS-code login (a new WeChat account or mobile is registered), binding
 * a mobile, the inviter by invitation code, and the agreements' texts.
 */
final class LoginApi {

    private LoginApi() {
    }

    /** The WeChat account (of wx_users) that this code was issued for, the code used up; null for an unknown or used one. */
    static JsonObject takeWxCode(StubServer s, String code) {
        for (JsonElement e : s.db.getAsJsonArray("wx_users")) {
            JsonObject wx = e.getAsJsonObject();
            if (code.isEmpty() || !code.equals(wx.get("code").getAsString())) continue;
            wx.addProperty("code", "");
            return wx;
        }
        return null;
    }

    static void register(StubServer s) {
        // WeChat issues each code once, for one WeChat account (wx_users: code, openid, uid).
        s.route("/api/login/wx", r -> {
            JsonObject wx = takeWxCode(s, r.get("code", ""));
            if (wx == null) return StubServer.fail("微信授权已失效，请重新登录");
            JsonObject user = UserApi.byUid(s, wx.get("uid").getAsString());
            if (user == null) {
                user = newUser(s, wx.get("nickname").getAsString(), "");
                wx.addProperty("uid", user.get("uid").getAsString());
            }
            return signedIn(user);
        });
        s.route("/api/login/mobile", r -> {
            String mobile = r.get("mobile", "");
            if (!s.checkSms(mobile, "login", r.get("code"))) return StubServer.fail("验证码错误");
            s.smsCodes.remove(mobile + ":login");
            JsonObject user = byField(s, "mobile", mobile);
            return signedIn(user != null ? user : newUser(s, "用户" + mobile.substring(7), mobile));
        });
        // The WeChat token of an account that must bind first, else the signed-in user.
        s.route("/api/login/bind_mobile", r -> {
            String wxToken = r.get("wx_token", "");
            JsonObject user = wxToken.isEmpty() ? r.requireUser() : byField(s, "token", wxToken);
            if (user == null) return StubServer.reply(401, "请先登录", null);
            String mobile = r.get("mobile", "");
            if (!s.checkSms(mobile, "bind", r.get("code"))) return StubServer.fail("验证码错误");
            JsonObject owner = byField(s, "mobile", mobile);
            if (owner != null && owner != user) return StubServer.fail("该手机号已绑定其他账号");
            s.smsCodes.remove(mobile + ":bind");
            user.addProperty("mobile", mobile);
            return StubServer.reply(0, "绑定成功", signedIn(user));
        });
        s.route("/api/login/inviter", r -> {
            JsonObject inviter = byField(s, "invite_code", r.get("invite_code", "").trim());
            if (inviter == null) return StubServer.fail("邀请码不存在");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"uid", "nickname", "avatar", "invite_code"}) out.add(k, inviter.get(k));
            return out;
        });
        s.route("/api/login/bind_referrer", r -> bindReferrer(s, r.requireUser(), r.get("invite_code", "").trim()));
        // Invitation data kept on the phone before sign-in: the inviter's code.
        s.route("/api/login/invitation", r -> bindReferrer(s, r.requireUser(), r.get("invitation_data", "").trim()));
        s.route("/api/login/agreement", r -> {
            JsonElement a = s.db.getAsJsonObject("agreements").get(r.get("type", ""));
            return a == null ? StubServer.fail("没有该协议") : a;
        });
    }

    private static Object bindReferrer(StubServer s, JsonObject user, String code) {
        String referrer = user.get("referrer").getAsString();
        if (!referrer.isEmpty() && !"0".equals(referrer)) return StubServer.fail("已绑定邀请人");
        JsonObject inviter = byField(s, "invite_code", code);
        if (inviter == null) return StubServer.fail("邀请码不存在");
        String uid = user.get("uid").getAsString();
        if (uid.equals(inviter.get("uid").getAsString()) || uid.equals(inviter.get("referrer").getAsString())) {
            return StubServer.fail("不能绑定自己或自己邀请的人");
        }
        user.addProperty("referrer", inviter.get("uid").getAsString());
        return StubServer.reply(0, "绑定成功", user);
    }

    /** What a sign-in answers: the user, whether a mobile must be bound first, its push tags. */
    private static JsonObject signedIn(JsonObject user) {
        JsonObject data = user.deepCopy();
        boolean noMobile = user.get("mobile").getAsString().isEmpty();
        data.addProperty("mustBindMobile", noMobile ? "1" : "0");
        if (noMobile) {
            data.add("mobile", JsonNull.INSTANCE); // no mobile is answered as null
        }
        JsonArray tags = new JsonArray();
        tags.add("lv_" + user.get("lv").getAsString());
        data.add("push_tags", tags);
        return data;
    }

    private static JsonObject newUser(StubServer s, String nickname, String mobile) {
        int max = 0;
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            max = Math.max(max, e.getAsJsonObject().get("uid").getAsInt());
        }
        String uid = String.valueOf(max + 1);
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("token", "tok" + uid + "-" + System.nanoTime());
        user.addProperty("nickname", nickname);
        user.addProperty("mobile", mobile);
        for (String k : new String[]{"avatar", "realname", "wx_number", "withdraw_to"}) user.addProperty(k, "");
        user.addProperty("referrer", "0");
        user.addProperty("lv", "普通会员");
        user.addProperty("invite_code", "AB" + uid);
        user.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
        s.db.getAsJsonArray("users").add(user);
        return user;
    }

    private static JsonObject byField(StubServer s, String field, String value) {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !value.isEmpty() && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
