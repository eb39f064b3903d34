/*
 * Tests of HttpUtils. convert turns a Gson tree into HashMaps, ArrayLists and Strings. post calls
 * success or fail on the shared listener, which stores each map it receives in got.
 */
package com.by.yuquan.base;

import com.by.yuquan.app.TestSupport;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * got[0] keeps the last success map and got[1] the last fail map; null means that callback
     * never ran. JUnit creates a new instance for each test, so both start out null.
     */
    private final HashMap[] got = new HashMap[2];
    private final OnLoadListener<HashMap> listener = new OnLoadListener<HashMap>() {
        @Override
        public void success(HashMap map) {
            got[0] = map;
        }

        @Override
        public void fail(HashMap map) {
            got[1] = map;
        }
    };

    @Test
    public void repliesBecomeMapsListsAndText() {
        HashMap map = (HashMap) HttpUtils.convert(JsonParser.parseString(
                "{\"code\":0,\"data\":{\"list\":[{\"n\":12,\"p\":1.50,\"ok\":true,\"none\":null}],\"s\":\"x\"}}"));
        // Every scalar comes back as its text: 0 becomes "0", 1.50 keeps both decimals, and true
        // becomes "true". A JSON null stays as a key that maps to null.
        assertEquals("0", map.get("code"));
        HashMap item = (HashMap) ((ArrayList) ((HashMap) map.get("data")).get("list")).get(0);
        assertEquals("12", item.get("n"));
        assertEquals("1.50", item.get("p"));
        assertEquals("true", item.get("ok"));
        assertTrue(item.containsKey("none"));
        assertNull(item.get("none"));

        TestSupport.server();
        HttpUtils.post(RuntimeEnvironment.getApplication(), "/api/config/app", null, listener);
        TestSupport.settle();
        HashMap data = (HashMap) got[0].get("data");
        assertEquals("首页", ((HashMap) ((ArrayList) data.get("tabs")).get(0)).get("title"));
        // An unknown path still reaches success, with code "404" in its map, and fail is never
        // called.
        HttpUtils.post(RuntimeEnvironment.getApplication(), "/api/none", null, listener);
        TestSupport.settle();
        assertEquals("404", got[0].get("code"));
        assertNull(got[1]);
    }

    @Test
    public void aRequestThatCannotBeMadeReachesFail() {
        TestSupport.server();
        // With BASEURL pointing at port 1, the request cannot be made. success is not called, and
        // fail receives a map whose msg is not empty.
        Url.getInstance().BASEURL = "http://127.0.0.1:1";
        HttpUtils.post(RuntimeEnvironment.getApplication(), "/api/config/app", null, listener);
        TestSupport.settle();
        assertNull(got[0]);
        assertTrue(String.valueOf(got[1].get("msg")).length() > 0);
    }
}
