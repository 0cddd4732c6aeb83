package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server, going live: the prop games and the cover before a live, creating a live (a room
 * in liveRooms that viewers can enter), a fresh push address, ending a live with its stats, link
 * mic (the room's meeting) and guest cameras (the room's guests).
 */
class GoLiveRoutes {

    private final StandInServer server;

    GoLiveRoutes(StandInServer server) {
        this.server = server;
        server.route("/item/prelive-game-items", r -> server.state().getJSONArray("preliveGameItems"));
        server.route("/content/live-cover", r -> cover(r.param("userId")));
        server.route("/content/modify-live-cover", r -> {
            server.state().getJSONObject("liveCovers").put(server.caller(r).getString("id"), r.param("coverPicUrl"));
            return cover(r.param("userId"));
        });
        server.route("/live/create-live", this::create);
        // A fresh push address: the anchor's, or a guest's own camera (then listed with its pull address).
        server.route("/live/flush-live-url", r -> {
            JSONObject data = new JSONObject();
            JSONObject guest = guest(r);
            if (guest != null) {
                String stream = r.param("liveRoomId") + "-" + guest.getString("userId");
                guest.put("pullUrl", "rtmp://127.0.0.1/live/" + stream);
                data.put("pushUrl", pushUrl(stream));
                return data;
            }
            JSONObject room = ownRoom(r);
            room.put("pushUrl", pushUrl(room.getString("id")));
            data.put("pushUrl", room.getString("pushUrl"));
            return data;
        });
        // The anchor ends the live; a guest (invited by the link with tag=1) leaves it.
        server.route("/live/finish-live", r -> {
            JSONObject guest = guest(r);
            if (guest != null) {
                liveRoom(r.param("liveRoomId")).getJSONObject("guests").remove(guest.getString("userId"));
                return guestEnd(guest);
            }
            return finish(ownRoom(r));
        });
        server.route("/live/join-live-for-guest", r -> {
            JSONObject room = liveRoom(r.param("liveRoomId"));
            String userId = server.caller(r).getString("id");
            JSONObject guest = new JSONObject();
            guest.put("userId", userId);
            guest.put("since", System.currentTimeMillis());
            room.getJSONObject("guests").put(userId, guest);
            return liveInfo(room);
        });
        server.route("/live/list-guests", r -> {
            JSONObject room = liveRoom(r.param("liveRoomId"));
            JSONArray cameras = new JSONArray();
            cameras.add(camera(room.getString("anchorId"), room.getString("pullUrl"), 1));
            for (Object o : room.getJSONObject("guests").values()) {
                JSONObject guest = (JSONObject) o;
                if (guest.getString("pullUrl") != null) {
                    cameras.add(camera(guest.getString("userId"), guest.getString("pullUrl"), 2));
                }
            }
            return cameras;
        });
        server.route("/live/guest-exit-push", r -> {
            JSONObject guest = guest(r);
            if (guest == null) {
                throw new StandInServer.Failure("LV0404", "not a guest of this live");
            }
            guest.remove("pullUrl");
            return guestEnd(guest);
        });
        // Link mic: a viewer's application (a noble's privilege), its cancel, the anchor's yes; the
        // room hears each as notice 48 (operation 1 apply, 2 cancel, 3 joined) from the viewer, and the
        // end of the link (4) from whoever ended it.
        server.route("/live/meeting/apply", r -> {
            JSONObject caller = server.caller(r);
            if (caller.getString("nobilityRole") == null) {
                throw new StandInServer.Failure("LV31", "Link mic is a privilege of nobles");
            }
            JSONObject room = liveRoom(r.param("liveRoomId"));
            JSONArray applicants = room.getJSONObject("meeting").getJSONArray("applyList");
            applicants.remove(caller.getString("id"));
            applicants.add(caller.getString("id"));
            linkMic(room, caller.getString("id"), 1);
            return "true";
        });
        server.route("/live/meeting/cancel", r -> {
            String userId = server.caller(r).getString("id");
            JSONObject room = liveRoom(r.param("liveRoomId"));
            room.getJSONObject("meeting").getJSONArray("applyList").remove(userId);
            linkMic(room, userId, 2);
            return "true";
        });
        server.route("/live/meeting/agree", r -> {
            JSONObject meeting = ownRoom(r).getJSONObject("meeting");
            if (!meeting.getJSONArray("applyList").remove(r.param("userId"))) {
                throw new StandInServer.Failure("LV32", "This user no longer applies");
            }
            meeting.put("meetingUserId", r.param("userId"));
            linkMic(ownRoom(r), r.param("userId"), 3);
            return "true";
        });
        server.route("/live/meeting/finish", r -> {
            JSONObject room = liveRoom(r.param("liveRoomId"));
            room.getJSONObject("meeting").remove("meetingUserId");
            linkMic(room, server.caller(r).getString("id"), 4);
            return null;
        });
    }

    /** A live room with its link-mic meeting and its guests (kept by this area), made on first use. */
    private static JSONObject withMeetingAndGuests(JSONObject room) {
        if (!room.containsKey("meeting")) {
            JSONObject meeting = new JSONObject();
            meeting.put("roomName", "meeting" + room.getString("id"));
            meeting.put("roomToken", Long.toHexString(System.nanoTime()));
            meeting.put("applyList", new JSONArray());
            room.put("meeting", meeting);
            room.put("guests", new JSONObject());
        }
        return room;
    }

    /** A live room's link-mic meeting (made on first use) as LiveInfo's meetingRoom: with the applicants' user views. */
    static JSONObject meetingRoom(StandInServer server, JSONObject room) {
        JSONObject meeting = (JSONObject) withMeetingAndGuests(room).getJSONObject("meeting").clone();
        JSONArray applicants = new JSONArray();
        for (Object id : meeting.getJSONArray("applyList")) {
            applicants.add(server.userView((String) id));
        }
        meeting.put("applyList", applicants);
        return meeting;
    }

    /** The caller as a guest of the request's live room; null when the caller isn't one. */
    private JSONObject guest(StandInServer.Request r) {
        JSONObject room = liveRooms().getJSONObject(r.param("liveRoomId"));
        return room == null ? null : withMeetingAndGuests(room).getJSONObject("guests").getJSONObject(server.caller(r).getString("id"));
    }

    private JSONObject guestEnd(JSONObject guest) {
        JSONObject end = new JSONObject();
        end.put("duration", (int) ((System.currentTimeMillis() - guest.getLongValue("since")) / 1000));
        return end;
    }

    private JSONObject camera(String userId, String pullUrl, int type) {
        JSONObject user = server.userView(userId);
        JSONObject camera = new JSONObject();
        camera.put("userId", userId);
        camera.put("nickname", user.getString("nickname"));
        camera.put("avatarUrl", user.getString("avatarUrl"));
        camera.put("pullUrl", pullUrl);
        camera.put("type", type);
        return camera;
    }

    private JSONObject liveRoom(String liveRoomId) {
        JSONObject room = liveRooms().getJSONObject(liveRoomId);
        if (room == null || !room.getBooleanValue("live")) {
            throw new StandInServer.Failure("LV0404", "no such live room");
        }
        return withMeetingAndGuests(room);
    }

    private void linkMic(JSONObject room, String userId, int operation) {
        Map<String, Object> notice = new HashMap<>();
        notice.put("messageType", 48);
        notice.put("operation", operation);
        notice.put("senderInfo", server.userView(userId));
        server.postToRoom(room.getString("chatRoomId"), notice);
    }

    private JSONObject cover(String userId) {
        JSONObject data = new JSONObject();
        data.put("userId", userId);
        data.put("coverPicUrl", server.absolute(server.state().getJSONObject("liveCovers").getString(userId)));
        return data;
    }

    /** A new room for the caller, live from now, as LiveInfo with its push address. */
    private Object create(StandInServer.Request r) {
        String anchorId = server.caller(r).getString("id");
        JSONObject rooms = liveRooms();
        int id = 3001;
        while (rooms.containsKey(String.valueOf(id))) {
            id++;
        }
        String roomId = String.valueOf(id);
        JSONObject room = new JSONObject();
        room.put("id", roomId);
        room.put("anchorId", anchorId);
        room.put("title", r.param("title"));
        room.put("location", r.param("location"));
        room.put("canGift", Boolean.parseBoolean(r.param("canGift")));
        room.put("coverUrl", server.state().getJSONObject("liveCovers").getString(anchorId));
        room.put("pullUrl", "rtmp://127.0.0.1/live/" + roomId);
        room.put("pushUrl", pushUrl(roomId));
        room.put("chatRoomId", "cr" + roomId);
        room.put("live", true);
        room.put("startTime", System.currentTimeMillis());
        room.put("audience", new JSONArray());
        for (String list : new String[]{"managers", "guards", "blacklist"}) {
            room.put(list, new JSONArray());
        }
        room.put("fullScreenV", true);
        rooms.put(roomId, room);
        return liveInfo(withMeetingAndGuests(room));
    }

    /** A room as LiveInfo parses it. */
    JSONObject liveInfo(JSONObject room) {
        JSONObject info = new JSONObject();
        info.put("id", room.getIntValue("id"));
        info.put("pushUrl", room.getString("pushUrl"));
        info.put("title", room.getString("title"));
        info.put("location", room.getString("location"));
        info.put("canGift", room.getBooleanValue("canGift"));
        info.put("chatId", room.getString("chatRoomId"));
        info.put("globalChatRoomId", server.state().getJSONObject("globalConfig").getString("globalChatRoomId"));
        JSONObject anchor = server.userView(room.getString("anchorId"));
        anchor.put("pullUrl", room.getString("pullUrl"));
        info.put("anchorInfo", anchor);
        info.put("liveUserInfo", new JSONArray(java.util.Collections.singletonList(anchor)));
        info.put("meetingRoom", meetingRoom(server, room));
        JSONArray audience = room.getJSONArray("audience");
        info.put("audienceCount", audience == null ? 0 : audience.size());
        return info;
    }

    /** The live room of the request's liveRoomId, which the caller must be the anchor of. */
    JSONObject ownRoom(StandInServer.Request r) {
        JSONObject room = liveRooms().getJSONObject(r.param("liveRoomId"));
        if (room == null || !room.getString("anchorId").equals(server.caller(r).getString("id"))) {
            throw new StandInServer.Failure("LV0404", "no such live room");
        }
        return withMeetingAndGuests(room);
    }

    /** Ends a live: the room is no longer live; the answer is LiveEndInfo. */
    private Object finish(JSONObject room) {
        long start = room.getLongValue("startTime");
        room.put("live", false);
        int contribution = 0;
        JSONArray records = server.state().getJSONArray("giftRecords");
        for (int i = 0; records != null && i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (room.getString("anchorId").equals(record.getString("receiverId")) && record.getLongValue("time") >= start) {
                contribution += record.getIntValue("value");
            }
        }
        JSONObject end = new JSONObject();
        end.put("duration", (int) ((System.currentTimeMillis() - start) / 1000));
        end.put("audienceCount", room.getJSONArray("audience").size());
        end.put("receivedContribution", contribution);
        return end;
    }

    private JSONObject liveRooms() {
        JSONObject rooms = server.state().getJSONObject("liveRooms");
        if (rooms == null) {
            rooms = new JSONObject();
            server.state().put("liveRooms", rooms);
        }
        return rooms;
    }

    /** A push address that expires (e, unix seconds) after the seed's pushUrlLifetime, as Qiniu's do. */
    private String pushUrl(String roomId) {
        long expiry = System.currentTimeMillis() / 1000 + server.state().getLongValue("pushUrlLifetime");
        return "rtmp://127.0.0.1/live/" + roomId + "?e=" + expiry + "&token=" + Long.toHexString(System.nanoTime());
    }
}
