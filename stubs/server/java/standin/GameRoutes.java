package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in server, game hall area: game rooms kept under "gameRooms" by password (created, looked
 * up, the user's open room), the friend radar, the game list and the rooms playing a game, and the
 * game and gift-animation packages that the start downloads, each a zip built from its seeded files.
 */
class GameRoutes {

    private final StandInServer server;
    private final Random random = new Random();

    GameRoutes(StandInServer server) {
        this.server = server;
        JSONObject state = server.state();
        server.route("/gameRoom/create-game-room", r -> {
            String userId = server.caller(r).getString("id");
            String password;
            do {
                password = String.format("%06d", random.nextInt(1000000));
            } while (rooms().containsKey(password));
            JSONObject room = new JSONObject();
            room.put("roomPassword", password);
            room.put("ownerId", userId);
            room.put("roomName", server.user(userId).getString("nickname"));
            room.put("audienceCount", 0);
            rooms().put(password, room);
            return room;
        });
        server.route("/gameRoom/current-created-room", r -> ownRoom(r.param("userId")));
        server.route("/gameRoom/user-current-room", r -> {
            JSONObject room = ownRoom(r.param("userId"));
            if (room == null) {
                return null;
            }
            JSONObject current = new JSONObject();
            current.put("roomId", room.getString("roomPassword"));
            current.put("href", "startlive://startlive/gameRoom?password=" + room.getString("roomPassword"));
            return current;
        });
        server.route("/gameRoom/game-room-extisted", r -> rooms().containsKey(r.param("password")));
        server.route("/user/user-follow-radar", r -> {
            JSONArray followed = state.getJSONObject("follows").getJSONArray(server.caller(r).getString("id"));
            JSONArray radar = new JSONArray();
            JSONObject live = state.getJSONObject("liveRooms");
            for (String id : live == null ? new JSONObject().keySet() : live.keySet()) {
                JSONObject room = live.getJSONObject(id);
                if (room.getBooleanValue("live") && followed != null && followed.contains(room.getString("anchorId"))) {
                    radar.add(friend(room.getString("anchorId"), 1, WatchRoutes.liveHref(room)));
                }
            }
            for (Object o : rooms().values()) {
                JSONObject room = (JSONObject) o;
                if (followed != null && followed.contains(room.getString("ownerId"))) {
                    radar.add(friend(room.getString("ownerId"), 3,
                            "startlive://startlive/gameRoom?password=" + room.getString("roomPassword")));
                }
            }
            return radar;
        });
        server.route("/gamehall/gamehall-games", r -> {
            JSONArray games = new JSONArray();
            for (Object o : state.getJSONArray("games")) {
                JSONObject game = (JSONObject) ((JSONObject) o).clone();
                game.put("gameLogo", server.absolute(game.getString("gameLogo")));
                games.add(game);
            }
            return games;
        });
        server.route("/gamehall/playing-liverooms", r -> {
            JSONArray playing = new JSONArray();
            for (Object o : rooms().values()) {
                if (r.param("gameId").equals(((JSONObject) o).getString("gameId"))) {
                    playing.add(o);
                }
            }
            return playing;
        });
        server.route("/gamehall/gamehall-package", r -> packages("gamePackages", "code", "url"));
        server.route("/item/item-action-info", r -> packages("giftActions", "id", "functionUrl"));
        server.file("/fun/files/", path -> {
            String name = path.substring("/fun/files/".length());
            for (String key : new String[]{"gamePackages", "giftActions"}) {
                for (Object o : state.getJSONArray(key)) {
                    if (name.equals(fileName((JSONObject) o))) {
                        return zip(((JSONObject) o).getJSONObject("files"));
                    }
                }
            }
            return null;
        });
    }

    /** The open game rooms by password (seeded). */
    private JSONObject rooms() {
        return server.state().getJSONObject("gameRooms");
    }

    /** The game room that a user created; null when none is open. */
    private JSONObject ownRoom(String userId) {
        for (Object o : rooms().values()) {
            if (((JSONObject) o).getString("ownerId").equals(userId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject friend(String userId, int roomType, String url) {
        JSONObject friend = new JSONObject();
        friend.put("avatarUrl", server.userView(userId).getString("avatarUrl"));
        friend.put("gameNameUrl", server.absolute("/h5/img/game.png"));
        friend.put("roomType", roomType);
        friend.put("url", url);
        return friend;
    }

    /**
     * A package list: each seeded package with the address of its zip and the zip's md5 (a seeded
     * packageMd5 stands, so a package can carry a wrong one).
     */
    private JSONArray packages(String key, String idKey, String urlKey) {
        JSONArray list = new JSONArray();
        for (Object o : server.state().getJSONArray(key)) {
            JSONObject pkg = (JSONObject) ((JSONObject) o).clone();
            pkg.remove("files");
            pkg.put(urlKey, server.baseUrl("fun") + "/files/" + fileName((JSONObject) o));
            if (!pkg.containsKey("packageMd5")) {
                pkg.put("packageMd5", md5(zip(((JSONObject) o).getJSONObject("files"))));
            }
            list.add(pkg);
        }
        return list;
    }

    private static String fileName(JSONObject pkg) {
        return (pkg.containsKey("code") ? pkg.getString("code") : pkg.getString("id")) + ".zip";
    }

    private static byte[] zip(JSONObject files) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, Object> e : files.entrySet()) {
                ZipEntry entry = new ZipEntry(e.getKey());
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
