package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, daily tasks in live rooms (state keys dailyTasks, dailyTasksReceived): a WATCH
 * task is done while the user is in a live room's audience, a GIFT task counts the user's gift
 * records; a done task's reward is taken once (star beans).
 */
class TaskRoutes {

    private final StandInServer server;

    TaskRoutes(StandInServer server) {
        this.server = server;
        server.route("/act/day-task/get-list", r -> {
            JSONArray list = new JSONArray();
            for (Object o : server.state().getJSONArray("dailyTasks")) {
                list.add(view((JSONObject) o, r.param("userId")));
            }
            return list;
        });
        server.route("/act/day-task/finish-task", r -> {
            JSONObject user = server.caller(r);
            for (Object o : server.state().getJSONArray("dailyTasks")) {
                JSONObject task = (JSONObject) o;
                if (task.getString("taskId").equals(r.param("taskId"))) {
                    if (view(task, user.getString("id")).getIntValue("status") != 1) {
                        throw new StandInServer.Failure("TASK0101", "This task's reward can't be taken");
                    }
                    received(user.getString("id")).add(task.getIntValue("taskId"));
                    GiftRoutes.add(user, "starBean", task.getIntValue("rewardBeans"));
                    JSONObject done = new JSONObject();
                    done.put("reward", task.getString("reward"));
                    done.put("countTime", 0);
                    return done;
                }
            }
            throw new StandInServer.Failure("TASK0404", "no task " + r.param("taskId"));
        });
    }

    private JSONArray received(String userId) {
        JSONObject all = server.state().getJSONObject("dailyTasksReceived");
        if (!all.containsKey(userId)) {
            all.put(userId, new JSONArray());
        }
        return all.getJSONArray(userId);
    }

    /** A task as the list shows it to a user: finishNum, and status 0 unfinished, 1 done, 2 reward taken. */
    private JSONObject view(JSONObject task, String userId) {
        int done = 0;
        if ("WATCH".equals(task.getString("kind"))) {
            for (Object o : server.state().getJSONObject("liveRooms").values()) {
                done |= ((JSONObject) o).getJSONArray("audience").contains(userId) ? 1 : 0;
            }
        } else {
            // Today's gifts only: a daily task.
            long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            for (Object o : server.state().getJSONArray("giftRecords")) {
                JSONObject record = (JSONObject) o;
                done += userId.equals(record.getString("senderId")) && record.getLongValue("time") >= today ? 1 : 0;
            }
        }
        JSONObject view = (JSONObject) task.clone();
        int total = task.getIntValue("totalNum");
        view.put("finishNum", Math.min(done, total));
        view.put("status", received(userId).contains(task.getIntValue("taskId")) ? 2 : done >= total ? 1 : 0);
        return view;
    }
}
