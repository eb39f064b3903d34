package stubserver;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's HTTP API server: SMS codes and the signed-in user.
 */
final class UserApi {

    private UserApi() {
    }

    static void register(StubServer s) {
        s.route("/api/user/sms", r -> {
            String mobile = r.get("mobile", "");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                return StubServer.fail("手机号格式错误");
            }
            s.issueSms(mobile, r.get("type", ""));
            return StubServer.reply(0, "验证码已发送", null);
        });
        s.route("/api/user/info", r -> r.requireUser());
    }

    /** The user with this uid, or null. */
    static JsonObject byUid(StubServer s, String uid) {
        for (com.google.gson.JsonElement e : s.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
