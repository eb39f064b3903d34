// Part of the stand-in for the app's HTTP API server (not rebuilt): a small working
// replacement that the tests and the start command run on 127.0.0.1.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The goods search: goods whose title holds the keyword, of one platform type ("" all), only those
 * with a coupon when coupon is "1", sorted by commission_rate, coupon_price or volume (another
 * sort keeps the stored order) ascending when order is "asc", else descending; one page of them.
 */
final class SearchApi {

    private static final List<String> SORTS = Arrays.asList("commission_rate", "coupon_price", "volume");

    private SearchApi() {
    }

    static void register(StubServer s) {
        s.route("/api/search/goods", r -> {
            String keyword = r.get("keyword", "").trim();
            String type = r.get("type", "");
            boolean couponOnly = "1".equals(r.get("coupon"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("title").getAsString().contains(keyword)
                        && (type.isEmpty() || type.equals(g.get("type").getAsString()))
                        && (!couponOnly || !g.get("coupon_money").getAsString().isEmpty())) {
                    found.add(g);
                }
            }
            String sort = r.get("sort", "");
            if (SORTS.contains(sort)) {
                Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.get(sort).getAsDouble());
                found.sort("asc".equals(r.get("order")) ? by : by.reversed());
            }
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            return StubServer.page(all, r.getInt("page", 1), r.getInt("pagesize", 10));
        });
    }
}
