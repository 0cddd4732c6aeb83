package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, recharge in the room (state key rechargeGoods): the game-coin goods. The
 * star-bean goods, the exchanges and the deposit orders are the wallet's (WalletRoutes).
 */
class RechargeRoutes {

    RechargeRoutes(StandInServer server) {
        JSONObject goods = server.state().getJSONObject("rechargeGoods");
        server.route("/config/gamecoin-good", r -> goods.getJSONArray("gameCoin"));
    }
}
