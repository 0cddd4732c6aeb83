package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, share area: the share content (title, text, link, picture) built from the post
 * (`posts`), live room (`liveRooms`) or game room (`gameRooms`, by its password) it is for, and the record of a
 * completed share (`shares`).
 */
class ShareRoutes {

    private final StandInServer server;

    ShareRoutes(StandInServer server) {
        this.server = server;
        server.route("/content/share", r -> content(r.param("businessType"), r.param("id")));
        server.route("/content/complete-share", r -> {
            JSONObject share = new JSONObject();
            share.put("shareUserId", server.caller(r).getString("id"));
            share.put("businessType", r.param("businessType"));
            share.put("requestCode", r.param("requestCode"));
            if (!server.state().containsKey("shares")) {
                server.state().put("shares", new JSONArray());
            }
            server.state().getJSONArray("shares").add(share);
            return null;
        });
    }

    private JSONObject content(String type, String id) {
        String key = "timeline".equals(type) ? "posts" : "gameroom".equals(type) ? "gameRooms" : "liveRooms";
        JSONObject store = server.state().getJSONObject(key);
        JSONObject item = store == null || id == null ? null : store.getJSONObject(id);
        if (item == null) {
            throw new StandInServer.Failure("SV0404", "nothing to share: " + type + " " + id);
        }
        JSONObject owner = server.userView(first(item, "userId", "anchorId", "ownerId"));
        String nickname = owner.getString("nickname");
        String text = first(item, "message", "title", "roomName");
        String picture = first(item, "coverUrl", "picUrl");
        JSONObject content = new JSONObject();
        content.put("title", "timeline".equals(type) ? nickname + "'s post"
                : "gameroom".equals(type) ? nickname + "'s game room" : nickname + " is live");
        content.put("content", text == null ? nickname : text);
        content.put("coverUrl", server.absolute(picture == null ? owner.getString("avatarUrl") : picture.split(",")[0]));
        content.put("linkUrl", server.baseUrl("h5") + "/share/" + type + "?id=" + id);
        return content;
    }

    private static String first(JSONObject item, String... names) {
        for (String name : names) {
            if (item.getString(name) != null) {
                return item.getString(name);
            }
        }
        return null;
    }
}
