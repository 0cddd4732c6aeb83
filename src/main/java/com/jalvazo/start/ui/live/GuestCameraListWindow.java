/*
 * Shows a bottom-anchored popup that lists the guest camera feeds of a live room and lets the
 * viewer switch between them. The constructor builds the window and then asks
 * LiveGuestCameraListPresenter for the list by live id, so data may arrive before show is called.
 * The presenter answers through onLiveGuestCameraList, which picks the highlighted user and fills
 * the adapter. Tapping an item passes the chosen GuestCameraInfo to OnGuestCameraCallback and
 * closes the window. IWindowChangeListener hears true from show and false from the popup's dismiss
 * listener, so it must be set before show to see both.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.adapter.GuestCameraListAdapter;
import com.jalvazo.start.ui.live.listener.OnGuestCameraCallback;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.model.GuestCameraInfo;
import com.jalvazo.start.ui.live.presenter.LiveGuestCameraListPresenter;
import com.jalvazo.start.ui.live.presenter.LivePushPresenter;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

/**
 * 连麦主播列表界面
 */
public class GuestCameraListWindow implements View.OnClickListener, LiveGuestCameraListPresenter.ILiveGuestPushCallback {

    private Activity mContext;
    private ILiveInfoManager mLiveInfoManager;
    private OnGuestCameraCallback mCallback;
    private GuestCameraListAdapter mAdapter;
    private Button mCameraEnableBtn;
    private PopupWindow mPopupWindow;
    private PromptHelper mPromptHelper;
    //presenter
    private LivePushPresenter mLivePushPresenter;
    private LiveGuestCameraListPresenter mLiveGuestPushPresenter;
    private OnGuestCameraOpenListener mListener;
    private IWindowChangeListener mIWindowChangeListener;

    public GuestCameraListWindow(Activity context, OnGuestCameraCallback callback,
                                 ILiveInfoManager infoManager,
                                 OnGuestCameraOpenListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mCallback = callback;
        this.mLiveInfoManager = infoManager;
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setAnimationStyle(R.style.Guests_window_Animation);
        // Height is 150dp only when the activity requested exactly SCREEN_ORIENTATION_LANDSCAPE;
        // any other requested value, including unspecified or sensor landscape, gets 240dp.
        mPopupWindow.setHeight((int) UIUtil.dip2px(context, context.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 150.0F : 240.0F));
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        // A ColorDrawable of 0x000000 has an alpha of zero, so the popup background is fully
        // transparent.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View guestViewList = View.inflate(mContext, R.layout.layout_live_guests_listview, null);
        //guestCamera enable
        mCameraEnableBtn = (Button) guestViewList.findViewById(R.id.btn_camera_enable);
        // The open-camera button is made visible and clickable only for a guest who has a callback
        // and is not already pushing a stream.
        if (mCallback != null && mLiveInfoManager.isGuest() && !mLiveInfoManager.isPush()) {
            mCameraEnableBtn.setVisibility(View.VISIBLE);
            mCameraEnableBtn.setOnClickListener(this);
        }
        //guestListView
        guestViewList.setOnClickListener(this);
        AbsListView GuestListView = (AbsListView) guestViewList.findViewById(R.id.lv_guest);
        mAdapter = new GuestCameraListAdapter(context);
        GuestListView.setAdapter(mAdapter);
        GuestListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A switch is requested only when the adapter does not report the tapped position
                // as isLooking; the window closes in either case.
                if (mCallback != null && !mAdapter.isLooking(position)) {
                    mCallback.onGuestCameraChange(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
        mPromptHelper = new PromptHelper(guestViewList);
        mPopupWindow.setContentView(guestViewList);
        //presenter
        mLiveGuestPushPresenter = new LiveGuestCameraListPresenter(mContext, this);
        //request data
        mLiveGuestPushPresenter.requestCameraList(mLiveInfoManager.getLiveId());

        // Reports the hidden state however the popup closes, whether through dismiss or the system
        // closing it.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mIWindowChangeListener != null) {
                    mIWindowChangeListener.onWinwdowChange(false);
                }
            }
        });
    }

    public int getHeight() {
        return mPopupWindow.getHeight();
    }

    public void setWindowChangeListener(IWindowChangeListener windowChangeListener) {
        this.mIWindowChangeListener = windowChangeListener;
    }

    public void show() {
        show(mContext.getWindow().getDecorView());
    }

    /**
     * The showing check stops the listener from hearing true twice for one open window; the anchor
     * only supplies the window token, since the popup is placed at the bottom centre with no
     * offset.
     */
    public void show(View anchorView) {
        if (!mPopupWindow.isShowing()) {
            if (mIWindowChangeListener != null) {
                mIWindowChangeListener.onWinwdowChange(true);
            }
            mPopupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the enable button triggers openGuestCamera, and mListener is called without a null
        // check, so a listener is required whenever the button can be shown.
        if (v == mCameraEnableBtn) {
            mListener.openGuestCamera();
        }
    }

    @Override
    public void onLiveGuestCameraList(List<GuestCameraInfo> cameraInfoList) {
        // The selection is chosen before the data is set. A viewer who is not pushing highlights
        // the first entry that has type 1 while nothing is playing, or that matches the user id of
        // the feed now playing. For entries A(type 0), B(type 1) and C(type 1), B is picked when
        // nothing plays, and C is picked when C plays. If no entry matches, the adapter keeps its
        // earlier selection.
        if (cameraInfoList != null && cameraInfoList.size()>0) {
            if (!mLiveInfoManager.isPush()) {
                GuestCameraInfo playInfo = mCallback != null ? mCallback.getCurrentGuestCameraInfo() : null;
                for (GuestCameraInfo info : cameraInfoList) {
                    //观众端，当前没有播放连麦观看时，默认选中第一个有效连麦观看id
                    if ((info.getType() == 1 && playInfo == null)
                            //当前播放的连麦存在时，显示选中状态
                            || (playInfo != null && playInfo.getUserId().equals(info.getUserId()))) {
                        mAdapter.setSelectedUserId(info.getUserId());
                        break;
                    }
                }
            } else {
                //主播端默认选中主播id
                mAdapter.setSelectedUserId(UserInfoManager.getManager(mContext).getUserId());
            }
        }
        // Null or empty lists are still handed to the adapter, and the count it then reports
        // decides between hiding the prompt and showing the empty-list text.
        mAdapter.setDataList(cameraInfoList);

        if (mAdapter.getCount() > 0) {
            mPromptHelper.hidePrompt();
        } else {
            mPromptHelper.showPrompt(-1, R.string.empty_guestcamera);
        }
    }

    /**
     * Implemented by the host to start the guest's own camera when the enable button is pressed.
     */
    public static interface OnGuestCameraOpenListener {
        void openGuestCamera();
    }

    public static interface IWindowChangeListener {
        void onWinwdowChange(boolean shown);
    }
}
