package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in server, watch area: entering and leaving live rooms (state key liveRooms), the room's
 * panel (state key livePanels: {roomId: [web panels]}) and audience, following anchors, the
 * viewer's end screen.
 */
class WatchRoutes {

    private final StandInServer server;

    WatchRoutes(StandInServer server) {
        this.server = server;
        // The room's services beside it.
        new GiftRoutes(server);
        new RechargeRoutes(server);
        new RedpackRoutes(server);
        new TaskRoutes(server);
        server.route("/live/enter-live-by-userid", r -> enter(roomOf(r.param("anchorUserId")), r.param("audienceUserId")));
        server.route("/live/enter-live", r -> enter(room(r.param("liveRoomId")), r.param("userId")));
        server.route("/live/exit-live-room", r -> {
            JSONObject room = room(r.param("liveRoomId"));
            room.getJSONArray("audience").remove(r.param("userId"));
            audienceChanged(server, room.getString("chatRoomId"), room.getJSONArray("audience"));
            return null;
        });
        // A game room's panels are its open game's; a live room's are seeded.
        server.route("/live/pannel-layout", r -> {
            JSONObject panel = new JSONObject();
            JSONArray seeded;
            JSONObject game = GameRoomRoutes.withLiveRoomId(server, r.param("liveRoomId"));
            if (game != null) {
                seeded = server.state().getJSONObject("gamePanels").getJSONArray(game.getString("gameId"));
            } else {
                panel.put("liveCountTimer", room(r.param("liveRoomId")).getIntValue("liveCountTimer"));
                seeded = server.state().getJSONObject("livePanels").getJSONArray(r.param("liveRoomId"));
            }
            JSONArray webs = new JSONArray();
            for (int i = 0; seeded != null && i < seeded.size(); i++) {
                JSONObject web = (JSONObject) seeded.getJSONObject(i).clone();
                web.put("url", server.absolute(web.getString("url")));
                webs.add(web);
            }
            panel.put("webPannels", webs);
            return panel;
        });
        // A game room's audience is found by its live room id, as its panels are.
        server.route("/live/list-audience-rank", r -> {
            JSONObject game = GameRoomRoutes.withLiveRoomId(server, r.param("liveRoomId"));
            return users((game != null ? game : room(r.param("liveRoomId"))).getJSONArray("audience"));
        });
        server.route("/home/recommend-Lives", r -> {
            JSONArray lives = new JSONArray();
            for (Object o : new TreeMap<>(server.state().getJSONObject("liveRooms")).values()) {
                JSONObject room = (JSONObject) o;
                if (room.getBooleanValue("live") && lives.size() < Integer.parseInt(r.param("number"))) {
                    JSONObject live = new JSONObject();
                    live.put("mediaId", room.getString("id"));
                    live.put("mediaType", "LIVE");
                    live.put("title", room.getString("title"));
                    live.put("coverPicUrl", server.absolute(room.getString("coverUrl")));
                    live.put("href", liveHref(room));
                    live.put("count", room.getJSONArray("audience").size());
                    live.put("anchorInfo", server.userView(room.getString("anchorId")));
                    lives.add(live);
                }
            }
            return lives;
        });
        server.route("/user/user-permissions", r -> {
            JSONObject permission = new JSONObject();
            permission.put("supervisorPermission", server.user(r.param("userId")).getBooleanValue("supervisorPermission"));
            return permission;
        });
        server.route("/user/user-info-with-auth", r -> withAuth(r.param("userId"), r.param("anchorId"), r.param("operatorId")));
        server.route("/live/kick-user", r -> {
            JSONObject room = room(r.param("roomId"));
            if (!canManage(r.param("kickerId"), room.getString("anchorId")) && !r.param("kickerId").equals(r.param("kickedId"))) {
                throw new StandInServer.Failure("LV0403", "no right to put users out");
            }
            room.getJSONArray("audience").remove(r.param("kickedId"));
            if (!room.containsKey("kicked")) {
                room.put("kicked", new JSONArray());
            }
            room.getJSONArray("kicked").add(r.param("kickedId"));
            return null;
        });
        server.route("/live/finishLiveByAdmin", r -> {
            if (!server.user(r.param("adminUserId")).getBooleanValue("supervisorPermission")) {
                throw new StandInServer.Failure("LV0403", "not a supervisor");
            }
            room(r.param("liveRoomId")).put("live", false);
            return null;
        });
        // The lists of the audience dialog: the anchor's live room's audience, guards and managers.
        server.route("/live-audience/spectator-get", r -> {
            JSONArray ids = new JSONArray();
            for (Object o : server.state().getJSONObject("liveRooms").values()) {
                JSONObject room = (JSONObject) o;
                if (room.getBooleanValue("live") && r.param("anchorId").equals(room.getString("anchorId"))) {
                    ids.addAll(room.getJSONArray("audience"));
                }
            }
            return audienceUsers(ids);
        });
        server.route("/live-audience/defend-get", r -> {
            JSONArray ids = new JSONArray();
            JSONArray guards = server.state().getJSONObject("guards").getJSONArray(r.param("anchorId"));
            for (int i = 0; guards != null && i < guards.size(); i++) {
                ids.add(guards.getJSONObject(i).getString("userId"));
            }
            return audienceUsers(ids);
        });
        server.route("/live-audience/newmanager-get", r -> audienceUsers(ids("roomManagers", r.param("anchorId"))));
        // The room's value-added services, and its parking lot: the mounts of the users in the room.
        server.route("/privilege/live-column-list", r -> {
            JSONArray columns = new JSONArray();
            for (Object o : server.state().getJSONArray("privilegeColumns")) {
                JSONObject column = (JSONObject) ((JSONObject) o).clone();
                column.put("iconUrl", server.absolute(column.getString("iconUrl")));
                columns.add(column);
            }
            return columns;
        });
        server.route("/equip/park/list", r -> {
            JSONArray cars = new JSONArray();
            JSONObject mounts = server.state().getJSONObject("mounts");
            for (Object id : room(r.param("roomId")).getJSONArray("audience")) {
                if (mounts.containsKey(id) && cars.size() < Integer.parseInt(r.param("rows"))) {
                    JSONObject car = new JSONObject();
                    car.put("picUrl", server.absolute(mounts.getJSONObject((String) id).getString("picUrl")));
                    car.put("userInfo", server.userView((String) id));
                    cars.add(car);
                }
            }
            return cars;
        });
    }

    /** A room by its id; LV0404 when there is none. */
    JSONObject room(String roomId) {
        JSONObject room = roomId == null ? null : server.state().getJSONObject("liveRooms").getJSONObject(roomId);
        if (room == null) {
            throw new StandInServer.Failure("LV0404", "no live room " + roomId);
        }
        return room;
    }

    /** Notices 24 and 12 to a room's chat room: its audience as a join update (userInfos, as ChatPresenter reads them), and its online count. */
    static void audienceChanged(StandInServer server, String chatRoomId, JSONArray audience) {
        List<Object> users = new ArrayList<>();
        for (Object id : audience) {
            JSONObject join = new JSONObject();
            join.put("userInfo", server.userView(String.valueOf(id)));
            users.add(join);
        }
        Map<String, Object> update = new HashMap<>();
        update.put("messageType", 24);
        update.put("userInfos", users);
        server.postToRoom(chatRoomId, update);
        Map<String, Object> online = new HashMap<>();
        online.put("messageType", 12);
        online.put("onlineCount", audience.size());
        server.postToRoom(chatRoomId, online);
    }

    /** The link that opens a room, as the app reads it: the anchor's user id. */
    static String liveHref(JSONObject room) {
        return "startlive://startlive/live?uid=" + room.getString("anchorId");
    }

    /** An anchor's room, the live one first. */
    JSONObject roomOf(String anchorId) {
        JSONObject found = null;
        for (Object o : server.state().getJSONObject("liveRooms").values()) {
            JSONObject room = (JSONObject) o;
            if (anchorId.equals(room.getString("anchorId")) && (found == null || room.getBooleanValue("live"))) {
                found = room;
            }
        }
        if (found == null) {
            throw new StandInServer.Failure("LV0404", "no live room of " + anchorId);
        }
        return found;
    }

    JSONArray follows(String userId) {
        JSONObject follows = server.state().getJSONObject("follows");
        if (!follows.containsKey(userId)) {
            follows.put(userId, new JSONArray());
        }
        return follows.getJSONArray(userId);
    }

    JSONArray users(JSONArray ids) {
        JSONArray users = new JSONArray();
        for (Object id : ids) {
            users.add(server.userView((String) id));
        }
        return users;
    }

    /** Users as the audience dialog lists them, each with whether it is in a live room now. */
    private JSONArray audienceUsers(JSONArray ids) {
        JSONArray users = users(ids);
        for (int i = 0; i < users.size(); i++) {
            boolean online = false;
            for (Object o : server.state().getJSONObject("liveRooms").values()) {
                online |= ((JSONObject) o).getBooleanValue("live") && ((JSONObject) o).getJSONArray("audience").contains(ids.get(i));
            }
            users.getJSONObject(i).put("online", online);
        }
        return users;
    }

    /** The ids an anchor keeps under a key of the state (roomManagers, blacklists). */
    JSONArray ids(String key, String anchorId) {
        JSONObject lists = server.state().getJSONObject(key);
        if (!lists.containsKey(anchorId)) {
            lists.put(anchorId, new JSONArray());
        }
        return lists.getJSONArray(anchorId);
    }

    /** Whether a user guards an anchor (state key guards: {anchorId: [{userId, guardDays}]}). */
    boolean guards(String userId, String anchorId) {
        JSONArray guards = server.state().getJSONObject("guards").getJSONArray(anchorId);
        for (int i = 0; guards != null && i < guards.size(); i++) {
            if (userId.equals(guards.getJSONObject(i).getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    /** The anchor, the anchor's room managers and supervisors manage a room. */
    boolean canManage(String userId, String anchorId) {
        return userId.equals(anchorId) || ids("roomManagers", anchorId).contains(userId)
                || server.user(userId).getBooleanValue("supervisorPermission");
    }

    /**
     * A user as the room's user card shows it to an operator: may the operator mute and put the
     * user out (not the anchor, nor a user whose nobility prevents it).
     */
    private JSONObject withAuth(String userId, String anchorId, String operatorId) {
        JSONObject user = server.userView(userId);
        boolean guarded = guards(userId, anchorId);
        user.put("guardedAnchor", guarded);
        boolean prevented = userId.equals(anchorId);
        for (Object o : server.state().getJSONArray("nobilityConfig")) {
            JSONObject nobility = (JSONObject) o;
            if (nobility.getString("role").equals(user.getString("nobilityRole")) || guarded && "GUARD".equals(nobility.getString("role"))) {
                prevented |= nobility.getJSONArray("privilegeList").toString().contains("CODE_PREVENT_KICK");
            }
        }
        boolean manager = canManage(operatorId, anchorId) && !userId.equals(operatorId);
        user.put("showAuthIcon", manager);
        user.put("shutupAuth", manager && !prevented);
        user.put("getoutAuth", manager && !prevented);
        return user;
    }

    /** A viewer enters: LV14 when the anchor's blacklist holds the viewer, LV03 when the room isn't live. */
    private JSONObject enter(JSONObject room, String userId) {
        if (ids("blacklists", room.getString("anchorId")).contains(userId)) {
            throw new StandInServer.Failure("LV14", "you were put out of this room");
        }
        if (room.containsKey("kicked") && room.getJSONArray("kicked").contains(userId)) {
            throw new StandInServer.Failure("LV28", "you were put out of this live");
        }
        if (!room.getBooleanValue("live")) {
            throw new StandInServer.Failure("LV03", "the live has ended");
        }
        JSONArray audience = room.getJSONArray("audience");
        if (!userId.equals(room.getString("anchorId"))) {
            if (!audience.contains(userId)) {
                audience.add(userId);
            }
            audienceChanged(server, room.getString("chatRoomId"), audience);
        }
        String anchorId = room.getString("anchorId");
        JSONObject anchor = server.userView(anchorId);
        anchor.put("pullUrl", room.getString("pullUrl"));
        JSONObject info = new JSONObject();
        info.put("id", room.getIntValue("id"));
        info.put("title", room.getString("title"));
        info.put("chatId", room.getString("chatRoomId"));
        info.put("anchorInfo", anchor);
        info.put("liveUserInfo", new JSONArray(java.util.Collections.singletonList(anchor)));
        info.put("audienceCount", audience.size());
        info.put("onlineCount", audience.size());
        info.put("followed", follows(userId).contains(anchorId));
        info.put("guardedAnchor", guards(userId, anchorId));
        info.put("followPromptTime", room.getIntValue("followPromptTime"));
        info.put("canGift", !Boolean.FALSE.equals(room.getBoolean("canGift")));
        info.put("globalChatRoomId", server.state().getJSONObject("globalConfig").getString("globalChatRoomId"));
        int contribution = 0;
        for (Object o : server.state().getJSONArray("giftRecords")) {
            if (anchorId.equals(((JSONObject) o).getString("receiverId"))) {
                contribution += ((JSONObject) o).getIntValue("value");
            }
        }
        info.put("receivedContribution", contribution);
        JSONObject params = new JSONObject();
        params.put("fullScreenV", !Boolean.FALSE.equals(room.getBoolean("fullScreenV")));
        info.put("liveParams", params);
        info.put("meetingRoom", GoLiveRoutes.meetingRoom(server, room));
        return info;
    }
}
