/*
 * Queues red-envelope entries and shows them one at a time in a RedpacketsDialog.
 * setRedpacketsData appends new entries and starts showing only when no dialog is reported open.
 * The dialog reports its state through onRedpacketsDialogStatus, and a close shows the next entry.
 * A click routed to onClick also advances the queue.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.jalvazo.start.ui.live.RedpacketsDialog;
import com.jalvazo.start.ui.live.model.RedEnvelopeInfo;
import com.jalvazo.start.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类对外提供红包列表处理
 * 弹出 RedpacketDialog 会在该层注册监听
 */
public class RedpacketsListPresenter implements View.OnClickListener, RedpacketsDialog.OnRedpacketsDialogListener{
    private Activity mActivity;
    private List<RedEnvelopeInfo> mRedpacketList = new ArrayList<RedEnvelopeInfo>();
    private RedpacketsDialog mRedpacketsDialog;
    /**
     * Changed only by onRedpacketsDialogStatus; setRedpacketsData reads it to avoid replacing a
     * dialog that is still open.
     */
    private boolean mIsShowing = false;
    private String mLiveRoomId;
    private static final String TAG = "Redpacket";

    public RedpacketsListPresenter(Activity context){
        this.mActivity = context;
    }
    public void setLiveRoomId(String liveId){
        this.mLiveRoomId = liveId;
    }
    /**
     * The body is empty, so the passed layout is ignored.
     */
    public void setRedpacketsLayout(View layout){
    }
    /**
     * 接收红包列表数据 add到数据集中
     */
    public void setRedpacketsData(List<RedEnvelopeInfo> list){
        // The list itself is the lock, shared with popRedpacket; Java monitors are reentrant, so
        // the nested call does not block.
        synchronized (mRedpacketList) {
            if(list != null) {
                mRedpacketList.addAll(list);
            }
            if(!mIsShowing) {
                popRedpacket();
            }
        }
    }

    /**
     * 退出时候调用 清空内存 清空布局
     */
    public void detroy(){
        // Clears the queue and closes an open dialog; mIsShowing is left as it was.
        mRedpacketList.clear();
        if(mRedpacketsDialog != null && mRedpacketsDialog.isShowing()) {
            mRedpacketsDialog.dismiss();
        }
    }

    /**
     * 点击或退出红包详情页面后弹出红包
     * 红包列表数据在此处推出
     */
    private void popRedpacket(){
        synchronized (mRedpacketList) {
            if (mRedpacketList != null && mRedpacketList.size() > 0) {
                // Entries are taken from the head, so they are shown in arrival order.
                RedEnvelopeInfo info = mRedpacketList.remove(0);
                if (info != null) {
                    if(mRedpacketsDialog != null) {
                        // Any previous dialog is dismissed before the next one is created.
                        mRedpacketsDialog.dismiss();
                    }

                    // If the activity is gone, or the window token is bad, the removed entry is
                    // dropped without being shown.
                    if(!ToolsUtil.isActivityDestroyed(mActivity)) {
                        try {
                            mRedpacketsDialog = new RedpacketsDialog(mActivity, info, mLiveRoomId, this);
                            mRedpacketsDialog.show();
                        } catch (WindowManager.BadTokenException e) {}
                    }
                } else{
                    // Null entries are skipped by recursing to the next entry until the list is
                    // empty.
                    popRedpacket();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        popRedpacket();
    }

    @Override
    public void onRedpacketsDialogStatus(boolean isShowing) {
        mIsShowing = isShowing;
        if(!isShowing) {
            popRedpacket();
        }
    }
}
