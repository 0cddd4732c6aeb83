package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** Stand-in server, user area: a user's info with counts computed from the follow set, and the game player info. */
class UserRoutes {

    private final StandInServer server;

    UserRoutes(StandInServer server) {
        this.server = server;
        server.route("/user/user-info", r -> info(r.param("userId")));
        server.route("/gamehall/gamehall-playerInfo", r -> {
            JSONObject player = new JSONObject();
            player.put("gamesMoney", server.user(r.param("userId")).getIntValue("gameCoin"));
            return player;
        });
    }

    /** A user as /user/user-info answers: the record with its fans and followed counts from the follow set. */
    JSONObject info(String userId) {
        JSONObject user = server.userView(userId);
        JSONObject follows = server.state().getJSONObject("follows");
        JSONArray own = follows.getJSONArray(userId);
        int fans = 0;
        for (Map.Entry<String, Object> e : follows.entrySet()) {
            if (((JSONArray) e.getValue()).contains(userId)) {
                fans++;
            }
        }
        user.put("fansCount", String.valueOf(fans));
        user.put("followedCount", String.valueOf(own == null ? 0 : own.size()));
        user.putIfAbsent("guardedMeCount", "0");
        return user;
    }
}
