package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the stand-in for the app's HTTP API server: a good's detail, its share data and the
 * signed-in user's favourite goods (kept in the user's "collects").
 */
final class GoodsApi {

    private GoodsApi() {
    }

    static void register(StubServer s) {
        s.route("/api/goods/detail", r -> {
            JsonObject good = byId(s, r.get("id"));
            if (good == null) {
                return StubServer.fail("商品不存在");
            }
            JsonObject detail = good.deepCopy();
            JsonObject user = r.user();
            boolean collected = user != null && collects(user).contains(good.get("id"));
            detail.addProperty("is_collect", collected ? "1" : "0");
            return detail;
        });
        s.route("/api/goods/share", r -> {
            JsonObject user = r.requireUser();
            JsonObject good = byId(s, r.get("id"));
            if (good == null) {
                return StubServer.fail("商品不存在");
            }
            String download = s.db.getAsJsonObject("config").getAsJsonObject("version").get("url").getAsString();
            JsonObject share = new JsonObject();
            share.addProperty("tkl", text(good, "tkl"));
            share.addProperty("recommend", text(good, "recommend"));
            share.addProperty("download_url", download + "?invite_code=" + user.get("invite_code").getAsString());
            return share;
        });
        s.route("/api/goods/collect", r -> {
            JsonObject user = r.requireUser();
            JsonObject good = byId(s, r.get("id"));
            if (good == null) {
                return StubServer.fail("商品不存在");
            }
            boolean on = "1".equals(r.get("status"));
            JsonArray collects = collects(user);
            collects.remove(good.get("id"));
            if (on) {
                collects.add(good.get("id"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_collect", on ? "1" : "0");
            return StubServer.reply(0, on ? "收藏成功" : "已取消收藏", data);
        });
    }

    private static JsonObject byId(StubServer s, String id) {
        for (JsonElement e : s.db.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray collects(JsonObject user) {
        if (!user.has("collects")) {
            user.add("collects", new JsonArray());
        }
        return user.getAsJsonArray("collects");
    }

    private static String text(JsonObject good, String name) {
        JsonElement v = good.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
