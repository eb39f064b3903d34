package com.by.yuquan.app.component.util;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The bottom tabs of the main screen, as the app config gives them: each a map with title, type
 * (fragment, activity or url) and page.
 */
public class BottonTabUtils {

    private static ArrayList<LinkedTreeMap> tabs = new ArrayList<>();

    public static void setTabs(Object list) {
        Gson gson = new Gson();
        ArrayList<LinkedTreeMap> parsed = gson.fromJson(gson.toJson(list), new TypeToken<ArrayList<LinkedTreeMap>>() {
        }.getType());
        tabs = parsed == null ? new ArrayList<LinkedTreeMap>() : parsed;
    }

    public static ArrayList<LinkedTreeMap> getTabs() {
        return tabs;
    }

    /** The one tab when the config gives exactly one, else null. */
    public static LinkedTreeMap getOneTab() {
        return tabs.size() == 1 ? tabs.get(0) : null;
    }
}
