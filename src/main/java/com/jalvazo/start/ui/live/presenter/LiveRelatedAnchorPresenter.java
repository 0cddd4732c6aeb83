/*
 * Lets a live-room viewer expand a list of anchors related to the current one, fetched from the
 * server each time the list opens. The constructor wires the toggle button and the RecyclerView
 * only for a non-empty anchor user id. onClick flips mIsOpen, swaps the icon, shows or hides the
 * list, and calls getRelatedAnchorList when opening. asyncExecute parses the reply into
 * WithSameOrgAnchor items and onSucceed hands them to the adapter.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.ui.live.adapter.RelatedAnchorsAdapter;
import com.jalvazo.start.ui.live.model.WithSameOrgAnchor;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 同家族主播列表
 *
 */
public class LiveRelatedAnchorPresenter extends BasePresenter implements View.OnClickListener {
    private final String URL_GET_RELATED_ANCHOR = "/live-org/related-anchor-list";

    private Context mContext;
    /** 相关主播列表show/hide展开按钮 */
    private RelativeLayout mOpenOrCloseBtn;
    /** 相关主播列表rv */
    private RecyclerView mRelatedAnchorsView;
    /** 展开、收起列表 */
    private boolean mIsOpen = false;

    private RelatedAnchorsAdapter mRelatedAnchorsAdapter;
    private String mAnchorUserId;

    /**
     * @param openOrCloseBtn 相关主播列表show/hide展开按钮
     * @param relatedAnchorsView 相关主播列表rv
     * @param anchorUserId 主播用户id
     */
    public LiveRelatedAnchorPresenter(Context context, @NonNull RelativeLayout openOrCloseBtn, @NonNull RecyclerView relatedAnchorsView, String anchorUserId) {
        // With a null or empty anchor id nothing is stored or wired: the button keeps its current
        // visibility and gets no listener, so mIsOpen can never become true.
        if (!StringUtil.isNullorEmpty(anchorUserId)) {
            mContext = context;
            mOpenOrCloseBtn = openOrCloseBtn;
            mRelatedAnchorsView = relatedAnchorsView;
            mAnchorUserId = anchorUserId;
            mRelatedAnchorsView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            mRelatedAnchorsAdapter = new RelatedAnchorsAdapter(context);
            mRelatedAnchorsView.setAdapter(mRelatedAnchorsAdapter);

            mOpenOrCloseBtn.setOnClickListener(this);
            mOpenOrCloseBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取同家族主播列表
     *
     * @param anchorUserId 主播用户id
     */
    private void getRelatedAnchorList(String anchorUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorUserId", anchorUserId);
        get(getUrl(URL_GET_RELATED_ANCHOR), map, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel result) {
        if (url.contains(URL_GET_RELATED_ANCHOR)) {
            // The data field is a JSON array. onSucceed casts the parsed list back and gives it to
            // the adapter before calling the base handler.
            return JSON.parseArray(result.getData(), WithSameOrgAnchor.class);
        }
        return super.asyncExecute(url, result);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_GET_RELATED_ANCHOR)) {
            List<WithSameOrgAnchor> withSameOrgAnchors = (List<WithSameOrgAnchor>) resultModel.getDataModel();
            mRelatedAnchorsAdapter.setData(withSameOrgAnchors);
        }
        super.onSucceed(url, resultModel);
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        if (url.contains(URL_GET_RELATED_ANCHOR)) {
        }
        super.onFailure(url, resultModel);
    }

    @Override
    public void onClick(View v) {
        if (v == mOpenOrCloseBtn) {
            // Each opening sends a fresh request and a stat report. Closing only hides the list
            // and keeps the adapter's data.
            mIsOpen = !mIsOpen;
            ((ImageView) mOpenOrCloseBtn.findViewById(R.id.iv_open_or_close)).setImageResource(mIsOpen ? R.drawable.liveroom_btn_group_fold : R.drawable.liveroom_btn_group_unfold);
            mRelatedAnchorsView.setVisibility(mIsOpen ? View.VISIBLE : View.GONE);
            if (mIsOpen) {
                getRelatedAnchorList(mAnchorUserId);
                // 主播埋点
                LiveStat.reportLiveEntrance(mContext, R.string.live_label_familyanchor);
            }
        }
    }

    public void gatherUpList() {
        if (mIsOpen) {
            // Collapsing goes through performClick so that onClick updates the flag, the icon and
            // the visibility together. It does nothing when the list is already closed, which
            // includes every case where the constructor skipped setup.
            mOpenOrCloseBtn.performClick();
        }
    }
}
