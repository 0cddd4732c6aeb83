/*
 * Bottom pop-up listing the parking equipment for a live room in a horizontal list, with a link
 * that opens the mount shop page in WebActivity. The constructor builds the view and the adapter
 * and passes the item-click listener to the adapter. show() displays the window, then asks
 * LiveParkPresenter for the room's equipment, which comes back through notifyEquipList and is
 * handed to the adapter.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.databinding.PopwindowLiveParkBinding;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.live.adapter.LiveParkCardAdapter;
import com.jalvazo.start.ui.live.model.Equip;
import com.jalvazo.start.ui.live.presenter.LiveParkPresenter;

import java.util.List;

/**
 * 直播间停车点list popwindow
 */

public class LiveParkPopwindow extends PopupWindow implements LiveParkPresenter.ILiveParkCallback {

    /**
     * Created in the constructor, so it is already set when notifyEquipList runs.
     */
    private LiveParkCardAdapter mAdapter;
    private Context mContext;

    private String mLiveRoomId;
    private LiveParkPresenter mLiveParkPresenter;

    public LiveParkPopwindow(Context context, String liveRoomId, LiveParkCardAdapter.IOnLiveParkItemClickListener onCarItemClick) {
        super(context);

        this.mContext = context;
        this.mLiveRoomId = liveRoomId;

        View view;
        PopwindowLiveParkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.popwindow_live_park, null, false);

        view = binding.getRoot();

        this.setAnimationStyle(R.style.Gift_window_Animation);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the window receives key events such as back; the transparent background
        // leaves only the layout's own look visible.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        binding.rcyvCars.setLayoutManager(layoutManager);
        binding.rcyvCars.setAdapter(mAdapter =  new LiveParkCardAdapter(context, onCarItemClick));

        //商城
        binding.tvBuyMount.setOnClickListener(v->
        {
            // The shop URL is passed under the JUMP_WEB_VIEW_URL extra key.
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("JUMP_WEB_VIEW_URL", UrlConstant.URL_HOME_MOUNT_SHOP);
            mContext.startActivity(intent);
        });

        this.setContentView(view);
    }

    public void show(Activity activity) {

        // Anchored to the activity's decor view at the bottom, centred horizontally; the window
        // appears before data is requested, and the list fills in when the callback arrives.
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Created on the first show and reused afterwards, so each later show requests the list
        // again for the same room.
        if (mLiveParkPresenter == null) {
            mLiveParkPresenter = new LiveParkPresenter(mContext, this);
        }
        mLiveParkPresenter.getLiveParkEquipList(mLiveRoomId);
    }

    @Override
    public void notifyEquipList(List<Equip> list) {
        mAdapter.setData(list);
    }
}
