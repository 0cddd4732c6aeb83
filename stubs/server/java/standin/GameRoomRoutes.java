package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in server, password game rooms (the rooms of gameRooms, by password): entering one, its
 * heartbeat, leaving, closing it, and its owner's camera. A moment after the owner is in the room's
 * chat room, the game control starts his push (38 with the push address) and tells the viewers
 * (39 with the pull address, and the panels); stopping the stream ends it (39, operation 0).
 */
class GameRoomRoutes {

    private final StandInServer server;
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in game control");
        thread.setDaemon(true);
        return thread;
    });

    GameRoomRoutes(StandInServer server) {
        this.server = server;
        server.route("/gameRoom/enter-game-room-by-password", this::enter);
        server.route("/gameRoom/keep-heart-beat", r -> {
            JSONObject room = byLiveRoomId(r.param("liveRoomId"));
            room.getJSONObject("heartbeats").put(server.caller(r).getString("id"), System.currentTimeMillis());
            return null;
        });
        // Leaving a room that is closed (or was never entered) leaves nothing.
        server.route("/gameRoom/exit-game-room", r -> {
            JSONObject room = withLiveRoomId(server, r.param("liveRoomId"));
            if (room != null) {
                room.getJSONArray("audience").remove(server.caller(r).getString("id"));
                room.put("audienceCount", room.getJSONArray("audience").size());
                WatchRoutes.audienceChanged(server, room.getString("chatRoomId"), room.getJSONArray("audience"));
            }
            return null;
        });
        server.route("/gameRoom/close-game-room", this::close);
        server.route("/room/stop-stream", r -> {
            JSONObject room = byLiveRoomId(r.param("roomId"));
            owner(room, r);
            room.put("pushing", false);
            server.postToRoom(room.getString("chatRoomId"), notice(39, "pullUrl", room.getString("pullUrl"), 0));
            return null;
        });
        server.route("/chat/finish-item", r -> {
            JSONObject room = byLiveRoomId(r.param("roomId"));
            owner(room, r);
            webControls(room, 0);
            room.remove("gameId");
            return null;
        });
    }

    /** The open game rooms by password (seeded). */
    private JSONObject rooms() {
        return server.state().getJSONObject("gameRooms");
    }

    /** Enters the room of a password as LiveInfo (the owner as its anchor); the owner's entering starts the push. */
    private Object enter(StandInServer.Request r) {
        String userId = server.caller(r).getString("id");
        JSONObject room = rooms().getJSONObject(r.param("password"));
        if (room == null) {
            throw new StandInServer.Failure("GR0404", "No open game room has this password");
        }
        if (!room.containsKey("liveRoomId")) {
            String password = room.getString("roomPassword");
            int opened = server.state().getIntValue("gameRoomsOpened") + 1;
            server.state().put("gameRoomsOpened", opened);
            room.put("liveRoomId", String.valueOf(6000 + opened));
            room.put("chatRoomId", "gr" + password);
            room.put("pullUrl", "rtmp://127.0.0.1/game/" + password);
            room.put("startTime", System.currentTimeMillis());
            room.put("audience", new JSONArray());
            room.put("heartbeats", new JSONObject());
        }
        String ownerId = room.getString("ownerId");
        if (ownerId.equals(userId)) {
            String pushUrl = room.getString("pullUrl") + "?key=" + Long.toHexString(System.nanoTime());
            room.put("pushing", true);
            room.put("pushUrl", pushUrl);
        } else {
            if (!room.getJSONArray("audience").contains(userId)) {
                room.getJSONArray("audience").add(userId);
                room.put("audienceCount", room.getJSONArray("audience").size());
            }
            WatchRoutes.audienceChanged(server, room.getString("chatRoomId"), room.getJSONArray("audience"));
        }
        JSONObject info = new JSONObject();
        info.put("id", room.getIntValue("liveRoomId"));
        info.put("title", room.getString("roomName"));
        info.put("chatId", room.getString("chatRoomId"));
        info.put("globalChatRoomId", server.state().getJSONObject("globalConfig").getString("globalChatRoomId"));
        JSONObject owner = server.userView(ownerId);
        owner.put("pullUrl", room.getBooleanValue("pushing") ? room.getString("pullUrl") : null);
        info.put("anchorInfo", owner);
        info.put("audienceCount", room.getIntValue("audienceCount"));
        info.put("onlineCount", room.getIntValue("audienceCount"));
        return info;
    }

    /**
     * A member's entering a chat room: for the owner of a room whose push waits for him, a moment
     * later its address (38), the pull address for the viewers (39) and the game's panels (19).
     */
    void entered(String chatRoomId, String account) {
        later.schedule(() -> {
            String pushUrl = null;
            JSONObject waiting = null;
            synchronized (server.state()) {
                for (Object o : rooms().values()) {
                    JSONObject room = (JSONObject) o;
                    if (chatRoomId.equals(room.getString("chatRoomId")) && account.equals(room.getString("ownerId"))) {
                        pushUrl = (String) room.remove("pushUrl");
                        waiting = room;
                    }
                }
            }
            if (pushUrl != null) {
                server.postToRoom(chatRoomId, notice(38, "pushUrl", pushUrl, 1));
                server.postToRoom(chatRoomId, notice(39, "pullUrl", waiting.getString("pullUrl"), 1));
                webControls(waiting, 1);
            }
        }, 1, TimeUnit.SECONDS);
    }

    /** Closes a room (its owner or a super admin): the password no longer opens it; the answer is LiveEndInfo. */
    private Object close(StandInServer.Request r) {
        JSONObject room = byLiveRoomId(r.param("liveRoomId"));
        JSONObject caller = server.caller(r);
        if (!caller.getBooleanValue("supervisorPermission")) {
            owner(room, r);
        }
        rooms().remove(room.getString("roomPassword"));
        JSONObject end = new JSONObject();
        end.put("duration", (int) ((System.currentTimeMillis() - room.getLongValue("startTime")) / 1000));
        end.put("audienceCount", room.getJSONArray("audience").size());
        end.put("receivedContribution", 0);
        return end;
    }

    private JSONObject byLiveRoomId(String liveRoomId) {
        JSONObject room = withLiveRoomId(server, liveRoomId);
        if (room == null) {
            throw new StandInServer.Failure("GR0404", "No open game room has this id");
        }
        return room;
    }

    /** The open game room of a live room id, or null. */
    static JSONObject withLiveRoomId(StandInServer server, String liveRoomId) {
        for (Object o : server.state().getJSONObject("gameRooms").values()) {
            if (String.valueOf(liveRoomId).equals(((JSONObject) o).getString("liveRoomId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private void owner(JSONObject room, StandInServer.Request r) {
        if (!room.getString("ownerId").equals(server.caller(r).getString("id"))) {
            throw new StandInServer.Failure("GR0403", "Only the room's owner can do this");
        }
    }

    /** Notices 19: the game control opens (1) or closes (0) the web panels of the room's game. */
    private void webControls(JSONObject room, int operation) {
        JSONArray panels = server.state().getJSONObject("gamePanels").getJSONArray(room.getString("gameId"));
        for (int i = 0; panels != null && i < panels.size(); i++) {
            JSONObject web = (JSONObject) panels.getJSONObject(i).clone();
            web.put("url", server.absolute(web.getString("url")));
            Map<String, Object> extension = new HashMap<>();
            extension.put("messageType", 19);
            extension.put("web", web);
            extension.put("operation", operation);
            server.postToRoom(room.getString("chatRoomId"), extension);
        }
    }

    private static Map<String, Object> notice(int type, String key, String url, int operation) {
        Map<String, Object> extension = new HashMap<>();
        extension.put("messageType", type);
        extension.put(key, url);
        extension.put("operation", operation);
        return extension;
    }
}
