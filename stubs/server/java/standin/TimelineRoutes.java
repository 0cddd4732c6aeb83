package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in server, timeline area: posts (state "posts"), their comments ("comments") and praise,
 * a user's media lists and live sign, and the topics ("topics") that posts name as "#name#".
 */
class TimelineRoutes {

    static final String SCHEME = "startlive://startlive";
    private static final int PAGE_SIZE = 10;
    private static final int COMMENT_PAGE_SIZE = 20;

    private final StandInServer server;
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    TimelineRoutes(StandInServer server) {
        this.server = server;
        server.route("/timeline/list", r -> list(r));
        server.route("/timeline/detail", r -> detail(post(r.param("timelineId")), server.caller(r).getString("id")));
        server.route("/timeline/current-live-info", r -> liveInfo(r.param("publisherId")));
        server.route("/timeline/post-timeline", r -> {
            JSONObject post = new JSONObject();
            String id = String.valueOf(nextId.incrementAndGet());
            post.put("id", id);
            post.put("userId", server.caller(r).getString("id"));
            for (String key : new String[]{"mediaType", "message", "picUrl", "videoUrl", "title", "city", "liveRoomId"}) {
                post.put(key, r.param(key));
            }
            String pics = r.param("picUrl");
            post.put("coverUrl", pics == null ? null : pics.split(",")[0]);
            if ("REPLAY".equals(post.getString("mediaType")) && post.getString("videoUrl") == null) {
                // A replay plays what the server recorded of the room's stream.
                post.put("videoUrl", "/h5/video/replay" + post.getString("liveRoomId") + ".mp4");
            }
            post.put("postTime", System.currentTimeMillis());
            post.put("praisers", new JSONArray());
            post.put("status", "PASS");
            JSONObject topic = topicOf(r.param("message"));
            if (topic != null) {
                topic.put("hotScore", topic.getIntValue("hotScore") + 1);
            }
            posts().put(id, post);
            return null;
        });
        server.route("/timeline/del-timeline", r -> {
            JSONObject post = post(r.param("timelineId"));
            if (!post.getString("userId").equals(server.caller(r).getString("id"))) {
                throw new StandInServer.Failure("TL0403", "not your post");
            }
            posts().remove(post.getString("id"));
            return null;
        });
        server.route("/timeline/praise", r -> {
            JSONArray praisers = post(r.param("timelineId")).getJSONArray("praisers");
            String userId = server.caller(r).getString("id");
            praisers.remove(userId);
            if ("enable".equals(r.param("operType"))) {
                praisers.add(userId);
            }
            return null;
        });
        server.route("/timeline/share", r -> {
            JSONObject post = post(r.param("timelineId"));
            post.put("shareTimes", post.getIntValue("shareTimes") + 1);
            return null;
        });
        server.route("/timeline/comments", r -> comments(r.param("timelineId"), Integer.parseInt(r.param("page"))));
        server.route("/timeline/post-comment", r -> {
            JSONObject post = post(r.param("timelineId"));
            String message = filter(r.param("message") == null ? "" : r.param("message").trim());
            if (message.isEmpty()) {
                throw new StandInServer.Failure("TL0400", "empty comment");
            }
            if (r.param("replyTo") != null) {
                message = "@" + server.user(r.param("replyTo")).getString("nickname") + " " + message;
            }
            JSONObject comment = new JSONObject();
            comment.put("id", String.valueOf(nextId.incrementAndGet()));
            comment.put("timelineId", post.getString("id"));
            comment.put("commenterId", server.caller(r).getString("id"));
            comment.put("replyTo", r.param("replyTo"));
            comment.put("message", message);
            comment.put("postTime", System.currentTimeMillis());
            server.state().getJSONArray("comments").add(comment);
            // The post's owner finds the comment among its COMMENT messages (ImRoutes' /message/list).
            String ownerId = post.getString("userId");
            if (!ownerId.equals(comment.getString("commenterId"))) {
                JSONObject notice = new JSONObject();
                notice.put("type", "COMMENT");
                notice.put("title", server.caller(r).getString("nickname"));
                notice.put("content", message);
                notice.put("href", SCHEME + "/dynamicdetail?id=" + post.getString("id") + "&mediaType=" + post.getString("mediaType"));
                notice.put("createTime", String.valueOf(comment.getLongValue("postTime")));
                notice.put("read", false);
                JSONObject messages = server.state().getJSONObject("messages");
                if (!messages.containsKey(ownerId)) {
                    messages.put(ownerId, new JSONArray());
                }
                messages.getJSONArray(ownerId).add(notice);
            }
            return null;
        });
        server.route("/timeline/del-comment", r -> {
            String userId = server.caller(r).getString("id");
            for (Object o : server.state().getJSONArray("comments")) {
                JSONObject comment = (JSONObject) o;
                if (comment.getString("id").equals(r.param("commentId"))) {
                    // The commenter, or the owner of the post, may delete a comment.
                    if (!userId.equals(comment.getString("commenterId"))
                            && !userId.equals(post(comment.getString("timelineId")).getString("userId"))) {
                        throw new StandInServer.Failure("TL0403", "not your comment");
                    }
                    server.state().getJSONArray("comments").remove(comment);
                    return null;
                }
            }
            throw new StandInServer.Failure("TL0404", "no comment " + r.param("commentId"));
        });
        server.route("/timeline/live-replay-script", r -> replayScript(r.param("liveRoomId"), Integer.parseInt(r.param("sheet"))));
        server.route("/live/publish-trailer", r -> {
            // A live trailer (state "trailers", which the home reservation widget reads): new, or
            // the caller's trailer with that id edited.
            String userId = server.caller(r).getString("id");
            JSONObject content = com.alibaba.fastjson.JSON.parseObject(r.param("content"));
            JSONArray trailers = server.state().getJSONArray("trailers");
            if (trailers == null) {
                server.state().put("trailers", trailers = new JSONArray());
            }
            JSONObject trailer = null;
            for (Object o : trailers) {
                if (r.param("trailerId") != null && r.param("trailerId").equals(((JSONObject) o).getString("id"))) {
                    trailer = (JSONObject) o;
                }
            }
            if (trailer == null) {
                trailer = new JSONObject();
                trailer.put("id", r.param("trailerId") == null ? String.valueOf(nextId.incrementAndGet()) : r.param("trailerId"));
                trailer.put("anchorId", userId);
                trailer.put("type", "LIVE");
                trailers.add(trailer);
            } else if (!userId.equals(trailer.getString("anchorId"))) {
                throw new StandInServer.Failure("TL0403", "not your trailer");
            }
            trailer.put("content", content);
            trailer.put("title", content.containsKey("contentText") ? content.getString("contentText") : content.getString("linkName"));
            JSONArray images = content.getJSONArray("images");
            trailer.put("coveUrl", images == null || images.isEmpty() ? server.user(userId).getString("avatarUrl") : images.getString(0));
            trailer.put("isLive", Boolean.parseBoolean(r.param("isLive")));
            return null;
        });
        server.route("/topic/hot-topic", r -> topics(""));
        server.route("/topic/search-by-keywords", r -> topics(r.param("keywords")));
    }

    private JSONObject posts() {
        return server.state().getJSONObject("posts");
    }

    private JSONObject post(String id) {
        JSONObject post = id == null ? null : posts().getJSONObject(id);
        if (post == null) {
            throw new StandInServer.Failure("TL0404", "no post " + id);
        }
        return post;
    }

    /** The posts of a publisher of one media type, newest first, a page as DynamicListBean. */
    private JSONObject list(StandInServer.Request r) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : posts().values()) {
            JSONObject post = (JSONObject) o;
            if (post.getString("userId").equals(r.param("publisherId")) && post.getString("mediaType").equals(r.param("mediaType"))) {
                found.add(post);
            }
        }
        found.sort((a, b) -> Long.compare(b.getLongValue("postTime"), a.getLongValue("postTime")));
        int page = Integer.parseInt(r.param("page"));
        JSONArray dataList = new JSONArray();
        for (JSONObject post : found.subList(Math.min(found.size(), page * PAGE_SIZE), Math.min(found.size(), (page + 1) * PAGE_SIZE))) {
            dataList.add(mediaInfo(post));
        }
        JSONObject bean = new JSONObject();
        bean.put("dataList", dataList);
        bean.put("hasNext", found.size() > (page + 1) * PAGE_SIZE);
        return bean;
    }

    /** A post as a list item (UserMediaInfo). */
    JSONObject mediaInfo(JSONObject post) {
        JSONObject info = new JSONObject();
        info.put("mediaId", post.getString("id"));
        info.put("mediaType", post.getString("mediaType"));
        info.put("status", post.getString("status"));
        info.put("coverPicUrl", server.absolute(post.getString("coverUrl")));
        info.put("href", SCHEME + "/dynamicdetail?id=" + post.getString("id") + "&mediaType=" + post.getString("mediaType"));
        info.put("anchorInfo", server.userView(post.getString("userId")));
        info.put("count", post.getJSONArray("praisers").size());
        info.put("title", post.getString("title"));
        info.put("message", post.getString("message"));
        info.put("city", post.getString("city"));
        return info;
    }

    /** A post as DynamicDetailBean, seen by a viewer. */
    private JSONObject detail(JSONObject post, String viewer) {
        JSONObject detail = new JSONObject();
        detail.put("timelineId", post.getString("id"));
        detail.put("userId", post.getString("userId"));
        detail.put("userInfo", server.userView(post.getString("userId")));
        detail.put("mediaType", post.getString("mediaType"));
        detail.put("message", post.getString("message"));
        String pics = post.getString("picUrl") == null ? post.getString("coverUrl") : post.getString("picUrl");
        List<String> full = new ArrayList<>();
        for (String pic : pics == null ? new String[0] : pics.split(",")) {
            full.add(server.absolute(pic));
        }
        detail.put("picUrl", String.join(",", full));
        detail.put("videoUrl", server.absolute(post.getString("videoUrl")));
        detail.put("title", post.getString("title"));
        detail.put("postTime", post.getString("postTime"));
        int comments = 0;
        for (Object o : server.state().getJSONArray("comments")) {
            comments += post.getString("id").equals(((JSONObject) o).getString("timelineId")) ? 1 : 0;
        }
        detail.put("commentCount", comments);
        detail.put("praiseCount", post.getJSONArray("praisers").size());
        detail.put("praised", post.getJSONArray("praisers").contains(viewer) ? 1 : 0);
        detail.put("totalWatchCount", String.valueOf(post.getIntValue("watchCount")));
        detail.put("shareTimes", post.getIntValue("shareTimes"));
        detail.put("status", post.getString("status"));
        JSONObject topic = topicOf(post.getString("message"));
        if (topic != null) {
            detail.put("topicId", topic.getString("topicId"));
            detail.put("topicHref", topicHref(topic));
        }
        String roomId = post.getString("liveRoomId");
        if (roomId != null) {
            detail.put("liveRoomId", roomId);
            JSONObject room = server.state().getJSONObject("liveRooms") == null ? null : server.state().getJSONObject("liveRooms").getJSONObject(roomId);
            if (room != null) {
                detail.put("chatId", room.getString("chatRoomId"));
                detail.put("liveHref", WatchRoutes.liveHref(room));
            }
        }
        return detail;
    }

    /** A page of a post's comments, newest first, as CommentsBean. */
    private JSONObject comments(String timelineId, int page) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : server.state().getJSONArray("comments")) {
            if (timelineId.equals(((JSONObject) o).getString("timelineId"))) {
                found.add(0, (JSONObject) o);
            }
        }
        JSONArray content = new JSONArray();
        for (JSONObject c : found.subList(Math.min(found.size(), page * COMMENT_PAGE_SIZE), Math.min(found.size(), (page + 1) * COMMENT_PAGE_SIZE))) {
            JSONObject item = new JSONObject();
            item.put("commentId", c.getString("id"));
            item.put("commenterId", c.getLongValue("commenterId"));
            item.put("commenter", server.userView(c.getString("commenterId")));
            item.put("message", c.getString("message"));
            item.put("postTime", c.getString("postTime"));
            content.add(item);
        }
        JSONObject bean = new JSONObject();
        bean.put("content", content);
        bean.put("hasNext", found.size() > (page + 1) * COMMENT_PAGE_SIZE);
        return bean;
    }

    /** The live room (liveInfo) and the room sign's link (gameRoomhref) of a publisher, as DynamicLiveInfoBean. */
    private JSONObject liveInfo(String publisherId) {
        JSONObject bean = new JSONObject();
        JSONObject rooms = server.state().getJSONObject("liveRooms");
        for (Object o : rooms == null ? new JSONArray() : rooms.values()) {
            JSONObject room = (JSONObject) o;
            if (publisherId.equals(room.getString("anchorId")) && room.getBooleanValue("live")) {
                JSONObject info = new JSONObject();
                info.put("mediaId", room.getString("id"));
                info.put("mediaType", "LIVE");
                info.put("coverPicUrl", server.absolute(room.getString("coverUrl")));
                info.put("href", WatchRoutes.liveHref(room));
                info.put("anchorInfo", server.userView(publisherId));
                info.put("title", room.getString("title"));
                bean.put("liveInfo", info);
                bean.put("gameRoomhref", info.getString("href"));
            }
        }
        JSONObject gameRooms = server.state().getJSONObject("gameRooms");
        for (Map.Entry<String, Object> e : gameRooms == null ? new JSONObject().entrySet() : gameRooms.entrySet()) {
            if (publisherId.equals(((JSONObject) e.getValue()).getString("ownerId"))) {
                bean.put("gameRoomhref", SCHEME + "/gameRoom?password=" + e.getKey());
            }
        }
        return bean;
    }

    /**
     * One minute (sheet) of what a live room recorded (state "roomRecords": {roomId: [{time in
     * seconds from the start, type, msg, sUid, rUid, gId}]}), as ReplayCharListBean, with the users
     * and gifts (state "gifts", when served) that its messages name. The app asks for sheet n
     * while it plays minute n - 1 (sheet 0 before it plays).
     */
    private JSONObject replayScript(String liveRoomId, int sheet) {
        JSONObject records = server.state().getJSONObject("roomRecords");
        JSONArray recorded = records == null ? null : records.getJSONArray(liveRoomId);
        JSONArray msgs = new JSONArray();
        JSONArray users = new JSONArray();
        JSONArray gifts = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (Object o : recorded == null ? new JSONArray() : recorded) {
            JSONObject msg = (JSONObject) o;
            if (msg.getIntValue("time") / 60 + 1 != sheet) {
                continue;
            }
            msgs.add(msg);
            for (String key : new String[]{"sUid", "rUid"}) {
                String id = msg.getString(key);
                if (id != null && !seen.contains("u" + id)) {
                    seen.add("u" + id);
                    users.add(server.userView(id));
                }
            }
            String giftId = msg.getString("gId");
            JSONArray groups = server.state().getJSONArray("gifts");
            if (giftId != null && groups != null && !seen.contains("g" + giftId)) {
                seen.add("g" + giftId);
                for (Object g : groups) {
                    for (Object item : ((JSONObject) g).getJSONArray("itemList")) {
                        if (giftId.equals(((JSONObject) item).getString("id"))) {
                            JSONObject gift = (JSONObject) ((JSONObject) item).clone();
                            gift.put("itemUrl", server.absolute(gift.getString("itemUrl")));
                            gifts.add(gift);
                        }
                    }
                }
            }
        }
        JSONObject script = new JSONObject();
        script.put("msgs", msgs);
        script.put("users", users);
        script.put("gifts", gifts);
        return script;
    }

    /** The topic a message starts with as "#name#" (made when new), or null. */
    private JSONObject topicOf(String message) {
        if (message == null || !message.startsWith("#") || message.indexOf('#', 1) < 0) {
            return null;
        }
        String name = message.substring(1, message.indexOf('#', 1));
        JSONArray topics = server.state().getJSONArray("topics");
        for (Object o : topics) {
            if (name.equals(((JSONObject) o).getString("name"))) {
                return (JSONObject) o;
            }
        }
        JSONObject topic = new JSONObject();
        topic.put("topicId", String.valueOf(nextId.incrementAndGet()));
        topic.put("name", name);
        topic.put("tabColor", "6A8AFF");
        topic.put("hotScore", 0);
        topics.add(topic);
        return topic;
    }

    private String topicHref(JSONObject topic) {
        return server.absolute("/h5/topic/index.html?topicId=" + topic.getString("topicId"));
    }

    /** Topics whose name holds the keywords, hottest first, as TopicInfo. */
    private JSONArray topics(String keywords) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : server.state().getJSONArray("topics")) {
            if (((JSONObject) o).getString("name").contains(keywords == null ? "" : keywords)) {
                found.add((JSONObject) o);
            }
        }
        found.sort((a, b) -> Integer.compare(b.getIntValue("hotScore"), a.getIntValue("hotScore")));
        JSONArray list = new JSONArray();
        for (JSONObject topic : found) {
            JSONObject info = new JSONObject();
            info.put("topicName", topic.getString("name"));
            info.put("hotScore", topic.getIntValue("hotScore"));
            info.put("topicHref", topicHref(topic));
            list.add(info);
        }
        return list;
    }

    /** The message with the server's sensitive words starred out. */
    private String filter(String message) {
        for (Object word : server.state().getJSONObject("sensitiveWords").getJSONArray("words")) {
            message = message.replace(word.toString(), "*".repeat(word.toString().length()));
        }
        return message;
    }
}
