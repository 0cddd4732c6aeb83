package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in server, home area: the template menu and pages, each widget's data built from the users,
 * live rooms, posts and topics, the recent-live reminder, user search, follows, the ranking boards
 * and their H5 pages, the app version and its package, the location report.
 */
class HomeRoutes {

    private final StandInServer server;

    HomeRoutes(StandInServer server) {
        this.server = server;
        JSONObject state = server.state();
        server.route("/template/page", r -> {
            JSONArray pages = new JSONArray();
            JSONArray ids = state.getJSONObject("templateMenus").getJSONArray(r.param("menuId"));
            for (Object id : ids == null ? new JSONArray() : ids) {
                pages.add(page(String.valueOf(id)));
            }
            JSONObject menu = new JSONObject();
            menu.put("pages", pages);
            return menu;
        });
        server.route("/template/widget-data", r -> page(r.param("pageId")));
        server.route("/template/ds", r -> widgetData(r));
        server.route("/message/recent-live", r -> recentLive(r.param("userId")));
        server.route("/user/search-user", r -> search(r));
        server.route("/topic/board-list", r -> {
            JSONArray boards = new JSONArray();
            for (Object o : state.getJSONArray("boards")) {
                JSONObject board = (JSONObject) ((JSONObject) o).clone();
                board.put("tabDefaultHerf", server.absolute(board.getString("tabDefaultHerf")));
                boards.add(board);
            }
            return boards;
        });
        server.route("/config/app-version", r -> {
            JSONObject version = (JSONObject) state.getJSONObject("appVersion").clone();
            version.put("url", server.baseUrl("api") + "/files/start-" + version.getString("versionName") + ".apk");
            return version;
        });
        server.route("/user/report-location", r -> {
            JSONObject location = new JSONObject();
            location.put("longitude", r.param("longitude"));
            location.put("latitude", r.param("latitude"));
            location.put("city", r.param("city"));
            server.caller(r).put("location", location);
            return null;
        });
        // The H5 pages the app opens: plain pages with their title.
        server.file("/h5/", path -> path.endsWith(".html") ? ("<html><head><title>" + path.substring(4)
                + "</title></head><body></body></html>").getBytes(StandardCharsets.UTF_8) : null);
        // The app's package of the version that /config/app-version names.
        server.file("/api/files/start-", path -> ("stand-in package " + path).getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject page(String pageId) {
        JSONObject page = server.state().getJSONObject("templatePages").getJSONObject(pageId);
        if (page == null) {
            throw new StandInServer.Failure("TP0404", "no page " + pageId);
        }
        return page;
    }

    /** One widget's data for one page of it, by its tpCodeId family and its dsCodeName source. */
    private Object widgetData(StandInServer.Request r) {
        String code = r.param("tpCodeId").toLowerCase(Locale.ROOT);
        String source = r.param("dsCodeName");
        Map<String, String> url = new HashMap<>();
        for (String pair : String.valueOf(r.param("url")).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                url.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String callerId = server.caller(r).getString("id");
        JSONObject state = server.state();
        JSONArray items = new JSONArray();
        Object content = items;
        if (code.startsWith("banner")) {
            for (Object o : state.getJSONArray("banners")) {
                items.add(withAbsolute((JSONObject) o, "picUrl"));
            }
        } else if (code.startsWith("section")) {
            for (Object o : state.getJSONArray("sections")) {
                items.add(withAbsolute((JSONObject) o, "url"));
            }
        } else if (code.startsWith("board")) {
            JSONArray ranks = ranks(callerId);
            JSONObject board = new JSONObject();
            board.put("href", "startlive://startlive/boardlist");
            if (code.equals("board_1")) {
                board.put("boardName", "Stars");
                board.put("assitBoardName", "by level");
                board.put("rankBoard", ranks);
                items.add(board);
            } else {
                board.put("picUrl", server.absolute("/h5/img/board.png"));
                board.put("userRankList", ranks);
                content = board;
            }
        } else if (code.startsWith("topic")) {
            for (Object o : state.getJSONArray("topics")) {
                JSONObject topic = (JSONObject) o;
                JSONObject item = new JSONObject();
                String href = server.baseUrl("h5") + "/topic/index.html?topicId=" + topic.getIntValue("topicId");
                item.put("name", topic.getString("name"));
                item.put("tabName", topic.getString("name"));
                item.put("tabColor", topic.getString("tabColor"));
                item.put("topicId", topic.getIntValue("topicId"));
                item.put("webHref", href);
                items.add(item);
            }
        } else if (code.startsWith("reversation")) {
            for (Object o : state.getJSONArray("trailers")) {
                JSONObject trailer = withAbsolute((JSONObject) o, "coveUrl");
                trailer.put("anchorInfo", server.userView(trailer.getString("anchorId")));
                // A trailer published without a time shows the time it is read at.
                trailer.putIfAbsent("startTime", String.valueOf(System.currentTimeMillis()));
                items.add(trailer);
            }
        } else if (code.startsWith("dynamic")) {
            if (!"posts".equals(source)) {
                items.addAll(liveMedia());
            }
            if (!"live".equals(source)) {
                items.addAll(postMedia(url.get("mediaType")));
            }
        }
        JSONObject data = new JSONObject();
        if (content == items) {
            // Lists are paged: "page" from 0, "size" items a page (all when not given).
            int size = Integer.parseInt(url.getOrDefault("size", String.valueOf(Math.max(1, items.size()))));
            int from = Integer.parseInt(url.getOrDefault("page", "0")) * size;
            content = new JSONArray(new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()))));
            data.put("hasNext", from + size < items.size());
        }
        data.put("content", content);
        return data;
    }

    private JSONObject withAbsolute(JSONObject item, String key) {
        JSONObject copy = (JSONObject) item.clone();
        copy.put(key, server.absolute(copy.getString(key)));
        return copy;
    }

    /** The users by reputation level, highest first, with whether the caller follows each. */
    private JSONArray ranks(String callerId) {
        List<JSONObject> users = new ArrayList<>();
        for (String id : server.state().getJSONObject("users").keySet()) {
            users.add(server.userView(id));
        }
        users.sort((a, b) -> level(b) - level(a));
        JSONArray ranks = new JSONArray();
        for (JSONObject user : users) {
            JSONObject rank = new JSONObject();
            rank.put("no", ranks.size() + 1);
            rank.put("userinfo", user);
            rank.put("rankvalue", String.valueOf(level(user)));
            rank.put("followed", followed(callerId, user.getString("id")));
            ranks.add(rank);
        }
        return ranks;
    }

    private static int level(JSONObject user) {
        JSONObject reputation = user.getJSONObject("userReputationInfo");
        return reputation == null ? 0 : reputation.getIntValue("level");
    }

    /** The live rooms now on air, as media items. */
    private List<JSONObject> liveMedia() {
        List<JSONObject> media = new ArrayList<>();
        JSONObject rooms = server.state().getJSONObject("liveRooms");
        for (String id : rooms == null ? new TreeSet<String>() : new TreeSet<>(rooms.keySet())) {
            JSONObject room = rooms.getJSONObject(id);
            if (room.getBooleanValue("live")) {
                JSONObject item = new JSONObject();
                item.put("mediaId", id);
                item.put("mediaType", "LIVE");
                item.put("title", room.getString("title"));
                item.put("coverPicUrl", server.absolute(room.getString("coverUrl")));
                item.put("href", WatchRoutes.liveHref(room));
                item.put("anchorInfo", server.userView(room.getString("anchorId")));
                JSONArray audience = room.getJSONArray("audience");
                item.put("count", audience == null ? 0 : audience.size());
                media.add(item);
            }
        }
        return media;
    }

    /** The stored posts (of the media type when one is given), as media items. */
    private List<JSONObject> postMedia(String mediaType) {
        List<JSONObject> media = new ArrayList<>();
        JSONObject posts = server.state().getJSONObject("posts");
        for (String id : posts == null ? new TreeSet<String>() : new TreeSet<>(posts.keySet())) {
            JSONObject post = posts.getJSONObject(id);
            if (mediaType != null && !mediaType.equals(post.getString("mediaType"))) {
                continue;
            }
            media.add(server.timeline.mediaInfo(post));
        }
        return media;
    }

    /** A reminder of a followed anchor now on air; null when none is. */
    private JSONObject recentLive(String userId) {
        for (JSONObject live : liveMedia()) {
            JSONObject anchor = live.getJSONObject("anchorInfo");
            if (followed(userId, anchor.getString("id"))) {
                JSONObject msg = new JSONObject();
                msg.put("avatarUrl", anchor.getString("avatarUrl"));
                msg.put("title", anchor.getString("nickname"));
                msg.put("content", live.getString("title"));
                msg.put("href", live.getString("href"));
                return msg;
            }
        }
        return null;
    }

    /** The users whose nickname holds the keyword, or whose id is the keyword. */
    private JSONArray search(StandInServer.Request r) {
        String callerId = server.caller(r).getString("id");
        String keyword = String.valueOf(r.param("keyword")).toLowerCase(Locale.ROOT);
        JSONArray found = new JSONArray();
        for (String id : new TreeSet<>(server.state().getJSONObject("users").keySet())) {
            JSONObject user = server.userView(id);
            if (id.equals(keyword) || user.getString("nickname").toLowerCase(Locale.ROOT).contains(keyword)) {
                user.put("followed", followed(callerId, id));
                found.add(user);
            }
        }
        return found;
    }

    private boolean followed(String userId, String anchorId) {
        JSONArray own = server.state().getJSONObject("follows").getJSONArray(userId);
        return own != null && own.contains(anchorId);
    }
}
