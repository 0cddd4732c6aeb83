package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server, private-message area: the senders' info of the conversations, follows, mutual
 * fans and the user search, the system and comment message lists with their unread state, game-coin
 * transfers between two users, and reports.
 */
class ImRoutes {

    static final int PAGE_SIZE = 20;

    private final StandInServer server;

    ImRoutes(StandInServer server) {
        this.server = server;
        server.route("/user/followed-users-info", r -> {
            JSONArray users = new JSONArray();
            for (String id : r.param("anchorIds").split(",")) {
                if (server.state().getJSONObject("users").containsKey(id.trim())) {
                    JSONObject user = server.userView(id.trim());
                    user.put("followed", follows(r.param("userId")).contains(id.trim()));
                    users.add(user);
                }
            }
            return users;
        });
        server.route("/user/fans-eachother", r -> {
            String userId = r.param("userId");
            List<Object> mutual = new ArrayList<>();
            for (Object id : follows(userId)) {
                if (follows((String) id).contains(userId)) {
                    mutual.add(fan((String) id, true));
                }
            }
            return page(mutual, Integer.parseInt(r.param("page")));
        });
        server.route("/message/list", r -> {
            List<Object> ofType = new ArrayList<>();
            for (Object o : messages(server.caller(r).getString("id"))) {
                if (r.param("type").equals(((JSONObject) o).getString("type"))) {
                    ofType.add(0, o);
                }
            }
            return page(ofType, Integer.parseInt(r.param("page")));
        });
        server.route("/message/read", r -> {
            for (Object o : messages(server.caller(r).getString("id"))) {
                if (r.param("type").equals(((JSONObject) o).getString("type"))) {
                    ((JSONObject) o).put("read", true);
                }
            }
            return null;
        });
        server.route("/message/unread", r -> {
            JSONObject unread = new JSONObject();
            unread.put("sysMsgArrival", false);
            unread.put("commentsMsgArrival", false);
            for (Object o : messages(server.caller(r).getString("id"))) {
                JSONObject message = (JSONObject) o;
                if (!message.getBooleanValue("read")) {
                    unread.put("SYSTEM".equals(message.getString("type")) ? "sysMsgArrival" : "commentsMsgArrival", true);
                }
            }
            return unread;
        });
        server.route("/transfer/default-config-list", r -> list("transferConfigs"));
        server.route("/transfer/point-to-point", r -> transfer(r));
    }

    /** Moves game coins from the caller to the receiver, within the bounds of the currency's config. */
    private JSONObject transfer(StandInServer.Request r) {
        JSONObject sender = server.caller(r);
        JSONObject receiver = server.user(r.param("receiverUserId"));
        int amount = Integer.parseInt(r.param("transferContNum"));
        JSONObject config = null;
        for (Object o : list("transferConfigs")) {
            if (((JSONObject) o).getString("contType").equals(r.param("contType"))) {
                config = (JSONObject) o;
            }
        }
        if (config == null || amount < config.getIntValue("minContNum") || amount > config.getIntValue("maxContNum")) {
            throw new StandInServer.Failure("TR0400", "amount out of bounds");
        }
        if (sender.getIntValue("gameCoin") < amount) {
            throw new StandInServer.Failure("AC0103", "too little balance");
        }
        sender.put("gameCoin", String.valueOf(sender.getIntValue("gameCoin") - amount));
        receiver.put("gameCoin", String.valueOf(receiver.getIntValue("gameCoin") + amount));
        JSONObject result = new JSONObject();
        result.put("transferContNum", amount);
        return result;
    }

    private JSONArray messages(String userId) {
        JSONArray list = server.state().getJSONObject("messages").getJSONArray(userId);
        return list == null ? new JSONArray() : list;
    }

    private JSONArray follows(String userId) {
        JSONObject follows = server.state().getJSONObject("follows");
        if (!follows.containsKey(userId)) {
            follows.put(userId, new JSONArray());
        }
        return follows.getJSONArray(userId);
    }

    private JSONArray list(String key) {
        if (!server.state().containsKey(key)) {
            server.state().put(key, new JSONArray());
        }
        return server.state().getJSONArray(key);
    }

    private JSONObject fan(String id, boolean followed) {
        JSONObject user = server.userView(id);
        user.put("followed", followed);
        return user;
    }

    /** One page (from 0) of a list, as {content, hasNext}. */
    static JSONObject page(List<Object> all, int page) {
        JSONObject result = new JSONObject();
        int from = Math.min(page * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        result.put("content", new JSONArray(new ArrayList<>(all.subList(from, to))));
        result.put("hasNext", to < all.size());
        return result;
    }
}
