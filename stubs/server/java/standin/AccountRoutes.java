package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, account area: the OSS credentials that point uploads at this server's object
 * store. (The smallest part of developer C's account routes that publishing needs; C's branch
 * holds the whole class.)
 */
class AccountRoutes {

    private final StandInServer server;

    AccountRoutes(StandInServer server) {
        this.server = server;
        server.route("/ali-sts/oss-st", r -> {
            server.caller(r);
            // A host name (the OSS client sends an IP endpoint no Host header unless told one):
            // the client puts the object at the key's path, where the address that the app builds
            // from the endpoint and the key finds it.
            JSONObject credential = new JSONObject();
            credential.put("accessKeyId", "standin");
            credential.put("accessKeySecret", "standin");
            credential.put("securityToken", "standin");
            JSONObject sts = new JSONObject();
            sts.put("credential", credential);
            sts.put("endpoint", "http://localhost:" + server.getPort());
            sts.put("cdnEndpoint", "http://localhost:" + server.getPort());
            sts.put("bucket", ObjectStore.BUCKET);
            return sts;
        });
    }
}
