// Part of the stand-in for the app's HTTP API server (not rebuilt): a small working
// replacement that the tests and the start command run on 127.0.0.1.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The live module: hosts and their applications, follows, live rooms, recorded videos, the
 * hosts' goods and the one being explained, reports.
 */
final class LiveApi {

    private LiveApi() {
    }

    static void register(StubServer s) {
        s.route("/api/live/hostInfo", r -> {
            JsonObject user = r.requireUser();
            JsonObject host = host(s, str(user, "uid"));
            JsonObject apply = new JsonObject();
            apply.addProperty("status", host == null ? -2 : host.get("status").getAsInt());
            apply.addProperty("message", host == null ? "申请开通直播" : str(host, "message"));
            JsonObject data = new JsonObject();
            data.addProperty("uid", str(user, "uid"));
            data.add("applyInfo", apply);
            return data;
        });
        s.route("/api/live/applyHost", r -> {
            JsonObject user = r.requireUser();
            JsonObject host = host(s, str(user, "uid"));
            if (host != null && host.get("status").getAsInt() != -2) {
                return StubServer.fail(str(host, "message"));
            }
            if (host == null) {
                host = new JsonObject();
                host.addProperty("uid", str(user, "uid"));
                host.addProperty("nickname", str(user, "nickname"));
                host.addProperty("avatar", str(user, "avatar"));
                host.addProperty("slogan", "");
                host.addProperty("city", "");
                host.addProperty("fansNum", 0);
                host.addProperty("intimateValue", 0);
                host.add("goods", new JsonArray());
                host.addProperty("current_good", "");
                s.db.getAsJsonArray("live_hosts").add(host);
            }
            host.addProperty("status", 0);
            host.addProperty("message", "审核中");
            return StubServer.reply(0, "已提交申请", null);
        });
        s.route("/api/live/setCurrentGood", r -> {
            JsonObject host = ownHost(s, r);
            String goodsId = r.get("goods_id", "");
            if ("1".equals(r.get("type"))) {
                if (!host.getAsJsonArray("goods").contains(new JsonPrimitive(goodsId))) {
                    return StubServer.fail("商品不在直播清单中");
                }
                host.addProperty("current_good", goodsId);
            } else {
                host.addProperty("current_good", "");
            }
            JsonObject data = new JsonObject();
            data.addProperty("current_good", str(host, "current_good"));
            return data;
        });
        s.route("/api/live/delRecordFile", r -> {
            JsonObject host = ownHost(s, r);
            JsonArray videos = s.db.getAsJsonArray("live_videos");
            for (int i = 0; i < videos.size(); i++) {
                JsonObject v = videos.get(i).getAsJsonObject();
                if (str(v, "id").equals(r.get("id")) && str(v, "uid").equals(str(host, "uid"))) {
                    videos.remove(i);
                    return StubServer.reply(0, "已删除", null);
                }
            }
            return StubServer.fail("视频不存在");
        });
        s.route("/api/live/hostGoodList", r -> {
            JsonObject host = ownHost(s, r);
            String name = r.get("name", "");
            JsonArray list = new JsonArray();
            for (JsonElement id : host.getAsJsonArray("goods")) {
                for (JsonElement g : s.db.getAsJsonArray("goods")) {
                    JsonObject good = g.getAsJsonObject();
                    if (str(good, "origin_id").equals(id.getAsString()) && str(good, "title").contains(name)) {
                        list.add(good);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("current_good", str(host, "current_good"));
            return data;
        });
        s.route("/api/live/hostInfoCs", r -> {
            JsonObject host = host(s, r.get("uid", ""));
            if (host == null || host.get("status").getAsInt() != 1) {
                return StubServer.fail("主播不存在");
            }
            JsonObject room = liveRoom(s, str(host, "uid"));
            JsonObject data = hostCard(s, r, host);
            data.addProperty("slogan", str(host, "slogan"));
            data.addProperty("intimateValue", host.get("intimateValue").getAsInt());
            data.addProperty("room_id", room == null ? "" : str(room, "room_id"));
            data.addProperty("videoNum", videos(s, str(host, "uid")).size());
            if (!str(host, "city").isEmpty()) { // a host who gave no city has no address
                JsonObject address = new JsonObject();
                address.addProperty("city", str(host, "city"));
                data.add("address", address);
            }
            return data;
        });
        s.route("/api/live/customVideoList", r -> {
            String uid = r.get("uid", "");
            JsonObject room = uid.isEmpty() ? null : liveRoom(s, uid);
            JsonObject data = new JsonObject();
            data.add("list", videos(s, uid));
            if (room == null) {
                data.addProperty("current_live", "");
            } else {
                data.add("current_live", room);
            }
            return data;
        });
        s.route("/api/live/setFans", r -> {
            JsonObject user = r.requireUser();
            JsonObject host = host(s, r.get("uid", ""));
            if (host == null) {
                return StubServer.fail("主播不存在");
            }
            JsonObject follow = follow(s, str(user, "uid"), str(host, "uid"));
            boolean on = "1".equals(r.get("type"));
            if (on && follow == null) {
                follow = new JsonObject();
                follow.addProperty("uid", str(user, "uid"));
                follow.addProperty("host", str(host, "uid"));
                s.db.getAsJsonArray("live_follows").add(follow);
                host.addProperty("fansNum", host.get("fansNum").getAsInt() + 1);
            } else if (!on && follow != null) {
                s.db.getAsJsonArray("live_follows").remove(follow);
                host.addProperty("fansNum", host.get("fansNum").getAsInt() - 1);
            }
            return hostCard(s, r, host);
        });
        s.route("/api/live/hostList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement h : s.db.getAsJsonArray("live_hosts")) {
                if (h.getAsJsonObject().get("status").getAsInt() == 1) {
                    list.add(hostCard(s, r, h.getAsJsonObject()));
                }
            }
            list.asList().sort((a, b) -> b.getAsJsonObject().get("fansNum").getAsInt() - a.getAsJsonObject().get("fansNum").getAsInt());
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.route("/api/live/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("live_rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (room.get("status").getAsInt() == 1) {
                    JsonObject item = hostCard(s, r, host(s, str(room, "uid")));
                    for (String key : room.keySet()) {
                        item.add(key, room.get(key));
                    }
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.route("/api/live/report", r -> {
            JsonObject user = r.requireUser();
            String reason = r.get("reason", "");
            if (host(s, r.get("uid", "")) == null || reason.isEmpty()) {
                return StubServer.fail("举报失败");
            }
            JsonObject report = new JsonObject();
            report.addProperty("uid", str(user, "uid"));
            report.addProperty("host", r.get("uid"));
            report.addProperty("reason", reason);
            s.db.getAsJsonArray("live_reports").add(report);
            return StubServer.reply(0, "举报成功", null);
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject host(StubServer s, String uid) {
        for (JsonElement e : s.db.getAsJsonArray("live_hosts")) {
            if (str(e.getAsJsonObject(), "uid").equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signed-in user's host entry, which must be an approved host. */
    private static JsonObject ownHost(StubServer s, StubServer.Req r) {
        JsonObject host = host(s, str(r.requireUser(), "uid"));
        if (host == null || host.get("status").getAsInt() != 1) {
            throw new StubServer.Abort(1, "未开通直播");
        }
        return host;
    }

    private static JsonObject follow(StubServer s, String uid, String host) {
        for (JsonElement e : s.db.getAsJsonArray("live_follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "uid").equals(uid) && str(f, "host").equals(host)) {
                return f;
            }
        }
        return null;
    }

    /** uid, nickname, avatar, fansNum and whether the signed-in user follows the host. */
    private static JsonObject hostCard(StubServer s, StubServer.Req r, JsonObject host) {
        JsonObject user = r.user();
        JsonObject card = new JsonObject();
        card.addProperty("uid", str(host, "uid"));
        card.addProperty("nickname", str(host, "nickname"));
        card.addProperty("avatar", str(host, "avatar"));
        card.addProperty("fansNum", host.get("fansNum").getAsInt());
        card.addProperty("isFans", user != null && follow(s, str(user, "uid"), str(host, "uid")) != null ? 1 : 0);
        return card;
    }

    /** The host's room on air, or null. */
    private static JsonObject liveRoom(StubServer s, String uid) {
        for (JsonElement e : s.db.getAsJsonArray("live_rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (str(room, "uid").equals(uid) && room.get("status").getAsInt() == 1) {
                return room;
            }
        }
        return null;
    }

    /** The host's recorded videos (every host's when uid is empty), newest first. */
    private static JsonArray videos(StubServer s, String uid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("live_videos")) {
            if (uid.isEmpty() || str(e.getAsJsonObject(), "uid").equals(uid)) {
                list.add(e);
            }
        }
        list.asList().sort((a, b) -> str(b.getAsJsonObject(), "created_at").compareTo(str(a.getAsJsonObject(), "created_at")));
        return list;
    }
}
