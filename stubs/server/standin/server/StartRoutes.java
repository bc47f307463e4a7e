// Part of the stand-in API server (see ApiServer): what the app's start needs. Splash ad, version check,
// home cards, pop-up notices, loan tags, and the two event logs.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class StartRoutes {

    /** a zip archive's end record with no entries */
    private static final byte[] EMPTY_ZIP = {0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private StartRoutes() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        JsonObject seed = store.seed;

        // 启动页广告: the newest ad (highest id) that is switched on
        server.route("mobile/startPageAds/getAds.htm", false, req -> {
            JsonObject best = null;
            for (JsonElement e : seed.getAsJsonArray("splashAds")) {
                JsonObject ad = e.getAsJsonObject();
                if (ad.get("enabled").getAsBoolean() && (best == null || ad.get("id").getAsInt() > best.get("id").getAsInt()))
                    best = ad;
            }
            if (best == null)
                return null;
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", best.get("id").getAsInt());
            rec.put("picture", best.get("picture").getAsString());
            return rec;
        });

        // 版本更新: 2 up to date, 3 below the lowest supported version (forced), 4 an update exists.
        // The package is downloaded from this server (an empty zip archive stands in for the APK).
        server.file(seed.getAsJsonObject("appVersion").get("url").getAsString(), EMPTY_ZIP);
        server.route("mobile/api/checkAppVersionv2.htm", false, req -> {
            JsonObject latest = seed.getAsJsonObject("appVersion");
            int client = req.num("versionCode", 0);
            Map<String, Object> rec = new LinkedHashMap<>();
            if (client >= latest.get("versionCode").getAsInt()) {
                rec.put("updateType", "2");
            } else {
                rec.put("updateType", client < latest.get("minVersionCode").getAsInt() ? "3" : "4");
                rec.put("updateUrl", server.baseUrl() + latest.get("url").getAsString());
                rec.put("updateSummary", latest.get("summary"));
            }
            return rec;
        });

        // 首页: banners, cards filled from the products, quick channels, ads, headlines, float window
        server.route("mobile/indexCard/indexList.htm", false, req -> {
            JsonObject home = seed.getAsJsonObject("home");
            Map<Integer, JsonObject> products = new HashMap<>();
            for (JsonElement e : seed.getAsJsonArray("products"))
                products.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
            JsonArray cards = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject();
                JsonArray detail = new JsonArray();
                int n = 0;
                for (JsonElement pid : card.getAsJsonArray("productIds")) {
                    JsonObject p = products.get(pid.getAsInt());
                    if (p == null || !p.get("online").getAsBoolean())
                        continue;
                    JsonObject d = new JsonObject();
                    d.addProperty("id", card.get("id").getAsInt() * 100 + ++n); // the card entry (indexId)
                    d.addProperty("productId", p.get("id").getAsString());
                    d.addProperty("productName", p.get("productName").getAsString());
                    d.addProperty("picture", p.get("picture").getAsString());
                    d.addProperty("highestMoney", p.get("highestMoney").getAsString());
                    d.addProperty("recommendedReason", p.get("recommendedReason").getAsString());
                    d.addProperty("productModel", p.get("productModel").getAsInt());
                    detail.add(d);
                }
                JsonObject c = new JsonObject();
                c.addProperty("name", card.get("name").getAsString());
                c.addProperty("isAdvert", card.get("isAdvert").getAsInt());
                c.add("detail", detail);
                cards.add(c);
            }
            JsonObject review = seed.getAsJsonObject("review");
            JsonObject rec = new JsonObject();
            rec.add("banner", home.get("banner"));
            rec.add("indexCardList", cards);
            rec.add("quickChannel", home.get("quickChannel"));
            rec.add("informDeliveryList", home.get("ads"));
            rec.add("zdbHeadlinesList", home.get("headlines"));
            rec.add("informSuspension", home.get("floatWindow"));
            rec.add("versonOpen", review.get("open"));
            rec.add("versonNumber", review.get("versionNumber"));
            return rec;
        });

        // 首页弹窗
        server.route("mobile/popUpWindow/getAllList.htm", false, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", seed.get("popUps"));
            return rec;
        });

        // 首页贷款标签
        server.route("mobile/init/indexLoanTag.htm", false, req -> {
            JsonObject review = seed.getAsJsonObject("review");
            JsonObject rec = new JsonObject();
            rec.add("versonOpen", review.get("open"));
            rec.add("versonNumber", review.get("versionNumber"));
            rec.add("data", seed.get("loanTags"));
            return rec;
        });

        // 日志上传
        server.route("mobile/eventTrack/add.htm", false, req -> {
            Map<String, String> p = new LinkedHashMap<>();
            p.put("id", String.valueOf(req.num("id", 0)));
            p.put("type", String.valueOf(req.num("type", 0)));
            store.events.add(new Store.Event("eventTrack", req.user == null ? 0 : req.user.id, p));
            return null;
        });
        server.route("mobile/userActionRecord/add.htm", false, req -> {
            Map<String, String> p = new LinkedHashMap<>();
            p.put("actionType", String.valueOf(req.num("actionType", 0)));
            store.events.add(new Store.Event("userActionRecord", req.user == null ? 0 : req.user.id, p));
            return null;
        });
    }
}
