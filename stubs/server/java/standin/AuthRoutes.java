package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Map;

/**
 * Stand-in server, login area: SMS codes (kept in verifyCodes and printed, as the SMS would reach
 * the phone), login by mobile and code (a new number gets a new user), third-party login with its
 * mobile binding (unionAccounts), logout, and the daily login rewards (loginTasks, loginRewards).
 */
class AuthRoutes {

    static final String WRONG_CODE = "AU0403";
    static final String BAD_MOBILE = "AU0400";
    static final String REWARD_TAKEN = "TK0102";

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();

    AuthRoutes(StandInServer server) {
        this.server = server;
        server.route("/auth/req-mobile-verfiycode", r -> {
            String mobile = mobile(r);
            String code = String.format("%06d", random.nextInt(1000000));
            server.state().getJSONObject("verifyCodes").put(mobile, code);
            System.out.println("stand-in SMS to " + mobile + ": verification code " + code);
            return null;
        });
        server.route("/auth/login-by-mobile-verfiycode", r -> login(userByMobile(r, null, null, null)));
        server.route("/auth/req-unionlogin", this::unionLogin);
        server.route("/auth/unionlogin-by-mobile-verfiycode", r -> {
            JSONObject user = userByMobile(r, r.param("nickName"), r.param("headImgUrl"), r.param("sex"));
            server.state().getJSONObject("unionAccounts").put(r.param("thirdPartyCode") + ":" + r.param("thirdPartyId"), user.getString("id"));
            return login(user);
        });
        server.route("/auth/logout", r -> {
            server.state().getJSONObject("tokens").remove(r.param("token"));
            return null;
        });
        server.route("/task/login-task-list", r -> loginTasks(server.caller(r).getString("id")));
        server.route("/task/receive-login-reward", r -> {
            JSONObject user = server.caller(r);
            JSONArray tasks = loginTasks(user.getString("id"));
            JSONObject task = null;
            for (Object o : tasks) {
                if (((JSONObject) o).getString("eventNum").equals(r.param("eventNum"))) {
                    task = (JSONObject) o;
                }
            }
            if (task == null || task.getIntValue("status") != 2) {
                throw new StandInServer.Failure(REWARD_TAKEN, "No reward to take today");
            }
            JSONObject prod = task.getJSONArray("prods").getJSONObject(0);
            String balance = prod.getString("balance");
            user.put(balance, String.valueOf(user.getLongValue(balance) + prod.getLongValue("num")));
            JSONObject taken = loginRecord(user.getString("id"));
            taken.put("days", task.getIntValue("eventNum"));
            taken.put("last", LocalDate.now().toString());
            return null;
        });
    }

    private String mobile(StandInServer.Request r) {
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StandInServer.Failure(BAD_MOBILE, "Please enter a valid phone number");
        }
        return mobile;
    }

    /** The user of the request's mobile, after its code is checked (and used up); a new number makes a new user. */
    private JSONObject userByMobile(StandInServer.Request r, String nickname, String avatarUrl, String sex) {
        String mobile = mobile(r);
        JSONObject codes = server.state().getJSONObject("verifyCodes");
        String code = r.param("verifyCode");
        if (code == null || code.isEmpty() || !code.equals(codes.getString(mobile))) {
            throw new StandInServer.Failure(WRONG_CODE, "Wrong or expired verification code");
        }
        codes.remove(mobile);
        JSONObject users = server.state().getJSONObject("users");
        for (Map.Entry<String, Object> e : users.entrySet()) {
            if (mobile.equals(((JSONObject) e.getValue()).getString("mobile"))) {
                return (JSONObject) e.getValue();
            }
        }
        long id = 10001;
        for (String key : users.keySet()) {
            id = Math.max(id, Long.parseLong(key) + 1);
        }
        JSONObject user = new JSONObject(true);
        user.put("id", String.valueOf(id));
        user.put("nickname", nickname != null ? nickname : "User" + mobile.substring(7));
        user.put("mobile", mobile);
        user.put("male", "1".equals(sex));
        user.put("avatarUrl", avatarUrl != null ? avatarUrl : "/h5/img/avatar.png");
        user.put("signatureText", "");
        JSONObject reputation = new JSONObject();
        reputation.put("level", 1);
        user.put("userReputationInfo", reputation);
        user.put("starBean", "0");
        user.put("starCoin", "0");
        user.put("gameCoin", "0");
        user.put("liveBoundedMobile", true);
        user.put("newUserlivePermission", "VERIFY_DEFAULT");
        users.put(user.getString("id"), user);
        return user;
    }

    /** The user's login-task record in loginRewards: days taken, the day of the last take, the day of the last login. */
    private JSONObject loginRecord(String userId) {
        JSONObject record = server.state().getJSONObject("loginRewards").getJSONObject(userId);
        if (record == null) {
            record = new JSONObject();
            server.state().getJSONObject("loginRewards").put(userId, record);
        }
        return record;
    }

    /** LoginBean: a new token, the IM account and its token in the sign library's encoding (hex of UTF-8), the user. A login counts the day for the login task. */
    private JSONObject login(JSONObject user) {
        String id = user.getString("id");
        loginRecord(id).put("loggedIn", LocalDate.now().toString());
        JSONObject login = new JSONObject();
        login.put("token", server.issueToken(id));
        login.put("imId", id);
        StringBuilder imToken = new StringBuilder();
        for (byte b : ("im-" + id).getBytes(StandardCharsets.UTF_8)) {
            imToken.append(String.format("%02x", b));
        }
        login.put("imToken", imToken.toString());
        login.put("userInfo", server.userView(id));
        return login;
    }

    /**
     * ThirdLoginBean: the provider's account id (WeChat's code stands for its account here) is
     * looked up in unionAccounts; a known one logs in, a new one is asked to bind a mobile.
     */
    private JSONObject unionLogin(StandInServer.Request r) {
        String provider = r.param("thirdPartyCode");
        String accountId = r.param("WX".equals(provider) ? "wxCode" : "QQ".equals(provider) ? "qqOpenId" : "wbUid");
        if (accountId == null || accountId.isEmpty()) {
            throw new StandInServer.Failure("AU0402", "Sign-in was not authorized");
        }
        if ("WX".equals(provider)) {
            accountId = "wx-" + accountId;
        }
        JSONObject bean = new JSONObject();
        String userId = server.state().getJSONObject("unionAccounts").getString(provider + ":" + accountId);
        if (userId != null) {
            bean.put("needMobileValid", false);
            bean.put("loginResponse", login(server.user(userId)));
            return bean;
        }
        bean.put("needMobileValid", true);
        bean.put("nickName", provider + " " + accountId.substring(Math.max(0, accountId.length() - 4)));
        bean.put("headImgUrl", server.absolute("/h5/img/avatar.png"));
        bean.put("sex", "1");
        bean.put("wxOpenId", "WX".equals(provider) ? accountId : null);
        bean.put("wxUid", "WX".equals(provider) ? "uid-" + accountId : null);
        bean.put("qqOpenId", "QQ".equals(provider) ? accountId : null);
        bean.put("wbUid", "WB".equals(provider) ? accountId : null);
        return bean;
    }

    /**
     * The seven days of the login task: days taken so far (loginRewards) are issued (3); the next
     * day can be taken (2) when the user logged in today and took none today; later days are not
     * reached (1). After the seventh day a new round starts.
     */
    private JSONArray loginTasks(String userId) {
        JSONObject taken = server.state().getJSONObject("loginRewards").getJSONObject(userId);
        taken = taken == null ? new JSONObject() : taken;
        int days = taken.getIntValue("days");
        String now = LocalDate.now().toString();
        boolean noneToday = now.equals(taken.getString("last")) || !now.equals(taken.getString("loggedIn"));
        if (days == 7 && !noneToday) {
            days = 0;
        }
        JSONArray tasks = new JSONArray();
        for (Object o : server.state().getJSONArray("loginTasks")) {
            JSONObject task = (JSONObject) ((JSONObject) o).clone();
            int day = task.getIntValue("eventNum");
            task.put("status", day <= days ? 3 : day == days + 1 && !noneToday ? 2 : 1);
            task.put("iconUrl", server.absolute(task.getString("iconUrl")));
            tasks.add(task);
        }
        return tasks;
    }
}
