// Stand-in for jsbridge (com.github.lzyzsd:jsbridge), not served: only the members this app's classes call.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView that keeps native handlers by name for the page to call. As in the library, the page's
 * script hands its queued calls over as the address "yy://return/_fetchQueue/" + a JSON array of
 * messages {handlerName, data, callbackId} (or {responseId, responseData} answering a native
 * call), which BridgeWebViewClient passes here; each call goes to the named handler with its data
 * and a callback that sends the answer back to the page as {responseId, responseData}.
 */
public class BridgeWebView extends WebView {

    static final String RETURN_DATA = "yy://return/_fetchQueue/";
    private static final String TO_PAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";

    private final Map<String, BridgeHandler> mMessageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mResponseCallbacks = new HashMap<>();
    private long mUniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * A later handler under the same name replaces the earlier one.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mMessageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Sends data to the page's handler of that name; the page's answer comes back to the callback.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++mUniqueId) + "_" + System.currentTimeMillis();
                mResponseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        dispatch(message);
    }

    /** The page's queued messages: calls of native handlers, and answers to native calls. */
    void handlerReturnData(String url) {
        try {
            JSONArray messages = new JSONArray(url.substring(RETURN_DATA.length()));
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                String responseId = message.optString("responseId", null);
                if (responseId != null) {
                    CallBackFunction function = mResponseCallbacks.remove(responseId);
                    if (function != null) {
                        function.onCallBack(message.optString("responseData", null));
                    }
                    continue;
                }
                String callbackId = message.optString("callbackId", null);
                CallBackFunction answer = callbackId == null ? data -> { } : data -> {
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", data);
                    } catch (JSONException e) {
                        return;
                    }
                    dispatch(response);
                };
                BridgeHandler handler = mMessageHandlers.get(message.optString("handlerName"));
                if (handler != null) {
                    handler.handler(message.optString("data", null), answer);
                }
            }
        } catch (JSONException e) {
            // not a message queue: nothing to hand on
        }
    }

    private void dispatch(JSONObject message) {
        String js = String.format(TO_PAGE, message.toString().replace("\\", "\\\\").replace("'", "\\'"));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            post(() -> loadUrl(js));
        }
    }
}
