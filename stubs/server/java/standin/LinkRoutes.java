package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, codes area: invitation codes (inviteCodes {code: owner id}, invitedBy
 * {user id: code}, inviteIgnored [user ids]) and the jump protocols of clipboard share codes
 * (shareCodes {code: protocol}).
 */
class LinkRoutes {

    static final String INVITE_RECORDED = "DI0103";
    static final String INVITE_UNKNOWN = "DI0104";
    static final String SHARE_CODE_UNKNOWN = "CT0404";

    private final StandInServer server;

    LinkRoutes(StandInServer server) {
        this.server = server;
        // "true" while the user has recorded no code and has not turned the dialog away.
        server.route("/home/invitecode-switch", r -> {
            String id = r.param("userId");
            return !invitedBy().containsKey(id) && !server.state().getJSONArray("inviteIgnored").contains(id);
        });
        server.route("/user/record-invitecode", r -> {
            String id = server.caller(r).getString("id");
            String code = r.param("inviteCode");
            if (invitedBy().containsKey(id)) {
                throw new StandInServer.Failure(INVITE_RECORDED, "An invitation code is already recorded");
            }
            String owner = server.state().getJSONObject("inviteCodes").getString(code);
            if (owner == null || owner.equals(id)) {
                throw new StandInServer.Failure(INVITE_UNKNOWN, "Unknown invitation code");
            }
            invitedBy().put(id, code);
            return null;
        });
        server.route("/user/is-bundled-invitecode", r -> invitedBy().containsKey(server.caller(r).getString("id")));
        server.route("/user/cancel-record-invitecode", r -> {
            server.state().getJSONArray("inviteIgnored").add(server.caller(r).getString("id"));
            return null;
        });
        server.route("/content/get-jump-protocol", r -> {
            JSONObject protocol = server.state().getJSONObject("shareCodes").getJSONObject(r.param("code"));
            if (protocol == null) {
                throw new StandInServer.Failure(SHARE_CODE_UNKNOWN, "This share code is not valid");
            }
            JSONObject answer = (JSONObject) protocol.clone();
            answer.put("coverUrl", server.absolute(answer.getString("coverUrl")));
            return answer;
        });
    }

    private JSONObject invitedBy() {
        return server.state().getJSONObject("invitedBy");
    }
}
