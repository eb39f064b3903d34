// Part of the stand-in for the app's HTTP API server (not rebuilt): a small working
// replacement that the tests and the start command run on 127.0.0.1.
package stubserver;

/** The app config: bottom tabs, user settings, texts, and the latest version. */
final class ConfigApi {

    static void register(StubServer s) {
        s.route("/api/config/app", r -> s.db.getAsJsonObject("config"));
        s.route("/api/config/version", r -> s.db.getAsJsonObject("config").get("version"));
    }
}
