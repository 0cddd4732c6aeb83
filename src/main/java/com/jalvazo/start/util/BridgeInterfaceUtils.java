/*
 * Builds a table that maps bridge method names from a web page to handlers that do native work and
 * answer with a string. Each handler captures the context, page callback and WebView given to
 * requestBridgeInterface, so one map belongs to one page. Each handler receives the action name
 * and the raw data string, and most parse that data as a flat JSON object of strings. Answers are
 * JSON, a plain value, "true", or null when nothing is returned or a caught failure occurs. Some
 * handlers pass work back through the callback; others start activities, write preferences, or
 * send a local broadcast.
 */
package com.jalvazo.start.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.jalvazo.start.R;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.common.XTParamCommom;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.login.LoginChooseActivity;
import com.jalvazo.start.ui.user.model.User;
import com.thinkdit.lib.util.DeviceInfoUtil;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no state of its own; all state lives in the handlers of each map that
 * requestBridgeInterface builds.
 */
public class BridgeInterfaceUtils {

    private static final String TAG = "BridgeInterface";

    /**
     * Builds a new HashMap on every call, so handlers from different calls never share captured
     * objects. Keys are exact, case-sensitive names, and putting a key a second time would replace
     * the earlier handler.
     */
    public static Map<String, IBridgeInterface> requestBridgeInterface(final Context context, final WebViewUtil.IWebViewCallBack callBack, final WebView webview) {
        Map<String,IBridgeInterface> bridgeInterface = new HashMap<>();
        bridgeInterface.put("getUserInfo", (action, data) -> {
            User user = UserInfoManager.getManager(context).getUserInfo();
            // Every single quote in the JSON becomes &apos;, so the answer holds no raw
            // apostrophe; a name such as O'Neil comes back as O&apos;Neil.
            String str = JSON.toJSONString(user).replace("'", "&apos;");
            return str;
        });
        // Clears the session through loginOut first, so the login screen opens with no user set.
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing LoginChooseActivity in
        // the task. The "logout" handler below behaves the same way.
        bridgeInterface.put("login", (action, data) ->
                {
                    UserInfoManager.getManager(context).loginOut();
                    Intent intent = new Intent(context, LoginChooseActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return null;
                }
        );
        bridgeInterface.put("logout", (action, data) ->
                {
                    UserInfoManager.getManager(context).loginOut();
                    Intent intent = new Intent(context, LoginChooseActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return null;
                }
        );
        // Data such as {"id":"12","type":"1"} leads to onShare("12","1") and the answer "true". A
        // missing key passes null on. A parse failure or a null callBack is logged and gives null.
        bridgeInterface.put("share", (action, data) -> {
                    String result = null;
                    try {
                        Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
                        });
                        String info = params.get("id");
                        String type = params.get("type");
                        callBack.onShare(info, type);
                        result = "true";
                    } catch (Exception e) {
                        L.e(TAG, e);
                    }
                    return result;
                }
        );
        // Has the same shape and failure handling as "share", but stores the share info through
        // setShare instead of starting a share.
        bridgeInterface.put("setShareInfo", (action, data) -> {
                    String result = null;
                    try {
                        Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
                        });
                        String info = params.get("id");
                        String type = params.get("type");
                        callBack.setShare(info, type);
                        result = "true";
                    } catch (Exception e) {
                        L.e(TAG, e);
                    }
                    return result;
                }
        );
        // Creates a new XTParamCommom on each call and returns its built map as JSON.
        bridgeInterface.put("getDeviceInfo", (action, data) -> {
            XTParamCommom xtParamCommom = new XTParamCommom();
            String json = JSON.toJSONString(xtParamCommom.build());
            return json;
        }
        );
        bridgeInterface.put("getDeviceId", new IBridgeInterface() {
            @Override
            public String doAction(String action, String data) {
                // Returns the id unchanged and ignores both arguments.
                return DeviceInfoUtil.getDeviceId(context);
            }
        });
        // Answers "true" even when no callback was given, so the page gets the same reply either
        // way.
        bridgeInterface.put("closeView", (action, data) -> {
            if (null != callBack) {
                callBack.onClose();
            }
            String result = "true";
            return result;
        });
        bridgeInterface.put("jumpPage", (action, data) -> {
                    String result = null;
                    try {
                        Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
                        });
                        String url = URLDecoder.decode(params.get("url"), "UTF-8");
                        // ACTION_VIEW leaves the choice of app or activity to the system, based on
                        // the URI. If no activity can handle it, startActivity throws and the
                        // handler answers null.
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        result = "true";
                    } catch (Exception e) {
                        L.e(TAG, e);
                    }
                    return result;
                }
        );
        bridgeInterface.put("getUserAgent", (action, data) -> {
            String result = null;
            // With no WebView the answer stays null. Otherwise it is the WebView's current
            // user-agent string.
            if (null != webview) {
                L.d("webviewActivity getUserAgent:", webview.getSettings().getUserAgentString());
                result = webview.getSettings().getUserAgentString();
            }
            return result;
        });
        bridgeInterface.put("copyToClipboard", (action, data) -> {
            String result = null;
                    try {
                        Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
                        });
                        String content = params.get("content");
                        // Content is decoded only when it is non-empty. A missing or empty value
                        // is copied exactly as received.
                        if (!StringUtil.isNullorEmpty(content))
                            content = URLDecoder.decode(content, "UTF-8");
                        StringUtil.copyToClipboard(context, content);
                        // The toast appears only after the copy call returns, so a failure never
                        // shows it. Failures are printed, and the answer is null.
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                        result = "true";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }
        );
        // All seven keys are required. A missing one makes its decode throw before any preference
        // is written, so a partial request changes nothing. This handler always answers null, even
        // on success.
        bridgeInterface.put("changeBaseUrl", (action, data) -> {
                    try {
                        Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
                        });
                        String api = URLDecoder.decode(params
                                .get("api"), "UTF-8");
                        String chat = URLDecoder.decode(params
                                .get("chat"), "UTF-8");
                        String pay = URLDecoder.decode(params
                                .get("pay"), "UTF-8");
                        String h5 = URLDecoder.decode(params
                                .get("h5"), "UTF-8");

                        String fun = URLDecoder.decode(params
                                .get("fun"), "UTF-8");
                        String game = URLDecoder.decode(params
                                .get("game"), "UTF-8");
                        String shop = URLDecoder.decode(params
                                .get("shop"), "UTF-8");

                        SharePreferenceUtils.putString(context, "SAVE_KEY_URL_API", api);
                        SharePreferenceUtils.putString(context, "SAVE_KEY_URL_CHAT", chat);
                        SharePreferenceUtils.putString(context, "SAVE_KEY_URL_PAY", pay);
                        SharePreferenceUtils.putString(context, "SAVE_KEY_URL_H5", h5);
                        SharePreferenceUtils.putString(context, "SAVE_KEY_URL_FUN", fun);
                        SharePreferenceUtils.putString(context, "SAVE_KEY_URL_GAME", game);
                        SharePreferenceUtils.putString(context, "SAVE_KEY_URL_SHOP", shop);
                        // The user is logged out after the new URLs are saved and before they are
                        // applied in memory.
                        UserInfoManager.getManager(context).loginOut();

                        UrlConstant.setBaseUrl(api, chat, pay, h5, fun, game, shop);
                        UrlConstant.changeSystemSetting();
                        // Statistics are switched off and MainActivity is started with the
                        // loginout extra, so the app comes back signed out with the new addresses.
                        StatManager.IS_OPEN = false;
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("loginout", true);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
        );

        bridgeInterface.put("registerButton", (action, data) -> {
                    // Nothing here is caught. Malformed data or a null callBack throws out of
                    // doAction instead of answering null.
                    Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
                    });
                    String imgUrl = params.get("image");
                    callBack.showLiveWeb2Button(imgUrl);
                    String result = "true";
                    return result;
                }
        );
        // Hands startTime, title and remark to the callback exactly as received. Like
        // registerButton, it has no try block.
        bridgeInterface.put("onLiveSubscribe", (action, data) -> {
                    Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
                    });
                    String startTime = params.get("startTime");
                    String title = params.get("title");
                    String remark = params.get("remark");
                    callBack.onLiveSubscribe(startTime, title, remark);
                    String result = "true";
                    return result;
                }
        );
        bridgeInterface.put("getLiveUserRole", (new IBridgeInterface() {
            @Override
            public String doAction(String action, String data) {
                // Answers whatever the callback returns, including null.
                return callBack.getLiveUserRole();
            }
        }));
        bridgeInterface.put("showUserInfo", (action, data) -> {
            // The callback is checked first, so the handler still answers "true" when none was
            // given. It then simply does nothing.
            if (null != callBack) {
                Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
                });
                String id = params.get("id");
                callBack.showUserInfo(id);
            }
            String result = "true";
            return result;
        });
        // Example data: {"method":"GET","parameters":"{\"page\":\"1\"}"}. The parameters value is
        // itself a JSON string and is parsed a second time. For GET, page=1 joins the common
        // parameters before signing, with no body. Any other method, including lowercase "get",
        // signs the common parameters plus the serialized map sent as body, and that body is
        // returned too. Empty or unparseable data gives null.
        bridgeInterface.put("getApiSign", (action, data) -> {
            String result = null;
            Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
            });
            if (null != params && params.size() > 0) {
                String method = params.get("method");
                String jsonStr = params.get("parameters");
                boolean isGet = "GET".equals(method);
                Map<String, String> paramMap = JSON.parseObject(jsonStr, new TypeReference<Map<String, String>>() {
                });
                XTParamCommom xtParamCommom = new XTParamCommom();
                Map<String, Object> paramsCommon = xtParamCommom.build();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("parameters", JSON.toJSON(paramsCommon));
                // The token is read through the application instance, not the captured context.
                String token = UserInfoManager.getManager(StarTApplication.getInstance()).getToken();
                String sign = "";
                if (isGet) {
                    if(null != paramMap && paramMap.size() > 0 ) {
                        paramsCommon.putAll(paramMap);
                    }
                    // With no merged parameters on a GET request, the signature covers only the
                    // common parameters.
                    sign = StarTSecretUtil.getSign(token, XTHttpUtil.getValue(paramsCommon), null, UrlConstant.IS_DEBUG);
                } else {
                    String body = JSON.toJSONString(paramMap);
                    sign = StarTSecretUtil.getSign(token, XTHttpUtil.getValue(paramsCommon), body, UrlConstant.IS_DEBUG);
                    jsonObject.put("body", body);
                }
                L.d(TAG, "getApiSign=" + sign);
                // The reply always carries "parameters" and "sign", and carries "body" only for
                // requests that are not GET.
                jsonObject.put("sign", sign);
                result = jsonObject.toJSONString();
                L.d(TAG, "result=" + result);
            }
            return result;
        });
        bridgeInterface.put("businessParams", (action, data) -> {
            String result = null;
            // With no callback the answer stays null; otherwise it is the callback's string.
            if (null != callBack)
                result = callBack.getBusinessParams();
            return result;
        });
        bridgeInterface.put("schemeJump", (action, data) -> {
            // Passes the raw data string unparsed to SchemeManager. The answer is always null.
            SchemeManager.getInstance().jumpToActivity(context, data);
            return null;
        });

        bridgeInterface.put("sendLiveMessage", (action, data) -> {
            // The broadcast goes through LocalBroadcastManager, so it reaches only receivers
            // registered in this app for this exact action string. The type extra "web" marks
            // where the message came from.
            Intent intent = new Intent("acion_send_gamewin_msg");
            intent.putExtra("type", "web");
            intent.putExtra("data", data);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            return null;
        });


        bridgeInterface.put("shareGame", (action, data) -> {
            Map<String, String> params = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
            });
            // A value such as "2" becomes 2. A missing or non-numeric shareType throws
            // NumberFormatException, which is not caught here.
            int shareType = Integer.parseInt(params.get("shareType"));
            callBack.shareGame(shareType, params.get("shareTitle"), params.get("shareContent"),
                    params.get("shareLink"), params.get("shareImage"), params.get("imgDate"));

            String result = "true";

            return result;
        });

        bridgeInterface.put("getLocation", (action,data)-> {
            AMapLocation location = UserInfoManager.getManager(context).getUserLocation();
            Map<String, String> paramsMap = new HashMap<>();
            // With a known location, the numbers are sent as strings. A null city becomes the text
            // "null" through String.valueOf.
            if(location != null)
            {
                paramsMap.put("longitude", String.valueOf(location.getLongitude()));
                paramsMap.put("latitude", String.valueOf(location.getLatitude()));
                paramsMap.put("city", String.valueOf(location.getCity()));
            }
            else
            {
                // With no location, the handler sends zero coordinates and the city name from the
                // location_huoxing string resource.
                paramsMap.put("longitude", "0");
                paramsMap.put("latitude", "0");
                paramsMap.put("city", context.getString(R.string.location_huoxing));
            }
            return JSON.toJSONString(paramsMap);
        });

        // Tells the web page whether the requested bridge method is supported
        bridgeInterface.put("support", (action,data)-> {
            String result = null;
            L.i(WebViewUtil.class.getName(), "handler = support, data from web = " + data);

            // Empty data gives null. Null data, or data without a "method" key, throws when it
            // reaches isEmpty or the switch.
            if (!data.isEmpty()) {
                // {"method":"share"} leads to "true", and {"method":"foo"} falls to default and
                // leads to "false".
                String strMethod = JSON.parseObject(data).getString("method");
                switch (strMethod) {
                    case "getUserInfo":
                        result = "true";
                        break;

                    case "login":
                        result = "true";
                        break;

                    case "logout":
                        result = "true";
                        break;

                    case "share":
                        result = "true";
                        break;

                    case "getDeviceInfo":
                        result = "true";
                        break;

                    case "getDeviceId":
                        result = "true";
                        break;

                    case "closeView":
                        result = "true";
                        break;

                    case "jumpPage":
                        result = "true";
                        break;

                    case "getUserAgent":
                        result = "true";
                        break;

                    case "copyToClipboard":
                        result = "true";
                        break;

                    case "changeBaseUrl":
                        result = "true";
                        break;

                    case "setShareInfo":
                        result = "true";
                        break;

                    case "onActionCallback":
                        result = "true";
                        break;

                    case "getLocation":
                        result = "true";
                        break;

                    case "onLiveSubscribe":
                        result = "true";
                        break;

                    case "getLiveUserRole":
                        result = "true";
                        break;

                    case "registerButton":
                        result = "true";
                        break;

                    case "getApiSign":
                        result = "true";
                        break;

                    case "businessParams":
                        result = "true";
                        break;

                    case "schemeJump":
                        result = "true";
                        break;

                    case "sendLiveMessage":
                        result = "true";
                        break;
                    case "shareGame":
                        result = "true";
                        break;

                    // Any name not listed above, including handlers registered in the map but
                    // missing from this switch, is reported as "false".
                    default:
                        result = "false";
                        break;
                }
            }
            return result;
        });
        return bridgeInterface;
    }

    public interface IBridgeInterface {
        String doAction(String action, String data);
    }
}
