/*
 * Sends form-encoded POST requests to the server and returns the reply as plain Java objects. post
 * copies the caller's fields, adds the stored token and queues request on the one EXECUTOR thread,
 * so calls finish in the order they were made. request encodes the form, sends it, reads the body
 * and passes it through convert. The listener is called off the UI thread, so callers must switch
 * threads before they touch views.
 */
package com.by.yuquan.base;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The request helper the services share: posts form fields with the stored TOKEN to
 * Url.BASEURL + path on a background thread and answers the listener there, the reply turned into
 * HashMap / ArrayList / String.
 */
public class HttpUtils {

    /** Requests run one after another on this thread. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "http");
        // A daemon thread, so waiting requests do not keep the process alive.
        t.setDaemon(true);
        return t;
    });

    public static void post(Context context, final String path, Map<String, String> params, final OnLoadListener<HashMap> listener) {
        // The copy keeps the caller's map unchanged when the token is added; a null map sends only
        // the token.
        final Map<String, String> form = new LinkedHashMap<>(params == null ? new HashMap<String, String>() : params);
        // This overwrites any "token" the caller passed. When the user is not logged in, the token
        // is "".
        form.put("token", String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")));
        // The address is read when post is called, so a later Url.init change only affects later
        // calls.
        final String url = Url.getInstance().BASEURL + path;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HashMap reply;
                try {
                    reply = request(url, form);
                } catch (Exception e) {
                    HashMap error = new HashMap();
                    error.put("msg", "网络错误: " + e.getMessage());
                    listener.fail(error);
                    return;
                }
                // success is called outside the try, so an exception thrown by the listener is not
                // reported as a network error.
                listener.success(reply);
            }
        });
    }

    static HashMap request(String url, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        int status = conn.getResponseCode();
        // For a status of 400 or more the error stream is read, so a JSON object error body still
        // reaches success.
        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // A null stream gives an empty body; reading stops at the first read that returns 0 or
        // less.
        for (int n; in != null && (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        conn.disconnect();
        Object reply = convert(JsonParser.parseString(bytes.toString("UTF-8")));
        // A body that parses but is not an object, such as an array, fails with a message naming
        // the status, for example "HTTP 500".
        if (!(reply instanceof HashMap)) throw new IllegalStateException("HTTP " + status);
        return (HashMap) reply;
    }

    /** Objects become HashMap, arrays ArrayList, every scalar its literal text, JSON null null. */
    public static Object convert(JsonElement e) {
        // A Java null or a JSON null becomes null, so map values and list items can be null.
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(convert(item));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        // Numbers keep their text form, for example 1700000000 stays "1700000000" and 2.50 stays
        // "2.50". Booleans become "true" or "false".
        return p.isNumber() ? p.getAsNumber().toString() : p.getAsString();
    }
}
