package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in server, stealth: hiding from the contribution lists of the anchors one has sent gifts
 * to (giftRecords), bought at the server's price (openPrices, type 2) in star beans. Hidden anchors
 * are kept as {userId: [anchorIds]} under contribStealth; status 2 is hidden, 0 shown.
 */
class StealthRoutes {

    private static final int HIDDEN = 2;
    private static final int SHOWN = 0;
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
                anchor.put("hide", hidden(user).contains(anchorId));
                anchors.add(anchor);
            }
            return anchors;
        });
        server.route("/contrib/stealth-status", r -> hidden(server.caller(r)).contains(r.param("anchorId")) ? HIDDEN : SHOWN);
        server.route("/contrib/stealth-buy", r -> {
            // The price is the server's own; the one the client sends is not taken.
            JSONObject user = server.caller(r);
            JSONArray hidden = hidden(user);
            String anchorId = server.user(r.param("anchorId")).getString("id");
            if (!Boolean.parseBoolean(r.param("enable"))) {
                hidden.remove(anchorId);
                return SHOWN;
            }
            if (!hidden.contains(anchorId)) {
                AccountRoutes.take(user, "starBean", server.state().getJSONObject("openPrices").getIntValue(STEALTH_PRICE_TYPE));
                hidden.add(anchorId);
            }
            return HIDDEN;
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

    private JSONArray hidden(JSONObject user) {
        JSONObject stealth = server.state().getJSONObject("contribStealth");
        if (stealth == null) {
            stealth = new JSONObject();
            server.state().put("contribStealth", stealth);
        }
        JSONArray hidden = stealth.getJSONArray(user.getString("id"));
        if (hidden == null) {
            hidden = new JSONArray();
            stealth.put(user.getString("id"), hidden);
        }
        return hidden;
    }
}
