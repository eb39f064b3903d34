// Part of the stand-in for the app's HTTP API server (not rebuilt): a small working
// replacement that the tests and the start command run on 127.0.0.1.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Mine: privacy flags, profile changes, the Alipay account, binding WeChat, customer service, account cancellation, exchange records. */
final class MineApi {

    private static final String[] PROFILE = {"nickname", "avatar", "realname", "sex", "birthday", "wx_number"};

    private MineApi() {
    }

    static void register(StubServer s) {
        s.route("/api/mine/privacy", r -> {
            JsonObject u = r.requireUser();
            JsonObject flags = new JsonObject();
            flags.addProperty("if_show_user", flag(u, "if_show_user"));
            flags.addProperty("if_show_order", flag(u, "if_show_order"));
            return flags;
        });
        s.route("/api/mine/privacy/set", r -> {
            JsonObject u = r.requireUser();
            String type = r.get("type", "");
            String value = r.get("if_show", "");
            if (!type.matches("user|order") || !value.matches("[01]")) {
                return StubServer.fail("参数错误");
            }
            u.addProperty("if_show_" + type, value);
            return StubServer.reply(0, "设置成功", null);
        });
        s.route("/api/mine/user/change", r -> {
            JsonObject u = r.requireUser();
            for (String field : PROFILE) {
                String value = r.get(field, "");
                if (!value.isEmpty()) {
                    u.addProperty(field, value);
                }
            }
            return u;
        });
        s.route("/api/mine/zfb/bind", r -> {
            JsonObject u = r.requireUser();
            String mobile = u.get("mobile").getAsString();
            if (r.get("name", "").isEmpty() || r.get("account", "").isEmpty()) {
                return StubServer.fail("请填写姓名和账号");
            }
            if (!s.checkSms(mobile, "update", r.get("code"))) {
                return StubServer.fail("验证码错误");
            }
            s.smsCodes.remove(mobile + ":update");
            u.addProperty("withdraw_to", r.get("account"));
            u.addProperty("withdraw_name", r.get("name"));
            return u;
        });
        s.route("/api/mine/wx/bind", r -> {
            JsonObject u = r.requireUser();
            if (LoginApi.takeWxCode(s, r.get("code", "")) == null) return StubServer.fail("微信授权已失效，请重新绑定");
            u.addProperty("is_bind_wx", "1");
            return u;
        });
        s.route("/api/mine/service", r -> s.db.getAsJsonObject("customer_service"));
        s.route("/api/mine/cancel", r -> {
            JsonObject u = r.requireUser();
            s.db.getAsJsonArray("users").remove(u);
            return StubServer.reply(0, "账号已注销", null);
        });
        s.route("/api/mine/exchange/records", r -> {
            String uid = r.requireUser().get("uid").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("exchange_records")) {
                if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                    mine.add(e);
                }
            }
            return mine;
        });
    }

    /** A privacy flag, "1" (shown) when never set. */
    private static String flag(JsonObject u, String name) {
        return u.has(name) ? u.get(name).getAsString() : "1";
    }
}
