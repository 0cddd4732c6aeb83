package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, account area: the caller's profile (nickname with its fee, signature, avatar,
 * photos), settings, and the OSS credentials that point uploads at this server's object store.
 */
class AccountRoutes {

    /** At most this many photos beside the avatar, as the profile screen has slots. */
    private static final int MAX_PHOTOS = 5;

    private final StandInServer server;

    AccountRoutes(StandInServer server) {
        this.server = server;
        server.route("/user/nickname-log", r -> {
            JSONObject log = new JSONObject();
            log.put("changeFee", nicknameFee(server.caller(r)));
            return log;
        });
        server.route("/user/update-user-info", this::updateInfo);
        server.route("/user/settings", r -> {
            JSONObject user = server.caller(r);
            JSONObject settings = new JSONObject();
            settings.put("receiveLiveNotice", !Boolean.FALSE.equals(user.getBoolean("receiveLiveNotice")));
            settings.put("openEnterHiding", user.getBooleanValue("openEnterHiding"));
            settings.put("enterHiding", user.getBooleanValue("enterHiding"));
            return settings;
        });
        server.route("/user/update-live-notice", r -> {
            server.caller(r).put("receiveLiveNotice", Boolean.parseBoolean(r.param("receiveLiveNotice")));
            return null;
        });
        server.route("/user/photo/add", r -> {
            JSONArray photos = photos(server.caller(r));
            if (photos.size() >= MAX_PHOTOS) {
                throw new StandInServer.Failure("UP0001", "at most " + MAX_PHOTOS + " photos");
            }
            JSONObject photo = new JSONObject();
            photo.put("id", "p" + Long.toHexString(System.nanoTime()));
            photo.put("imageUrl", r.param("imageUrl"));
            photos.add(photo);
            return photo;
        });
        server.route("/user/photo/update", r -> {
            photo(server.caller(r), r.param("id")).put("imageUrl", r.param("imageUrl"));
            return null;
        });
        server.route("/user/photo/delete", r -> {
            JSONObject user = server.caller(r);
            photos(user).remove(photo(user, r.param("id")));
            return null;
        });
        server.route("/user/photo/set-avatar", r -> {
            // The photo becomes the avatar and the old avatar takes its place among the photos.
            JSONObject user = server.caller(r);
            JSONObject photo = photo(user, r.param("id"));
            String avatar = user.getString("avatarUrl");
            user.put("avatarUrl", photo.getString("imageUrl"));
            photo.put("imageUrl", server.absolute(avatar));
            return null;
        });
        server.route("/user/req-bind-verfiycode", r -> {
            JSONObject user = server.caller(r);
            String mobile = mobile(r.param("mobile"));
            if ("UNBIND".equals(r.param("operate")) ? !mobile.equals(user.getString("mobile")) : mobileTaken(mobile)) {
                throw new StandInServer.Failure("AU0104", "UNBIND".equals(r.param("operate"))
                        ? "this number is not linked to you" : "this number is already linked");
            }
            return sendCode(mobile);
        });
        server.route("/user/bind-mobile", r -> {
            JSONObject user = server.caller(r);
            String mobile = mobile(r.param("mobile"));
            checkCode(mobile, r.param("verifyCode"));
            user.put("mobile", mobile);
            user.put("liveBoundedMobile", true);
            return null;
        });
        server.route("/user/unbind-mobile", r -> {
            JSONObject user = server.caller(r);
            checkCode(mobile(r.param("mobile")), r.param("verifyCode"));
            user.remove("mobile");
            user.put("liveBoundedMobile", false);
            return null;
        });
        server.route("/user/bind-info", r -> {
            JSONObject user = server.caller(r);
            JSONArray rows = new JSONArray();
            for (String platform : new String[]{"MOBILE", "WEIXIN", "QQ", "WEIBO"}) {
                String bizId = "MOBILE".equals(platform) ? user.getString("mobile") : user.getString("bind" + platform);
                JSONObject row = new JSONObject();
                row.put("platform", platform);
                row.put("bizId", bizId);
                row.put("binding", bizId != null);
                rows.add(row);
            }
            return rows;
        });
        server.route("/user/identity-verify", r -> {
            JSONObject user = server.caller(r);
            if (user.getString("mobile") == null) {
                String mobile = mobile(r.param("mobile"));
                checkCode(mobile, r.param("verifyCode"));
                user.put("mobile", mobile);
                user.put("liveBoundedMobile", true);
            }
            if (r.param("realName") == null || r.param("realName").isEmpty()
                    || r.param("idCard") == null || r.param("idCard").length() != 18 || r.param("idCardImage") == null) {
                throw new StandInServer.Failure("ID0101", "name, id number and id card picture are needed");
            }
            JSONObject identity = new JSONObject();
            identity.put("realName", r.param("realName"));
            identity.put("idCard", r.param("idCard"));
            identity.put("idCardImage", r.param("idCardImage"));
            user.put("identity", identity);
            user.put("newUserlivePermission", "VERIFY_ING");
            return null;
        });
        server.route("/ali-sts/oss-st", r -> {
            server.caller(r);
            // The address the app builds from the endpoint and the key names the object it put.
            JSONObject credential = new JSONObject();
            credential.put("accessKeyId", "standin");
            credential.put("accessKeySecret", "standin");
            credential.put("securityToken", "standin");
            JSONObject sts = new JSONObject();
            sts.put("credential", credential);
            sts.put("endpoint", ObjectStore.endpoint());
            sts.put("cdnEndpoint", ObjectStore.endpoint());
            sts.put("bucket", ObjectStore.BUCKET);
            return sts;
        });
    }

    /** A mobile number as the server takes it: 11 digits, 13 to 19 first. */
    private static String mobile(String mobile) {
        if (mobile == null || !mobile.matches("1[3-9][0-9]{9}")) {
            throw new StandInServer.Failure("AU0102", "malformed mobile number");
        }
        return mobile;
    }

    /** Makes a code for a number, keeps it and prints it, as the SMS would reach the phone. */
    private Object sendCode(String mobile) {
        String code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
        codes().put(mobile, code);
        System.out.println("stand-in SMS to " + mobile + ": verify code " + code);
        return null;
    }

    /** Checks and uses up the code sent to a number; AU0103 when it is wrong. */
    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes().getString(mobile))) {
            throw new StandInServer.Failure("AU0103", "wrong verify code");
        }
        codes().remove(mobile);
    }

    private JSONObject codes() {
        JSONObject codes = server.state().getJSONObject("verifyCodes");
        if (codes == null) {
            codes = new JSONObject();
            server.state().put("verifyCodes", codes);
        }
        return codes;
    }

    private boolean mobileTaken(String mobile) {
        for (Object o : server.state().getJSONObject("users").values()) {
            if (mobile.equals(((JSONObject) o).getString("mobile"))) {
                return true;
            }
        }
        return false;
    }

    /** The first nickname change is free; each later one costs the seeded fee. */
    private int nicknameFee(JSONObject user) {
        return user.getIntValue("nicknameChanges") == 0 ? 0 : server.state().getIntValue("nicknameFee");
    }

    private Object updateInfo(StandInServer.Request r) {
        JSONObject user = server.caller(r);
        String nickname = r.param("nickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) {
                throw new StandInServer.Failure("US0101", "the nickname is empty");
            }
            int fee = nicknameFee(user);
            take(user, "starBean", fee);
            user.put("nickname", nickname.trim());
            user.put("nicknameChanges", user.getIntValue("nicknameChanges") + 1);
        }
        if (r.param("signatureText") != null) {
            user.put("signatureText", r.param("signatureText"));
        }
        if (r.param("avatarUrl") != null) {
            user.put("avatarUrl", r.param("avatarUrl"));
        }
        return null;
    }

    /** Takes an amount from one of the user's balances; AC0103 when it is too little. */
    static void take(JSONObject user, String balance, long amount) {
        long have = user.getLongValue(balance);
        if (have < amount) {
            throw new StandInServer.Failure("AC0103", "not enough balance");
        }
        user.put(balance, String.valueOf(have - amount));
    }

    private static JSONArray photos(JSONObject user) {
        JSONArray photos = user.getJSONArray("photoList");
        if (photos == null) {
            photos = new JSONArray();
            user.put("photoList", photos);
        }
        return photos;
    }

    private static JSONObject photo(JSONObject user, String id) {
        for (Object o : photos(user)) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.Failure("UP0404", "no photo " + id);
    }
}
