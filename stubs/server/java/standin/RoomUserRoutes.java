package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, an anchor's own lists of users: room managers (up to the seeded limit, RM0001
 * beyond it) and the black list. Kept as {anchorId: [userIds]} under roomManagers and blacklists.
 */
class RoomUserRoutes {

    private final StandInServer server;

    RoomUserRoutes(StandInServer server) {
        this.server = server;
        server.route("/user/room-managers", r -> {
            JSONObject list = new JSONObject();
            list.put("data", users(ids("roomManagers", anchor(r)), true));
            return list;
        });
        server.route("/user/add-room-manager", r -> {
            JSONArray managers = ids("roomManagers", anchor(r));
            String userId = server.user(r.param("userId")).getString("id");
            if (!managers.contains(userId)) {
                if (managers.size() >= server.state().getIntValue("roomManagerLimit")) {
                    throw new StandInServer.Failure("RM0001", "room manager limit reached");
                }
                managers.add(userId);
            }
            return null;
        });
        server.route("/user/remove-room-manager", r -> ids("roomManagers", anchor(r)).remove(r.param("userId")));
        server.route("/user/is-room-manager", r -> ids("roomManagers", r.param("anchorId")).contains(r.param("userId")));
        server.route("/user/blacklist", r -> users(ids("blacklists", anchor(r)), false));
        server.route("/user/add-blacklist", r -> {
            JSONArray list = ids("blacklists", anchor(r));
            String userId = server.user(r.param("userId")).getString("id");
            if (!list.contains(userId)) {
                list.add(userId);
            }
            return null;
        });
        server.route("/user/remove-blacklist", r -> ids("blacklists", anchor(r)).remove(r.param("userId")));
    }

    /** The anchor whose list a request changes or reads: the caller, who may only touch their own. */
    private String anchor(StandInServer.Request r) {
        String caller = server.caller(r).getString("id");
        String anchorId = r.param("anchorId");
        if (anchorId != null && !anchorId.equals(caller)) {
            throw new StandInServer.Failure("AU0403", "not your room");
        }
        return caller;
    }

    private JSONArray ids(String key, String anchorId) {
        JSONObject lists = server.state().getJSONObject(key);
        if (lists == null) {
            lists = new JSONObject();
            server.state().put(key, lists);
        }
        JSONArray ids = lists.getJSONArray(anchorId);
        if (ids == null) {
            ids = new JSONArray();
            lists.put(anchorId, ids);
        }
        return ids;
    }

    private JSONArray users(JSONArray ids, boolean managers) {
        JSONArray users = new JSONArray();
        for (Object id : ids) {
            JSONObject user = server.userView((String) id);
            if (managers) {
                user.put("manager", true);
            }
            users.add(user);
        }
        return users;
    }
}
