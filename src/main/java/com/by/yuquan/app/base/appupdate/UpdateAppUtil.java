/*
 * Posts to /api/config/version and compares the returned data.version with the app's version name
 * using compare. The result goes to an optional handler, and a manual check also opens data.url
 * for a newer version. Each getInstance call makes a new object bound to the given context.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.HttpUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 检查更新：问服务器最新版本，和本应用的版本比较
 */
public class UpdateAppUtil {

    private final Context context;

    private UpdateAppUtil(Context context) {
        this.context = context;
    }

    public static UpdateAppUtil getInstance(Context context) {
        return new UpdateAppUtil(context);
    }

    /**
     * Sends what 0 to the handler (when given) if the server's version is newer than the app's,
     * 201 if not; a manual update then opens the new version's download address. Nothing is sent
     * when the server could not be asked.
     */
    public void updateApp(final boolean manual, final Handler handler) {
        HttpUtils.post(context, "/api/config/version", null, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A code other than "0", or data that is not a map, ends the check with no
                // message, just as fail does.
                if (!"0".equals(String.valueOf(map.get("code"))) || !(map.get("data") instanceof HashMap)) {
                    return;
                }
                HashMap data = (HashMap) map.get("data");
                // Only a strictly greater server version counts, so equal versions send 201.
                boolean newer = compare(String.valueOf(data.get("version")), AppUtils.getVerName(context)) > 0;
                if (handler != null) {
                    handler.sendEmptyMessage(newer ? 0 : 201);
                }
                if (manual && newer) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(data.get("url"))));
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // Posting to the main looper makes the start run on the main thread, whichever
                    // thread calls success.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            context.startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        });
    }

    /** Compares dotted versions part by part as numbers ("1.0.10" is newer than "1.0.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // A missing part counts as 0, so "1.2" equals "1.2.0". The first differing part decides:
        // "2.1" against "2.0.5" returns positive at the second part.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // Non-digits are stripped before parsing, so "3beta" reads as 3. A part with no
            // digits, or one too big for an int, fails to parse and counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
