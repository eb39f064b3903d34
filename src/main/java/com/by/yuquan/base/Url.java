package com.by.yuquan.base;

import android.content.Context;

/**
 * 服务器地址
 */
public class Url {

    private static Url url;

    /**
     * 接口地址
     */
    public String BASEURL = "http://api-test.example";
    /**
     * H5 地址
     */
    public String BASE_HTML_URL = "http://api-test.example/dist/#";
    public int BIZID = 0;

    private Url() {
    }

    public static synchronized Url getInstance() {
        if (url == null) {
            url = new Url();
        }
        return url;
    }

    /**
     * Takes the address stored by SettingIpActivity: ip_state 1 the production address, 2 (also
     * when nothing is stored) the test address, 3 the stored custom address ip_zdy_url; another
     * state keeps the current one. The H5 address comes from ip_h5_url when stored.
     */
    public void init(Context context) {
        int ipState = (int) SharedPreferencesUtils.get(context, "ip_state", 2);
        switch (ipState) {
            case 1:
                BASEURL = "http://api-prod.example";
                break;
            case 2:
                BASEURL = "http://api-test.example";
                break;
            case 3:
                BASEURL = String.valueOf(SharedPreferencesUtils.get(context, "ip_zdy_url", "http://api-test.example"));
                break;
        }
        BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(context, "ip_h5_url", BASE_HTML_URL));
        setAttributeValue();
    }

    /**
     * Called after BASEURL, BASE_HTML_URL or BIZID changed. Nothing is derived from them but the
     * address form: BASEURL loses a trailing "/", since the request paths start with one.
     */
    public void setAttributeValue() {
        while (BASEURL != null && BASEURL.endsWith("/")) {
            BASEURL = BASEURL.substring(0, BASEURL.length() - 1);
        }
    }
}
