/*
 * Loads red-packet configuration when it is built and the room's packet list once live data is
 * ready, feeding both incoming and queried lists into a RedpacketsListPresenter bound to a layout
 * through registerRedpacketsButton. sendPacket opens the send dialog using the stored
 * configuration.
 */
package com.jalvazo.start.ui.live.manager;

import android.app.Activity;
import android.view.View;

import com.jalvazo.start.ui.live.SendRedpacketsDialog;
import com.jalvazo.start.ui.live.model.RedEnvelopeInfo;
import com.jalvazo.start.ui.live.model.RedpacketConfigInfo;
import com.jalvazo.start.ui.live.model.RedpacketInfo;
import com.jalvazo.start.ui.live.model.RedpacketOpenedInfo;
import com.jalvazo.start.ui.live.model.RedpacketReceiverInfo;
import com.jalvazo.start.ui.live.presenter.RedpacketsListPresenter;
import com.jalvazo.start.ui.live.presenter.RedpacketsPresenter;

import java.util.List;

public class RedpacketManagerImpl implements RedpacketsPresenter.IRedpacketCallback, IRedpacketManager {
    private ILiveInfoManager mILiveInfoManager;
    private Activity mLiveActivity;
    private RedpacketsPresenter mRedpacketsPresenter;
    private RedpacketsListPresenter mRedpacketsListPresenter;
    /**
     * Stays null until onRedpacketConfigInfo arrives, so a sendPacket call before then passes null
     * to the dialog.
     */
    private List<RedpacketConfigInfo> mRedpacketConfigInfos;

    public RedpacketManagerImpl(Activity activity, ILiveInfoManager liveinfoManager) {
        mILiveInfoManager = liveinfoManager;
        mLiveActivity = activity;
        mRedpacketsPresenter = new RedpacketsPresenter(activity, this);
        mRedpacketsPresenter.getConfig();
        mRedpacketsListPresenter = new RedpacketsListPresenter(activity);
    }

    @Override
    public void sendPacket() {
        new SendRedpacketsDialog(mLiveActivity, mILiveInfoManager.getLiveId(), mILiveInfoManager.getOnline(), mRedpacketConfigInfos).show();
    }

    @Override
    public void registerRedpacketsButton(View redpacketsLayout) {
        mRedpacketsListPresenter.setRedpacketsLayout(redpacketsLayout);
    }

    @Override
    public void onRedEnvelopeReceived(List<RedEnvelopeInfo> redEnvelopeInfos) {
        // Chat-pushed envelopes and queried lists (onRedpacketList) both feed the same presenter.
        mRedpacketsListPresenter.setRedpacketsData(redEnvelopeInfos);
    }

    @Override
    public void onRedpacketInfo(RedpacketInfo redpacketInfo) {

    }

    @Override
    public void onRedpacketConfigInfo(List<RedpacketConfigInfo> redpacketConfigInfos) {
        mRedpacketConfigInfos = redpacketConfigInfos;
    }

    @Override
    public void onRedpacketOpened(RedpacketOpenedInfo redpacketOpenedInfo, String idStr) {

    }

    @Override
    public void onRedpacketReceiverList(List<RedpacketReceiverInfo> redpacketReceiverInfos) {

    }

    @Override
    public void onRedpacketList(List<RedEnvelopeInfo> redEnvelopeInfos) {
        mRedpacketsListPresenter.setRedpacketsData(redEnvelopeInfos);
    }

    @Override
    public void onSendResult(boolean isSendSuccess) {

    }

    @Override
    public void onDataReady() {
        mRedpacketsPresenter.queryLiveRoomRedpackedList(mILiveInfoManager.getLiveId());
        mRedpacketsListPresenter.setLiveRoomId(mILiveInfoManager.getLiveId());
    }

    /**
     * Tears down only the list presenter; the config presenter is left as it is.
     */
    public void onDestroy() {
        mRedpacketsListPresenter.detroy();
    }
}
