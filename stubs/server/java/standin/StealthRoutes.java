package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in server, stealth: hiding from the contribution lists of the anchors one has sent gifts
 * to (giftRecords), bought once per anchor at the server's price (openPrices, type 2) in star
 * beans. Hidden anchors are kept as {userId: [anchorIds]} under contribStealth, bought ones under
 * contribStealthBought; status 0 is not bought, 1 bought and shown, 2 hidden.
 */
class StealthRoutes {

    private static final int HIDDEN = 2;
    private static final int SHOWN = 1;
    private static final int NOT_BOUGHT = 0;
    private static final String STEALTH_PRICE_TYPE = "2";

    private final StandInServer server;

    StealthRoutes(StandInServer server) {
        this.server = server;
        server.route("/config/open-price", r -> {
            JSONObject price = new JSONObject();
            price.put("coin", server.state().getJSONObject("openPrices").getIntValue(r.param("type")));
            return price;
        });
        server.route("/contrib/stealth-anchors", r -> {
            JSONObject user = server.caller(r);
            JSONArray anchors = new JSONArray();
            for (String anchorId : giftedAnchors(user.getString("id"))) {
                JSONObject anchor = server.userView(anchorId);
                anchor.put("hide", anchors(user, "contribStealth").contains(anchorId));
                anchors.add(anchor);
            }
            return anchors;
        });
        server.route("/contrib/stealth-status", r -> status(server.caller(r), r.param("anchorId")));
        server.route("/contrib/stealth-buy", r -> {
            // The price is the server's own; the one the client sends is not taken.
            JSONObject user = server.caller(r);
            JSONArray hidden = anchors(user, "contribStealth");
            JSONArray bought = anchors(user, "contribStealthBought");
            String anchorId = server.user(r.param("anchorId")).getString("id");
            if (!Boolean.parseBoolean(r.param("enable"))) {
                hidden.remove(anchorId);
                return status(user, anchorId);
            }
            if (!bought.contains(anchorId)) {
                AccountRoutes.take(user, "starBean", server.state().getJSONObject("openPrices").getIntValue(STEALTH_PRICE_TYPE));
                bought.add(anchorId);
            }
            if (!hidden.contains(anchorId)) {
                hidden.add(anchorId);
            }
            return status(user, anchorId);
        });
    }

    private Set<String> giftedAnchors(String userId) {
        Set<String> anchors = new LinkedHashSet<>();
        JSONArray records = server.state().getJSONArray("giftRecords");
        for (Object o : records == null ? new JSONArray() : records) {
            JSONObject record = (JSONObject) o;
            if (userId.equals(record.getString("senderId"))) {
                anchors.add(record.getString("receiverId"));
            }
        }
        return anchors;
    }

    private int status(JSONObject user, String anchorId) {
        return anchors(user, "contribStealth").contains(anchorId) ? HIDDEN
                : anchors(user, "contribStealthBought").contains(anchorId) ? SHOWN : NOT_BOUGHT;
    }

    /** The user's anchor ids under a state key ({userId: [anchorIds]}), created when missing. */
    private JSONArray anchors(JSONObject user, String key) {
        JSONObject stealth = server.state().getJSONObject(key);
        if (stealth == null) {
            stealth = new JSONObject();
            server.state().put(key, stealth);
        }
        JSONArray anchors = stealth.getJSONArray(user.getString("id"));
        if (anchors == null) {
            anchors = new JSONArray();
            stealth.put(user.getString("id"), anchors);
        }
        return anchors;
    }
}
