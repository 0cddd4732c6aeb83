/*
 * Opens the web screen through a deep link and plays the page's side of the JS bridge by hand.
 * page builds the call queue the page script would send, hands it to the WebViewClient, and parses
 * the callback script the native side loads back. One long test then walks the bridge handlers,
 * the share panel before and after the WeChat package is installed, the mount shop, a base-URL
 * switch and closing the view. Each step relies on state the earlier ones left, such as the fake
 * server's posts and shares.
 */
package com.jalvazo.start.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.share.ShareActivity;
import com.jalvazo.start.wxapi.WXEntryActivity;
import com.thinkdit.lib.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebShareTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The page's script calls a native handler as the bridge's page script does; returns the answer the page gets. */
    private String page(BridgeWebView web, String handler, String data) {
        JSONObject call = new JSONObject();
        call.put("handlerName", handler);
        call.put("data", data);
        // The callback id is built from the handler name so the answer can be matched to this
        // call; two calls to the same handler reuse the id.
        call.put("callbackId", "cb_" + handler);
        JSONArray queue = new JSONArray();
        queue.add(call);
        // Feeds the queue to the bridge's WebViewClient as the fetch-queue URL the page script
        // would load, URL-encoded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toJSONString(), StandardCharsets.UTF_8));
        // Lets the native handler run and load its answer script into the web view before it is
        // read.
        host.run(300);
        String js = shadowOf(web).getLastLoadedUrl();
        // Cuts the JSON out of the last loaded script, between its first "('" and its last "')",
        // and undoes the escaping of quotes and backslashes; a script ending in
        // ('{"responseId":"cb_x"}') yields {"responseId":"cb_x"}.
        String message = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')")).replace("\\'", "'").replace("\\\\", "\\");
        JSONObject answer = JSON.parseObject(message);
        // Fails if the last script answers some other call, as when the handler has not replied
        // yet.
        assertEquals("cb_" + handler, answer.getString("responseId"));
        return answer.getString("responseData");
    }

    /** WeChat, the other app, answers the share request through the app's entry activity. */
    private void weChatAnswers(int errCode) {
        // Sends the entry activity the extras of a share response, command type 2 with the given
        // error code; in the test, -2 leaves no share recorded and 0 records one.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 2).putExtra("_wxapi_baseresp_errcode", errCode);
        // NEW_TASK is needed because the start comes from the application context, not from an
        // activity.
        RuntimeEnvironment.getApplication().startActivity(answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.run(1500);
    }

    private void tapInShareWindow(int id) {
        // Taps in the newest popup the application has seen, the share panel opened earlier, then
        // waits so the tap's toast or new screen is in place.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(id).performClick();
        host.run(1500);
    }

    @Test
    public void webPageWithBridgeSharesAPost() throws Exception {
        JSONObject post = new JSONObject();
        post.put("timelineId", "p1");
        post.put("userId", "10002");
        post.put("message", "My new song");
        post.put("coverUrl", "/h5/img/p1.png");
        // Seeds post p1 in the fake server so that setShareInfo with id p1 finds it.
        host.server.state().put("posts", new JSONObject());
        host.server.state().getJSONObject("posts").put("p1", post);
        Activity main = host.startLoggedIn("10001");
        String page = host.server.baseUrl("h5") + "/events.html";
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/web?url="
                + URLEncoder.encode(page, StandardCharsets.UTF_8) + "&title=Events");
        Activity web = host.runUntil(WebActivity.class, 10000);
        BridgeWebView webView = web.findViewById(R.id.webview);
        // The web screen appends the logged-in user's id to the page URL as a userId query
        // parameter.
        assertEquals(page + "?userId=10001", shadowOf(webView).getLastLoadedUrl());
        assertTrue(AppHost.visibleTexts(web).contains("Events"));

        assertEquals("Ann", JSON.parseObject(page(webView, "getUserInfo", "{}")).getString("nickname"));
        assertNotNull(JSON.parseObject(page(webView, "getDeviceInfo", "{}")).getString("token"));
        assertNotNull(JSON.parseObject(page(webView, "getApiSign", "{\"method\":\"GET\",\"parameters\":\"{}\"}")).getString("sign"));
        assertEquals("true", page(webView, "copyToClipboard", "{\"content\":\"INVITE42\"}"));
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INVITE42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // schemeJump routes its data through the deep-link handler, here opening a chat with
        // 10002.
        page(webView, "schemeJump", "startlive://startlive/letter?userId=10002");
        Activity chat = host.top();
        assertTrue(String.valueOf(chat), chat instanceof IMActivity);
        assertEquals("10002", chat.getIntent().getStringExtra("chatUserId"));
        // Closing the chat puts the web screen back on top so later bridge calls reach it.
        chat.finish();
        host.run(500);

        // The page names what to share: the share button shows; WeChat isn't on the phone yet.
        assertEquals("true", page(webView, "setShareInfo", "{\"id\":\"p1\",\"type\":\"timeline\"}"));
        View shareButton = web.findViewById(R.id.ibtn_toolbar_right);
        assertEquals(View.VISIBLE, shareButton.getVisibility());
        shareButton.performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // These entries show while their apps are absent; each tap below only toasts that the app
        // is missing.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.share_qq).getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.share_sina).getVisibility());
        tapInShareWindow(R.id.share_wexin);
        assertEquals(web.getString(R.string.share_weixin_not_installed), ShadowToast.getTextOfLatestToast());
        tapInShareWindow(R.id.share_qq);
        assertEquals(web.getString(R.string.share_QQ_not_installed), ShadowToast.getTextOfLatestToast());
        tapInShareWindow(R.id.share_sina);
        assertEquals(web.getString(R.string.share_weibo_not_installed), ShadowToast.getTextOfLatestToast());
        // None of the missing-app taps leaves the web screen.
        assertTrue(String.valueOf(host.top()), host.top() == web);

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers the WeChat package with the shadow package manager, so the same tap now starts
        // the share screen.
        shadowOf(web.getPackageManager()).installPackage(weChat);
        tapInShareWindow(R.id.share_wexin);
        assertTrue(host.top() instanceof ShareActivity);
        weChatAnswers(-2);
        assertTrue(String.valueOf(host.top()), host.top() instanceof WebActivity);
        // After the error code -2 answer, the server holds no shares list at all.
        assertEquals(null, host.server.state().get("shares"));
        tapInShareWindow(R.id.share_weixin_circle);
        weChatAnswers(0);
        // Only after error code 0 does the server hold a share, filed by the logged-in user with
        // the timeline request code.
        JSONObject share = host.server.state().getJSONArray("shares").getJSONObject(0);
        assertEquals("10001", share.getString("shareUserId"));
        assertEquals("wf_timeline", share.getString("requestCode"));

        // The mount shop (an http link) offers the user's own mounts.
        SchemeManager.getInstance().jumpToActivity(web, UrlConstant.URL_HOME_MOUNT_SHOP);
        // The shop link is an http URL opened as a new screen; polling waits until it replaces the
        // web screen on top.
        host.runUntil(() -> host.top() != web, 5000);
        Activity shop = host.top();
        shop.findViewById(R.id.btn_toolbar_right).performClick();
        host.run(1000);
        // The toolbar button opens another screen whose web view loads the my-equipment URL with
        // the user id appended.
        BridgeWebView mine = host.top().findViewById(R.id.webview);
        assertEquals(UrlConstant.URL_HOME_MOUNT_MY_EQUIP + "?userId=10001", shadowOf(mine).getLastLoadedUrl());
        // Both shop screens are closed so the first web screen is on top again for the remaining
        // bridge calls.
        host.top().finish();
        shop.finish();
        host.run(500);

        // changeBaseUrl re-points every base, the shop's too, and logs the user out.
        String base = "http://127.0.0.1:1/";
        // Every base is pointed under one host; the shop base is then checked both in preferences
        // and in the static UrlConstant field, which the handler updates in place.
        page(webView, "changeBaseUrl", "{\"api\":\"" + base + "api\",\"chat\":\"" + base + "chat\",\"pay\":\"" + base + "pay\",\"h5\":\""
                + base + "h5\",\"fun\":\"" + base + "fun\",\"game\":\"" + base + "game\",\"shop\":\"" + base + "shop\"}");
        assertEquals(base + "shop", SharePreferenceUtils.getString(web, "SAVE_KEY_URL_SHOP", null));
        assertEquals(base + "shop", UrlConstant.URL_BASE_SHOP);

        page(webView, "closeView", "{}");
        // closeView finishes the web activity itself; the check runs without advancing the looper.
        assertTrue(web.isFinishing());
    }
}
