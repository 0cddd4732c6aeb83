package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, recharge in the room (state key rechargeGoods): star-bean and game-coin goods,
 * exchanging star beans for game coins (10 game coins a star bean) and back, and deposit orders
 * (state key orders), which the payment stand-ins never pay.
 */
class RechargeRoutes {

    static final int COINS_PER_BEAN = 10;

    RechargeRoutes(StandInServer server) {
        JSONObject goods = server.state().getJSONObject("rechargeGoods");
        server.route("/config/topup-goods-all", r -> goods.getJSONArray("starBean"));
        server.route("/config/gamecoin-good", r -> goods.getJSONArray("gameCoin"));
        server.route("/gamehall/gamehall-cashconfig", r -> goods.getJSONArray("exchange"));
        server.route("/gamehall/gamehall-cashmoney", r -> {
            JSONObject user = server.caller(r);
            for (Object o : goods.getJSONArray("exchange")) {
                JSONObject item = (JSONObject) o;
                if (item.getString("id").equals(r.param("id"))) {
                    GiftRoutes.take(user, "starBean", item.getIntValue("starBean"), "AC0103");
                    GiftRoutes.add(user, "gameCoin", item.getIntValue("exchangeInfo"));
                    return null;
                }
            }
            throw new StandInServer.Failure("ITEM0404", "no exchange " + r.param("id"));
        });
        server.route("/gamehall/get-exchange-info", r -> {
            int coins = server.user(r.param("userId")).getIntValue("gameCoin");
            JSONObject info = new JSONObject();
            info.put("startBean", coins / COINS_PER_BEAN);
            info.put("exchangeMXB", String.valueOf(coins / COINS_PER_BEAN * COINS_PER_BEAN));
            info.put("towards", "All game coins to star beans");
            return info;
        });
        server.route("/gamehall/exchange", r -> {
            JSONObject user = server.user(r.param("uid"));
            int beans = user.getIntValue("gameCoin") / COINS_PER_BEAN;
            GiftRoutes.take(user, "gameCoin", beans * COINS_PER_BEAN, "AC0107");
            GiftRoutes.add(user, "starBean", beans);
            return null;
        });
        server.route("/pay/deposit", r -> {
            JSONObject order = new JSONObject();
            String id = "order-" + Long.toHexString(System.nanoTime());
            order.put("payInfo", "orderId=" + id + "&goodsId=" + r.param("goodsId"));
            order.put("prepayid", id);
            JSONObject record = new JSONObject();
            record.put("orderId", id);
            record.put("userId", r.param("userId"));
            record.put("goodsId", r.param("goodsId"));
            record.put("payMethod", r.param("payMethod"));
            record.put("paid", false);
            server.state().getJSONArray("orders").add(record);
            return order;
        });
    }
}
