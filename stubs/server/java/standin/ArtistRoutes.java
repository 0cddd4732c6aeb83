package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server, artist area: follows and their lists, an anchor's guards, reports of a user, and the contribution
 * ranking summed from the gifts the server recorded (giftRecords).
 */
class ArtistRoutes {

    static final int PAGE_SIZE = 20;
    private static final long DAY = 24L * 3600 * 1000;

    private final StandInServer server;

    ArtistRoutes(StandInServer server) {
        this.server = server;
        server.route("/user/user-followed", r -> followed(r.param("userId")).contains(r.param("anchorId")));
        server.route("/user/follow-anchor", r -> {
            JSONArray own = followed(server.caller(r).getString("id"));
            String anchorId = r.param("anchorId");
            server.user(anchorId);
            if (!own.contains(anchorId)) {
                own.add(anchorId);
            }
            return null;
        });
        server.route("/user/cancle-follow-anchor", r -> {
            followed(server.caller(r).getString("id")).remove(r.param("anchorId"));
            return null;
        });
        server.route("/user/fans", r -> {
            String viewer = server.caller(r).getString("id");
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, Object> e : server.state().getJSONObject("follows").entrySet()) {
                if (((JSONArray) e.getValue()).contains(r.param("userId"))) {
                    ids.add(e.getKey());
                }
            }
            return page(ids, viewer, r.param("page"), null);
        });
        server.route("/user/followings", r -> page(new ArrayList<>(followed(r.param("userId")).toJavaList(String.class)),
                server.caller(r).getString("id"), r.param("page"), null));
        server.route("/guard/guard-me-list", r -> {
            JSONArray guards = server.state().getJSONObject("guards").getJSONArray(r.param("anchorId"));
            List<String> ids = new ArrayList<>();
            Map<String, String> days = new LinkedHashMap<>();
            if (guards != null) {
                for (Object o : guards) {
                    JSONObject guard = (JSONObject) o;
                    ids.add(guard.getString("userId"));
                    days.put(guard.getString("userId"), guard.getString("guardDays"));
                }
            }
            return page(ids, server.caller(r).getString("id"), r.param("page"), days);
        });
        server.route("/user/report", r -> {
            JSONObject report = new JSONObject();
            report.put("reporterId", server.caller(r).getString("id"));
            report.put("userId", server.user(r.param("userId")).getString("id"));
            report.put("reportContent", r.param("reportContent"));
            JSONArray reports = server.state().getJSONArray("reports");
            if (reports == null) {
                server.state().put("reports", reports = new JSONArray());
            }
            reports.add(report);
            return null;
        });
        server.route("/contrib/top10-for-user", r -> contributors(r.param("userId"), r.param("type") == null ? 0 : Integer.parseInt(r.param("type"))));
    }

    /** The ids a user follows (the list in the follow set, made when missing). */
    private JSONArray followed(String userId) {
        JSONObject follows = server.state().getJSONObject("follows");
        JSONArray own = follows.getJSONArray(userId);
        if (own == null) {
            own = new JSONArray();
            follows.put(userId, own);
        }
        return own;
    }

    /** One page of users as FollowingsOrFansBean: {content: [user + followed by the viewer], hasNext}. */
    private JSONObject page(List<String> ids, String viewer, String pageParam, Map<String, String> guardDays) {
        int page = pageParam == null ? 0 : Integer.parseInt(pageParam);
        JSONArray content = new JSONArray();
        for (int i = page * PAGE_SIZE; i < Math.min(ids.size(), (page + 1) * PAGE_SIZE); i++) {
            JSONObject user = server.userView(ids.get(i));
            user.put("followed", followed(viewer).contains(ids.get(i)));
            if (guardDays != null) {
                user.put("guardDays", guardDays.get(ids.get(i)));
            }
            content.add(user);
        }
        JSONObject bean = new JSONObject();
        bean.put("content", content);
        bean.put("hasNext", ids.size() > (page + 1) * PAGE_SIZE);
        return bean;
    }

    /** The top ten senders of gifts to a user: type 0 all time, 1 the last day, 2 the last week. */
    private JSONArray contributors(String userId, int type) {
        long since = type == 1 ? System.currentTimeMillis() - DAY : type == 2 ? System.currentTimeMillis() - 7 * DAY : Long.MIN_VALUE;
        Map<String, Long> sums = new LinkedHashMap<>();
        JSONArray records = server.state().getJSONArray("giftRecords");
        for (Object o : records == null ? new JSONArray() : records) {
            JSONObject record = (JSONObject) o;
            if (userId.equals(record.getString("receiverId")) && record.getLongValue("time") >= since) {
                sums.merge(record.getString("senderId"), record.getLongValue("value"), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Long> e : ranked.subList(0, Math.min(10, ranked.size()))) {
            JSONObject item = new JSONObject();
            item.put("contributor", server.userView(e.getKey()));
            item.put("starCoinCount", String.valueOf(e.getValue()));
            item.put("hide", false);
            list.add(item);
        }
        return list;
    }
}
