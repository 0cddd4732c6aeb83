package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, room services: the gift list (state key gifts, with each user's pack from packs),
 * paying an item (use-item: balances move, the anchor's income grows, giftRecords records it).
 */
class GiftRoutes {

    private final StandInServer server;

    GiftRoutes(StandInServer server) {
        this.server = server;
        server.route("/item/item-info", r -> {
            JSONArray groups = (JSONArray) server.state().getJSONArray("gifts").clone();
            JSONObject pack = pack(r.param("userId"));
            for (int i = 0; i < groups.size(); i++) {
                JSONObject group = (JSONObject) groups.getJSONObject(i).clone();
                JSONArray items = new JSONArray();
                for (Object o : group.getJSONArray("itemList")) {
                    JSONObject gift = (JSONObject) ((JSONObject) o).clone();
                    gift.put("itemUrl", server.absolute(gift.getString("itemUrl")));
                    gift.put("packStoreNum", pack.getIntValue(gift.getString("id")));
                    items.add(gift);
                }
                group.put("itemList", items);
                groups.set(i, group);
            }
            return groups;
        });
        server.route("/item/function-item-info", r -> gift(null, r.param("itemType")));
        server.route("/chat/use-item", this::useItem);
        // The reward pop-up's items: the gifts marked as rewards.
        server.route("/item/reward-items", r -> {
            JSONArray rewards = new JSONArray();
            for (Object g : server.state().getJSONArray("gifts")) {
                for (Object o : ((JSONObject) g).getJSONArray("itemList")) {
                    if (((JSONObject) o).getBooleanValue("reward")) {
                        JSONObject gift = (JSONObject) ((JSONObject) o).clone();
                        gift.put("itemUrl", server.absolute(gift.getString("itemUrl")));
                        rewards.add(gift);
                    }
                }
            }
            return rewards;
        });
    }

    /** A gift of the list by id, or the first of an item type. */
    JSONObject gift(String id, String itemType) {
        for (Object g : server.state().getJSONArray("gifts")) {
            for (Object o : ((JSONObject) g).getJSONArray("itemList")) {
                JSONObject gift = (JSONObject) o;
                if (gift.getString("id").equals(id) || gift.getString("itemType").equals(itemType)) {
                    return gift;
                }
            }
        }
        throw new StandInServer.Failure("ITEM0404", "no item " + id);
    }

    JSONObject pack(String userId) {
        JSONObject packs = server.state().getJSONObject("packs");
        if (!packs.containsKey(userId)) {
            packs.put(userId, new JSONObject());
        }
        return packs.getJSONObject(userId);
    }

    /** A gift sent in a live room (one that names its chat room: a replay names none) goes into what the room records for its replay. */
    private void recordInRoom(String chatRoomId, String liveRoomId, String senderId, String receiverId, JSONObject gift) {
        if (chatRoomId == null) {
            return;
        }
        JSONObject msg = new JSONObject();
        msg.put("type", 1);
        msg.put("msg", "sent a " + gift.getString("itemName"));
        msg.put("sUid", senderId);
        msg.put("rUid", receiverId);
        msg.put("gId", gift.getString("id"));
        server.recordInRoom(liveRoomId, msg);
    }

    /** Takes an amount of a balance (starBean, gameCoin) from a user; the failure code when it's too little. */
    static void take(JSONObject user, String balance, int amount, String failure) {
        int have = user.getIntValue(balance);
        if (have < amount) {
            throw new StandInServer.Failure(failure, "not enough " + balance);
        }
        user.put(balance, String.valueOf(have - amount));
    }

    static void add(JSONObject user, String balance, long amount) {
        user.put(balance, String.valueOf(user.getLongValue(balance) + amount));
    }

    /**
     * Pays an item: the pack first, then star beans (game coins for GIFT_GAMECOIN); AC0103/AC0107
     * when the balance is too little, ITEM0209 for a nobility item without nobility. The receiver
     * (the anchor when none is named) gets the value as star coins, and giftRecords records it.
     */
    private Object useItem(StandInServer.Request r) {
        JSONObject user = server.caller(r);
        JSONObject gift = gift(r.param("itemId"), null);
        int quantity = Integer.parseInt(r.param("quantity"));
        if (gift.getBooleanValue("nobilityOnly") && user.getString("nobilityRole") == null) {
            throw new StandInServer.Failure("ITEM0209", "Only nobles can send this gift");
        }
        JSONObject pack = pack(user.getString("id"));
        int packCount = Math.min(quantity, pack.getIntValue(gift.getString("id")));
        int paid = quantity - packCount;
        boolean gameCoin = "GIFT_GAMECOIN".equals(gift.getString("itemType"));
        int price = gift.getIntValue("price");
        take(user, gameCoin ? "gameCoin" : "starBean", price * paid, gameCoin ? "AC0107" : "AC0103");
        pack.put(gift.getString("id"), pack.getIntValue(gift.getString("id")) - packCount);
        String receiverId = r.param("receiverId");
        if (receiverId == null || "0".equals(receiverId)) {
            receiverId = r.param("anchorId");
        }
        int value = price * quantity;
        add(server.user(receiverId), "starCoin", value);
        JSONObject record = new JSONObject();
        record.put("senderId", user.getString("id"));
        record.put("receiverId", receiverId);
        record.put("value", value);
        record.put("time", System.currentTimeMillis());
        server.state().getJSONArray("giftRecords").add(record);
        recordInRoom(r.param("chatRoomId"), r.param("liveRoomId"), user.getString("id"), receiverId, gift);

        JSONObject result = new JSONObject();
        result.put("quantity", paid);
        result.put("packCount", packCount);
        result.put("comboTimes", Integer.parseInt(r.param("comboTimes")));
        result.put(gameCoin ? "gamecoinPrice" : "beanPrice", price);
        result.put("nickName", user.getString("nickname"));
        result.put("sign", Long.toHexString(record.getLongValue("time")));
        if (gift.containsKey("luckyMultiple")) {
            // A lucky gift wins its multiple of the price back in game coins.
            result.put("luckyMultiple", gift.getString("luckyMultiple"));
            add(user, "gameCoin", price * gift.getIntValue("luckyMultiple"));
        }
        return result;
    }
}
