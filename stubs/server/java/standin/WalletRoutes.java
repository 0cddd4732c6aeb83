package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server, wallet area: top-up goods and orders (an order is kept unpaid: no payment
 * service completes one here), star beans to game coins and back, star coins to star beans, and
 * the shop wallet deposit. Balances are the users' starBean, starCoin and gameCoin strings.
 */
class WalletRoutes {

    private final StandInServer server;

    WalletRoutes(StandInServer server) {
        this.server = server;
        server.route("/config/topup-goods-all", r -> server.state().getJSONArray("topupGoods"));
        server.route("/pay/deposit", r -> {
            JSONObject user = server.caller(r);
            // A known order (paid again from a web page) or a new order for the goods.
            JSONObject order = orders().getJSONObject(r.param("goodsId"));
            if (order == null) {
                JSONObject goods = find(server.state().getJSONArray("topupGoods"), "goodsId", r.param("goodsId"));
                order = newOrder(user, r.param("payMethod"), goods.getString("costInfo"));
                order.put("goodsId", goods.getString("goodsId"));
                order.put("starBean", goods.getIntValue("starBean"));
            }
            return payment(order, r.param("payMethod"));
        });
        server.route("/gamehall/gamehall-cashconfig", r -> server.state().getJSONArray("gameCoinGoods"));
        server.route("/gamehall/gamehall-cashmoney", r -> {
            JSONObject user = server.caller(r);
            JSONObject goods = find(server.state().getJSONArray("gameCoinGoods"), "id", r.param("id"));
            AccountRoutes.take(user, "starBean", goods.getIntValue("starBean"));
            GiftRoutes.add(user, "gameCoin", goods.getLongValue("exchangeInfo"));
            return null;
        });
        server.route("/gamehall/get-exchange-info", r -> {
            JSONObject user = server.caller(r);
            long beans = user.getLongValue("gameCoin") / rate();
            JSONObject info = new JSONObject();
            info.put("startBean", beans);
            info.put("exchangeMXB", String.valueOf(beans * rate()));
            info.put("towards", "");
            return info;
        });
        server.route("/gamehall/exchange", r -> {
            // All game coins that make whole star beans become star beans.
            JSONObject user = server.caller(r);
            long beans = user.getLongValue("gameCoin") / rate();
            if (beans == 0) {
                throw new StandInServer.Failure("AC0103", "not enough game coins");
            }
            AccountRoutes.take(user, "gameCoin", beans * rate());
            GiftRoutes.add(user, "starBean", beans);
            return null;
        });
        server.route("/user/starbean-goods", r -> server.state().getJSONArray("starBeanGoods"));
        server.route("/user/exchange-starbean", r -> {
            JSONObject user = server.caller(r);
            JSONObject goods = find(server.state().getJSONArray("starBeanGoods"), "id", r.param("goodsId"));
            AccountRoutes.take(user, "starCoin", goods.getLongValue("costInfo"));
            GiftRoutes.add(user, "starBean", goods.getLongValue("exchangeInfo"));
            return null;
        });
        server.route("/config/wallet-deposit-goods", r -> server.state().getJSONArray("walletGoods"));
        server.route("/app/users/balance", r -> {
            JSONObject balance = new JSONObject();
            balance.put("totalMoney", server.user(r.param("userId")).getString("shopBalance"));
            return balance;
        });
        server.route("/pay/shop-wallet-deposit", r -> {
            String amount = r.param("amount");
            if (amount == null || !amount.matches("[1-9][0-9]*")) {
                throw new StandInServer.Failure("PA0101", "the amount must be a positive whole number");
            }
            JSONObject order = newOrder(server.caller(r), r.param("payMethod"), amount);
            order.put("shopDeposit", true);
            return payment(order, r.param("payMethod"));
        });
    }

    /** Game coins to one star bean. */
    private long rate() {
        return server.state().getLongValue("gameCoinsPerStarBean");
    }

    private JSONObject orders() {
        JSONObject orders = server.state().getJSONObject("orders");
        if (orders == null) {
            orders = new JSONObject();
            server.state().put("orders", orders);
        }
        return orders;
    }

    private JSONObject newOrder(JSONObject user, String payMethod, String amount) {
        JSONObject order = new JSONObject();
        order.put("orderId", "o" + Long.toHexString(System.nanoTime()));
        order.put("userId", user.getString("id"));
        order.put("payMethod", payMethod);
        order.put("amount", amount);
        order.put("status", "UNPAID");
        orders().put(order.getString("orderId"), order);
        return order;
    }

    /** What the payment SDK of the pay method is handed for an order. */
    private static JSONObject payment(JSONObject order, String payMethod) {
        JSONObject payment = new JSONObject();
        // The prepayid here is the local order id and the sign is a fixed string. A real WeChat
        // Pay prepay id comes from WeChat's order API, and its sign is computed over the fields,
        // so the WeChat SDK would not complete this payment.
        if ("WEIXIN".equals(payMethod)) {
            payment.put("appid", "wxstandin");
            payment.put("partnerid", "standin");
            payment.put("prepayid", order.getString("orderId"));
            payment.put("noncestr", Long.toHexString(System.nanoTime()));
            payment.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            payment.put("sign", "standin");
        } else if ("ALIPAY".equals(payMethod) || "BBNPAY".equals(payMethod)) {
            // For ALIPAY, payInfo holds only the order id and amount, with no app id or signature.
            // The Alipay SDK needs a signed order string, so it would refuse this one.
            payment.put("payInfo", "out_trade_no=" + order.getString("orderId") + "&total_amount=" + order.getString("amount"));
        } else {
            throw new StandInServer.Failure("PA0102", "unknown pay method " + payMethod);
        }
        return payment;
    }

    static JSONObject find(JSONArray items, String key, String value) {
        for (Object o : items) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(value)) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.Failure("GD0404", "no goods " + value);
    }
}
