/*
 * Receives the WeChat SDK's callback intents, turns each response into a broadcast inside this
 * app, then closes. onCreate and onNewIntent both pass the intent to the IWXAPI with this activity
 * as the event handler. If the SDK does not accept the intent, or a request arrives instead of a
 * response, the activity just finishes. onResp takes its action from respAction(), so a subclass
 * changes only where the result is announced.
 */
package com.jalvazo.start.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.util.Config;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信登录、分享的回调：把结果（isSuccess，登录时还有 code）广播给 WxLogin / WXShare
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onNewIntent reuses mApi without creating it.
        mApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_id));
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest intent.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /** The broadcast action that carries the result */
    protected String respAction() {
        return Config.ACTION_WXENTRY_RESP;
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent(respAction());
        // Limits delivery to receivers in this app's package.
        intent.setPackage(getPackageName());
        // Any error code other than ERR_OK, including a user cancel, gives false.
        intent.putExtra("isSuccess", resp.errCode == BaseResp.ErrCode.ERR_OK);
        if (resp instanceof SendAuth.Resp) {
            // Only login responses carry a code; share results send isSuccess alone.
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
        }
        sendBroadcast(intent);
        finish();
    }
}
