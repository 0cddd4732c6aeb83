/*
 * Runs an Egret native game inside a live-room panel, with the game described by the WebInfo
 * passed in through the fragment arguments. onCreate registers a local broadcast receiver that
 * turns two app actions into "onActionCallback" calls on the engine. Each onCreateView builds a
 * new engine for the game folder under EgretGameUtils.EGRETROOT and connects the app's bridge
 * interfaces to it. It then returns the engine's view with its SurfaceView made transparent and
 * drawn on top. Pause, resume and stop are forwarded to the engine; onDestroy unregisters the
 * receiver and destroys the engine.
 */
package com.jalvazo.start.ui.live.egret;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.service.presenter.GamePackagePresenter;
import com.jalvazo.start.ui.live.LiveWebBaseFragment;
import com.jalvazo.start.ui.live.listener.IEgretRuntimeInterface;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.jalvazo.start.util.BridgeInterfaceUtils;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.egret.egretframeworknative.engine.EgretGameEngine;

public class EgretGameFragment extends LiveWebBaseFragment {
    private static final String TAG = "EgretGame";

    private WebInfo mWebInfo;

    private static final String ARG_WEB = "EgretGame";

    private EgretGameEngine mEgretGameEngine;

    private BroadcastReceiver mBroadcastReceiver;

    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * onCreate reads the WebInfo back from these arguments, so the fragment has to be created
     * through this factory.
     */
    public static final EgretGameFragment getGameFrament(WebInfo webInfo) {
        EgretGameFragment fragment = new EgretGameFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_WEB, webInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebInfo = (WebInfo) getArguments().getSerializable(
                ARG_WEB);
        // Balance changes are forwarded as "BALANCE" and game-coin refreshes as "GAME_COIN".
        // Broadcasts that arrive before a view exists or after onDestroy are dropped because the
        // engine is null.
        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("action_notify_webactiondown".equals(action)) {
                    if (mEgretGameEngine != null) {
                        mEgretGameEngine.callEgretInterface("onActionCallback", "BALANCE");
                    }
                } else if ("action_notify_gamecoinrefresh".equals(action)) {
                    if (mEgretGameEngine != null) {
                        mEgretGameEngine.callEgretInterface("onActionCallback", "GAME_COIN");
                    }
                }
            }
        };
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_notify_webactiondown");
        intentFilter.addAction("action_notify_gamecoinrefresh");
        // Registered once per fragment in onCreate and removed in onDestroy, so it outlives any
        // number of view rebuilds.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public String getWebParameters() {
        // Returns null when either the WebInfo or its panel param is missing.
        if (mWebInfo != null && mWebInfo.getPannelParam() != null)
            return mWebInfo.getPannelParam().getParameters();
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Requires mWebInfo with a non-null panel param; a new engine is created each time the
        // view is built, and the one before it is destroyed.
        initGame();
        // The engine's view is assumed to be a ViewGroup whose children include the game's drawing
        // surface.
        ViewGroup viewGroup = (ViewGroup) mEgretGameEngine.game_engine_get_view();
        final int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroup.getChildAt(i);
            // Children have their backgrounds cleared up to and including the first SurfaceView;
            // the loop stops there, so later children keep theirs.
            v.setBackgroundDrawable(null);
            if (v instanceof SurfaceView) {
                SurfaceView surfaceView = (SurfaceView) v;
                // Z-order on top plus a transparent pixel format lets the game draw above the
                // window, with its empty pixels showing the live content beneath.
                surfaceView.setZOrderOnTop(true);
                SurfaceHolder surfaceHolder = surfaceView.getHolder();
                surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
                break;
            }
        }
        return viewGroup;
    }

    private void initGame() {
        // Built from code and version the same way as in EgretGameUtils.checkEgretGameDataReady,
        // so the engine loads the folder that method prepares.
        String gameId = GamePackagePresenter.getWebFileName(mWebInfo.getPannelParam().getCode(),
                mWebInfo.getPannelParam().getVersion());
        HashMap<String, Object> options = new HashMap<String, Object>();
        //设置游戏所在目录的路径
        options.put("egret.runtime.egretRoot", EgretGameUtils.EGRETROOT);
        //设置要运行的游戏名称
        options.put("egret.runtime.gameId", gameId);
        //设置游戏加载界面的url
        options.put("egret.runtime.loaderUrl", "");
        //设置游戏热更新的服务器url
        options.put("egret.runtime.updateUrl", "");
        //启用surfaceview
        options.put("egret.runtime.gl2jniview","true");
        // Destroys any engine from an earlier view before replacing it, so the fragment holds at
        // most one.
        if (mEgretGameEngine != null) {
            mEgretGameEngine.game_engine_destory();
        }
        mEgretGameEngine = new EgretGameEngine();
        mEgretGameEngine.game_engine_set_options(options);

        // Bridge interfaces are attached after the options and before game_engine_init.
        setInterfaces();

        //启动Egret游戏引擎
        mEgretGameEngine.game_engine_init(getActivity().getApplicationContext());
    }

    private void setInterfaces() {

        // Each bridge entry is registered under its own key. When the game calls that key,
        // doAction runs with the game's data, and a non-empty result is sent back to the game
        // under the same key. A null or empty result sends no reply.
        Map<String, BridgeInterfaceUtils.IBridgeInterface> map = BridgeInterfaceUtils.requestBridgeInterface(getActivity(), this, null);
        Iterator<Map.Entry<String, BridgeInterfaceUtils.IBridgeInterface>> interator = map.entrySet().iterator();
        while (interator.hasNext()) {
            Map.Entry<String, BridgeInterfaceUtils.IBridgeInterface> entry = interator.next();
            final String key = entry.getKey();
            final BridgeInterfaceUtils.IBridgeInterface value = entry.getValue();
            mEgretGameEngine.setRuntimeInterface(key, new IEgretRuntimeInterface() {

                @Override
                public void callback(String string) {
                    L.d(TAG, "request key=" + key + ",data=" + string);
                    String result = value.doAction(key, string);
                    L.d(TAG, key + " result " + result);
                    if (!StringUtil.isNullorEmpty(result)) {
                        // Reads the field at callback time, so the reply goes to whichever engine
                        // is current.
                        mEgretGameEngine.callEgretInterface(key, result);
                    }
                }
            });
        }

    }

    @Override
    public void onDataReady() {
    }

    @Override
    public void onPause() {
        super.onPause();
        L.d(TAG, "onPause");
        if (mEgretGameEngine != null) {
            mEgretGameEngine.game_engine_onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d(TAG, "onResume");
        if (mEgretGameEngine != null) {
            mEgretGameEngine.game_engine_onResume();
        }
    }

    @Override
    public void onDestroyView() {
        L.d(TAG, "onDestroyView");
        // Only stops the engine; it is destroyed when the view is built again or in onDestroy.
        stopEgret();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        if (mEgretGameEngine != null) {
            mEgretGameEngine.game_engine_destory();
        }
        // Cleared so the receiver and the lifecycle methods treat the engine as gone.
        mEgretGameEngine = null;
    }

    /**
     * Public and null-checked, so callers can stop the game at any time without destroying it.
     */
    public void stopEgret() {
        if (mEgretGameEngine != null) {
            L.d(TAG, "stopEgret");
            mEgretGameEngine.game_engine_onStop();
        }
    }


    @Override
    public void hasCritGift(MsgModel msgModel) {

    }

}
