/*
 * Shows a native game view in place of a web page for the two game codes this class recognises.
 * getGameFrament stores the WebInfo in the fragment arguments, and onCreate reads it back.
 * onCreateView picks the layout from the panel's game code and gives the view the anchor and live
 * ids from getLiveInfoManager. When there is no WebInfo or panel parameter, it returns an empty
 * View instead. Visibility changes are forwarded to the game view, and getWebParameters returns
 * the panel's parameters or null.
 */
package com.jalvazo.start.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.game.NativeGameBaseView;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.WebInfo;

public class NativeGameFragment extends LiveWebBaseFragment {
    private static final String ARG_WEB = "NativeGame";

    private static final String CODE_DRAGON_TREASURE = "DRAGON_TREASURE_UVD";
    private static final String CODE_PRIZE_CLAW = "PRIZE_CLAW";

    private NativeGameBaseView mNativeGameBaseView;

    private WebInfo mWebInfo;


    /**
     * Only these two codes have native layouts in onCreateView, so callers can check a code before
     * choosing this fragment.
     */
    public static boolean isExistNativeGame(String gamecode) {
        return TextUtils.equals(CODE_DRAGON_TREASURE, gamecode) || TextUtils.equals(CODE_PRIZE_CLAW, gamecode);
    }

    public static final NativeGameFragment getGameFrament(WebInfo webInfo) {
        NativeGameFragment fragment = new NativeGameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_WEB, webInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read back from the arguments set in getGameFrament, so the fragment must be created
        // through that factory. Otherwise getArguments returns null.
        mWebInfo = (WebInfo) getArguments().getSerializable(ARG_WEB);
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public String getWebParameters() {
        if (mWebInfo != null && mWebInfo.getPannelParam() != null) {
            return mWebInfo.getPannelParam().getParameters();
        }

        return null;
    }

    @Override
    public void hasCritGift(MsgModel msgModel) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = null;
        // The layout is chosen by game code. Its root is cast to NativeGameBaseView and then given
        // the anchor id and live id.
        if (mWebInfo != null && mWebInfo.getPannelParam() != null) {
            if (TextUtils.equals(CODE_DRAGON_TREASURE, mWebInfo.getPannelParam().getGameCode())) {
                mNativeGameBaseView = (NativeGameBaseView) inflater.inflate(R.layout.game_ove, container, false);
            } else if (TextUtils.equals(CODE_PRIZE_CLAW, mWebInfo.getPannelParam().getGameCode())) {
                mNativeGameBaseView = (NativeGameBaseView) inflater.inflate(R.layout.game_prizeclaw, container, false);
            }
            mNativeGameBaseView.setLiveData(getLiveInfoManager().getAnchorId(), getLiveInfoManager().getLiveId());
            contentView = mNativeGameBaseView;
        }

        // Without WebInfo or panel parameters, an empty View is returned so the fragment still has
        // a view.
        if (contentView == null) {
            contentView = new View(getActivity());
        }
        return contentView;
    }

    @Override
    public void onWebStatusChange(boolean isShow) {
        // Forwarded only when a game view was inflated.
        if (mNativeGameBaseView != null) {
            mNativeGameBaseView.onViewStatusChange(isShow);
        }
    }
}
