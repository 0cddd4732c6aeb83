package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, red packets in live rooms (state keys redpackConfig, redPackets): sending takes
 * the sender's balance, queues the packet in its room and tells a live room's chat room (notice 33);
 * each user opens a packet once, getting an even share of what is left (the last opener all of it).
 */
class RedpackRoutes {

    private final StandInServer server;

    RedpackRoutes(StandInServer server) {
        this.server = server;
        server.route("/redpack/default-config-list", r -> server.state().getJSONArray("redpackConfig"));
        server.route("/redpack/send", this::send);
        server.route("/redpack/queue-by-liveroom", r -> {
            String userId = server.caller(r).getString("id");
            JSONArray queue = new JSONArray();
            for (Object o : packets().values()) {
                JSONObject packet = (JSONObject) o;
                if (packet.getString("liveRoomId").equals(r.param("liveRoomId")) && packet.getIntValue("left") > 0
                        && !packet.getJSONObject("opened").containsKey(userId)) {
                    queue.add(envelope(packet));
                }
            }
            return queue;
        });
        server.route("/redpack/info-by-liveroom", r -> {
            JSONObject packet = packet(r.param("redPackId"));
            JSONObject info = view(packet);
            String mine = packet.getJSONObject("opened").getString(r.param("userId"));
            info.put("userOpened", mine != null);
            info.put("openedNum", mine);
            info.put("packStatus", packet.getIntValue("left") > 0 ? 1 : 2);
            info.put("packMsg", packet.getIntValue("left") > 0 ? null : "All gone");
            return info;
        });
        server.route("/redpack/open", r -> {
            JSONObject user = server.caller(r);
            JSONObject packet = packet(r.param("redpackId"));
            JSONObject opened = packet.getJSONObject("opened");
            if (opened.containsKey(user.getString("id"))) {
                throw new StandInServer.Failure("RP0102", "You have opened this red packet");
            }
            int left = packet.getIntValue("left");
            if (left <= 0) {
                throw new StandInServer.Failure("RP0103", "All gone");
            }
            int shares = packet.getIntValue("quantity") - opened.size();
            int amount = shares == 1 ? left : left / shares;
            packet.put("left", left - amount);
            opened.put(user.getString("id"), String.valueOf(amount));
            GiftRoutes.add(user, balance(packet), amount);
            JSONObject info = view(packet);
            info.put("openedNum", String.valueOf(amount));
            return info;
        });
        // The whole-room (daily) red packet: each user opens it once, getting its share while any is left.
        server.route("/redpack/global/info", r -> {
            JSONObject daily = server.state().getJSONObject("globalRedPack");
            JSONObject info = new JSONObject();
            for (String key : new String[]{"name", "description", "nextActTime"}) {
                info.put(key, daily.getString(key));
            }
            info.put("logoUrl", server.absolute(daily.getString("logoUrl")));
            info.put("contName", daily.getString("contTypeName"));
            String mine = daily.getJSONObject("opened").getString(r.param("userId"));
            info.put("userOpened", mine != null);
            info.put("openedNum", mine);
            info.put("remainder", daily.getIntValue("left") <= 0);
            info.put("packMsg", daily.getIntValue("left") <= 0 ? "All gone for today" : null);
            return info;
        });
        server.route("/redpack/global/open", r -> {
            JSONObject user = server.caller(r);
            JSONObject daily = server.state().getJSONObject("globalRedPack");
            if (daily.getJSONObject("opened").containsKey(user.getString("id"))) {
                throw new StandInServer.Failure("RP0102", "You have opened today's red packet");
            }
            int amount = Math.min(daily.getIntValue("share"), daily.getIntValue("left"));
            if (amount <= 0) {
                throw new StandInServer.Failure("RP0103", "All gone for today");
            }
            daily.put("left", daily.getIntValue("left") - amount);
            daily.getJSONObject("opened").put(user.getString("id"), String.valueOf(amount));
            GiftRoutes.add(user, balance(daily), amount);
            return dailyReceiver(daily, user.getString("id"));
        });
        server.route("/redpack/global/lucky-list", r -> {
            JSONObject daily = server.state().getJSONObject("globalRedPack");
            JSONArray list = new JSONArray();
            for (String id : daily.getJSONObject("opened").keySet()) {
                list.add(dailyReceiver(daily, id));
            }
            return list;
        });
        server.route("/redpack/receiver-list-by-liveroom", r -> {
            JSONObject packet = packet(r.param("redPackId"));
            JSONArray receivers = new JSONArray();
            int best = 0;
            for (Object amount : packet.getJSONObject("opened").values()) {
                best = Math.max(best, Integer.parseInt((String) amount));
            }
            for (String id : packet.getJSONObject("opened").keySet()) {
                JSONObject receiver = new JSONObject();
                int amount = packet.getJSONObject("opened").getIntValue(id);
                receiver.put("userId", Integer.parseInt(id));
                receiver.put("userInfo", server.userView(id));
                receiver.put("acceptNum", amount);
                receiver.put("contType", packet.getString("contType"));
                receiver.put("contName", packet.getString("contName"));
                receiver.put("luckiest", amount == best);
                receivers.add(receiver);
            }
            return receivers;
        });
    }

    private JSONObject packets() {
        return server.state().getJSONObject("redPackets");
    }

    private JSONObject packet(String id) {
        JSONObject packet = id == null ? null : packets().getJSONObject(id);
        if (packet == null) {
            throw new StandInServer.Failure("RP0404", "no red packet " + id);
        }
        return packet;
    }

    /** A packet as the room's queue and its notice (33) carry it. */
    private JSONObject envelope(JSONObject packet) {
        JSONObject envelope = new JSONObject();
        envelope.put("senderInfo", server.userView(packet.getString("senderId")));
        JSONObject info = new JSONObject();
        info.put("redPackId", packet.getString("redPackId"));
        info.put("timeRemaining", 600);
        envelope.put("redEnvelopeInfo", info);
        return envelope;
    }

    private JSONObject dailyReceiver(JSONObject daily, String userId) {
        JSONObject receiver = new JSONObject();
        receiver.put("userId", userId);
        receiver.put("userInfo", server.userView(userId));
        receiver.put("money", daily.getJSONObject("opened").getString(userId));
        receiver.put("contType", daily.getString("contType"));
        receiver.put("contTypeName", daily.getString("contTypeName"));
        receiver.put("redPackId", daily.getString("redPackId"));
        return receiver;
    }

    private static String balance(JSONObject packet) {
        return "GAMECOIN".equals(packet.getString("contType")) ? "gameCoin" : "starBean";
    }

    private static JSONObject view(JSONObject packet) {
        JSONObject info = new JSONObject();
        for (String key : new String[]{"redPackId", "liveRoomId", "contType", "contName", "contNum", "quantity", "wishes"}) {
            info.put(key, packet.get(key));
        }
        return info;
    }

    /** Sends a packet within its config's limits; the balance is taken at once (AC0103/AC0107). */
    private Object send(StandInServer.Request r) {
        JSONObject user = server.caller(r);
        JSONObject config = null;
        for (Object o : server.state().getJSONArray("redpackConfig")) {
            if (((JSONObject) o).getString("contType").equals(r.param("contType"))) {
                config = (JSONObject) o;
            }
        }
        int contNum = Integer.parseInt(r.param("contNum"));
        int quantity = Integer.parseInt(r.param("quantity"));
        if (config == null || quantity < config.getIntValue("minQuantity") || contNum < config.getIntValue("minContNum")
                || contNum > config.getIntValue("maxContNum") || quantity > contNum) {
            throw new StandInServer.Failure("RP0101", "red packet out of limits");
        }
        JSONObject packet = new JSONObject();
        packet.put("redPackId", "rp" + (packets().size() + 1));
        packet.put("liveRoomId", r.param("liveRoomId"));
        packet.put("senderId", user.getString("id"));
        packet.put("contType", config.getString("contType"));
        packet.put("contName", config.getString("contName"));
        packet.put("contNum", contNum);
        packet.put("quantity", quantity);
        packet.put("wishes", r.param("wishes"));
        packet.put("left", contNum);
        packet.put("opened", new JSONObject());
        GiftRoutes.take(user, balance(packet), contNum, "GAMECOIN".equals(packet.getString("contType")) ? "AC0107" : "AC0103");
        packets().put(packet.getString("redPackId"), packet);
        JSONObject room = server.state().getJSONObject("liveRooms").getJSONObject(packet.getString("liveRoomId"));
        if (room != null) {
            JSONObject notice = new JSONObject();
            notice.put("messageType", 33);
            notice.put("redEnvelopes", new JSONArray().fluentAdd(envelope(packet)));
            server.postToRoom(room.getString("chatRoomId"), notice);
        }
        return new JSONObject();
    }
}
