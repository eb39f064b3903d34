// Part of the stand-in for the app's HTTP API server (not rebuilt): a small working
// replacement that the tests and the start command run on 127.0.0.1.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's fans and orders. Fans are the users whose "referrer" is the user ("self",
 * team1) and the users whose referrer is one of those ("team", team3); team orders are the orders
 * of all of them. Order status "0" paid, "1" settled, "2" expired; order type k (1 Taobao/Tmall,
 * 2 JD, 3 PDD) is the platform types 10k..10k+9 (11, 12 / 21 / 31).
 */
final class FansApi {

    private static final String[] STATUS = {"paid", "settled", "expired"};
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private FansApi() {
    }

    static void register(StubServer s) {
        s.route("/api/fans/list", r -> {
            JsonObject me = r.requireUser();
            List<JsonObject> self = fansOf(s, Collections.singletonList(uid(me)));
            List<JsonObject> team = fansOf(s, uids(self));
            JsonObject info = new JsonObject();
            for (String key : new String[]{"uid", "nickname", "avatar", "referrer"}) {
                info.add(key, me.get(key));
            }
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            data.addProperty("team1Count", self.size());
            data.addProperty("team3Count", team.size());
            data.add("list", StubServer.page(rows("team".equals(r.get("tab")) ? team : self),
                    r.getInt("page", 1), r.getInt("size", 10)));
            return data;
        });
        s.route("/api/fans/search", r -> {
            List<JsonObject> all = team(s, r.requireUser());
            String mobile = r.get("mobile", "").trim();
            all.removeIf(u -> !u.get("mobile").getAsString().contains(mobile));
            return rows(all);
        });
        s.route("/api/fans/info", r -> {
            JsonObject me = r.requireUser();
            JsonObject user = UserApi.byUid(s, r.get("uid", ""));
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            // one's own fans and one's inviter may be looked at
            if (!team(s, me).contains(user) && !uid(user).equals(me.get("referrer").getAsString())) {
                return StubServer.fail("无权查看");
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"nickname", "mobile", "invite_code", "wx_number", "avatar", "created_at"}) {
                info.add(key, user.get(key));
            }
            BigDecimal moneying = BigDecimal.ZERO;
            BigDecimal moneyed = BigDecimal.ZERO;
            for (JsonObject o : orders(s, Collections.singletonList(uid(user)))) {
                BigDecimal commission = new BigDecimal(o.get("commission").getAsString());
                if ("paid".equals(o.get("status").getAsString())) {
                    moneying = moneying.add(commission);
                } else if ("settled".equals(o.get("status").getAsString())) {
                    moneyed = moneyed.add(commission);
                }
            }
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            data.addProperty("moneying", moneying.setScale(2).toPlainString());
            data.addProperty("moneyed", moneyed.setScale(2).toPlainString());
            return data;
        });
        s.route("/api/fans/orderconfig", r -> {
            JsonObject data = new JsonObject();
            data.add("order_types", s.db.get("order_types"));
            data.add("menu", s.db.get("order_menu"));
            return data;
        });
        s.route("/api/fans/orders", r -> {
            JsonObject me = r.requireUser();
            List<String> owners = "2".equals(r.get("kind")) ? uids(team(s, me)) : Collections.singletonList(uid(me));
            String status = r.get("status", "all");
            int type = r.getInt("order_type", 0);
            String keyword = r.get("keyword", "").trim();
            String time = r.get("time", "").trim();
            JsonArray out = new JsonArray();
            for (JsonObject o : orders(s, owners)) {
                if (status.matches("[012]") && !STATUS[Integer.parseInt(status)].equals(o.get("status").getAsString())) continue;
                if (type > 0 && o.get("type").getAsInt() / 10 != type) continue;
                if (!o.get("order_sn").getAsString().contains(keyword)) continue;
                if (!time.isEmpty() && !time.equals(Instant.ofEpochSecond(o.get("created_at").getAsLong()).atZone(ZONE).toLocalDate().toString())) continue;
                out.add(o);
            }
            return StubServer.page(out, r.getInt("page", 1), r.getInt("size", 10));
        });
    }

    private static String uid(JsonObject user) {
        return user.get("uid").getAsString();
    }

    private static List<String> uids(List<JsonObject> users) {
        List<String> out = new ArrayList<>();
        for (JsonObject u : users) out.add(uid(u));
        return out;
    }

    /** The users whose referrer is one of these uids. */
    private static List<JsonObject> fansOf(StubServer s, List<String> referrers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            JsonElement ref = e.getAsJsonObject().get("referrer");
            if (ref != null && referrers.contains(ref.getAsString())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The user's direct fans, then their fans. */
    private static List<JsonObject> team(StubServer s, JsonObject me) {
        List<JsonObject> all = fansOf(s, Collections.singletonList(uid(me)));
        all.addAll(fansOf(s, uids(all)));
        return all;
    }

    /** What a fans list shows of each user. */
    private static JsonArray rows(List<JsonObject> users) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"uid", "nickname", "avatar", "mobile", "created_at"}) {
                row.add(key, u.get(key));
            }
            out.add(row);
        }
        return out;
    }

    /** The orders of these users, newest first. */
    private static List<JsonObject> orders(StubServer s, List<String> owners) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("orders")) {
            if (owners.contains(e.getAsJsonObject().get("uid").getAsString())) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        return out;
    }
}
