// Part of the stand-in for the app's HTTP API server (not rebuilt): a small working
// replacement that the tests and the start command run on 127.0.0.1.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's money: profit figures, balances, withdrawals (available -> pending, recorded),
 * the withdrawal history and an operator's rebate records. State: "money" (per uid), "withdrawals",
 * "rebates", "withdraw_rules" of data.json; the Alipay account is the user's withdraw_to.
 */
final class MoneyApi {

    static final int PAGE_SIZE = 10;
    private static final String[] PLATFORMS = {"tb", "jd", "pdd"};

    private MoneyApi() {
    }

    static void register(StubServer s) {
        s.route("/api/money/profit", r -> {
            JsonObject u = r.requireUser();
            JsonObject m = money(s, u);
            JsonObject out = new JsonObject();
            BigDecimal sum = BigDecimal.ZERO;
            for (String p : PLATFORMS) {
                JsonObject figures = m.getAsJsonObject(p);
                out.add(p, figures);
                sum = sum.add(num(figures, "sum_price"));
            }
            out.addProperty("credit3", text(num(m, "credit3")));
            out.addProperty("sum_price", text(sum));
            out.addProperty("withdraw", text(num(m, "withdraw")));
            out.addProperty("unliquidated", text(num(m, "unliquidated")));
            return out;
        });
        s.route("/api/money/balance", r -> {
            JsonObject u = r.requireUser();
            return balance(s, u, money(s, u));
        });
        s.route("/api/money/withdraw", r -> {
            JsonObject u = r.requireUser();
            JsonObject m = money(s, u);
            String type = r.get("type", "zfb");
            boolean points = "jifenbao".equals(type);
            if (!points && !"zfb".equals(type) && !"wx".equals(type)) {
                return StubServer.fail("不支持的提现方式");
            }
            String availKey = points ? "jifenbao" : "credit3";
            String pendingKey = points ? "jifenbao_pending" : "pending";
            BigDecimal amount;
            try {
                // Taken in whole cents (rounded down) before it is checked and booked.
                amount = new BigDecimal(r.get("amount", "").trim()).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                return StubServer.fail("提现金额格式错误");
            }
            if (amount.signum() <= 0) {
                return StubServer.fail("提现金额必须大于0");
            }
            if (amount.compareTo(num(m, availKey)) > 0) {
                return StubServer.fail("超出可提现金额");
            }
            String account = str("wx".equals(type) ? m.get("wx_account") : u.get("withdraw_to"));
            if (account.isEmpty()) {
                return StubServer.fail("wx".equals(type) ? "请先绑定微信" : "请先绑定支付宝");
            }
            m.addProperty(availKey, text(num(m, availKey).subtract(amount)));
            m.addProperty(pendingKey, text(num(m, pendingKey).add(amount)));
            JsonArray all = s.db.getAsJsonArray("withdrawals");
            int id = 0;
            for (JsonElement e : all) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject w = new JsonObject();
            w.addProperty("id", String.valueOf(id + 1));
            w.addProperty("uid", u.get("uid").getAsString());
            w.addProperty("type", type);
            w.addProperty("account", account);
            w.addProperty("amount", text(amount));
            w.addProperty("status", "0");
            w.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            all.add(w);
            return StubServer.reply(0, "提现申请已提交", balance(s, u, m));
        });
        s.route("/api/money/withdrawals", r -> {
            JsonObject u = r.requireUser();
            return StubServer.page(newestFirst(s.db.getAsJsonArray("withdrawals"), u), r.getInt("page", 1), PAGE_SIZE);
        });
        s.route("/api/money/rebates", r -> {
            JsonObject u = r.requireUser();
            if (!str(u.get("lv")).contains("运营商")) {
                return StubServer.fail("仅运营商可查看");
            }
            return newestFirst(s.db.getAsJsonArray("rebates"), u);
        });
    }

    /** The user's money record; one with nothing in it when none is seeded. */
    private static JsonObject money(StubServer s, JsonObject u) {
        JsonObject all = s.db.getAsJsonObject("money");
        String uid = u.get("uid").getAsString();
        if (!all.has(uid)) {
            JsonObject m = new JsonObject();
            for (String p : PLATFORMS) {
                m.add(p, new JsonObject());
            }
            all.add(uid, m);
        }
        return all.getAsJsonObject(uid);
    }

    private static JsonObject balance(StubServer s, JsonObject u, JsonObject m) {
        JsonObject out = new JsonObject();
        out.addProperty("credit3", text(num(m, "credit3")));
        out.addProperty("pending", text(num(m, "pending")));
        out.addProperty("jifenbao", text(num(m, "jifenbao")));
        out.addProperty("jifenbao_pending", text(num(m, "jifenbao_pending")));
        out.addProperty("jifenbao_total", text(num(m, "jifenbao").add(num(m, "jifenbao_pending"))));
        out.addProperty("withdraw_to", str(u.get("withdraw_to")));
        out.addProperty("realname", str(u.get("realname")));
        out.addProperty("wx_account", str(m.get("wx_account")));
        out.add("rules", s.db.get("withdraw_rules"));
        return out;
    }

    /** The records of this user, newest first. */
    private static JsonArray newestFirst(JsonArray all, JsonObject u) {
        String uid = u.get("uid").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : all) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> {
            int c = Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong());
            return c != 0 ? c : Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt());
        });
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return out;
    }

    private static BigDecimal num(JsonObject o, String key) {
        String v = str(o.get(key));
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
