/*
 * Shows a user's contribution ranking in a list inside this layout, which must contain
 * lv_contribution_list. Callers first call initData to store the user, style and data type and to
 * wire the adapter and prompt, then call refreshData, which creates the presenter on first use and
 * sends the request. The result arrives in onContributionDataList, which fills the adapter and
 * picks a prompt from network state and item count. Tapping a row opens that contributor's home
 * screen.
 */
package com.jalvazo.start.ui.artist;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.artist.adapter.ContributionListAdapter;
import com.jalvazo.start.ui.artist.model.ContributionItemBean;
import com.jalvazo.start.ui.artist.presenter.ContributionPresenter;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.thinkdit.lib.util.NetworkUtils;

import java.util.List;

/**
 * @description 贝壳贡献排行榜 top10 列表
 */

public class ContributionView extends RelativeLayout implements ContributionPresenter.IContributionDataListener,
        AdapterView.OnItemClickListener {
    /**
     * Style 1 gives a white list and an empty prompt with an image; any other style gives a
     * transparent list with no divider line and no prompt image.
     */
    public static final int VIEW_STYLE_1 = 1; // 初始化 listview 的样式
    public static final int VIEW_STYLE_2 = 2;
    /**
     * Passed unchanged to the presenter as the ranking period.
     */
    public static final int DATA_TYPE_TOTAL = 0; // 榜单 数据的类型
    public static final int DATA_TYPE_DAY = 1;
    public static final int DATA_TYPE_WEEK = 2;

    private String mUserId;
    private int mViewStyle = VIEW_STYLE_1;
    private int mDataType = DATA_TYPE_TOTAL;


    private ListView mListView;
    private ContributionListAdapter mAdapter;
    private PromptHelper mPromptHelper;
    private ContributionPresenter mPresenter;

    public ContributionView(Context context) {
        super(context);
    }

    public ContributionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContributionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initData(String userId, int viewStyle, int dataType) {
        this.mViewStyle = viewStyle;
        this.mDataType = dataType;
        this.mUserId = userId;
        // refreshData and the data callback use the prompt helper and adapter created here, so
        // initData must run before them.
        mPromptHelper = new PromptHelper(this);
        mListView = (ListView) findViewById(R.id.lv_contribution_list);
        mAdapter = new ContributionListAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mAdapter.setViewStyle(mViewStyle);
        if (mViewStyle == VIEW_STYLE_1) {
            mListView.setBackgroundResource(R.color.white);
        } else {
            mListView.setBackgroundResource(R.color.transparent);
            mListView.setDivider(null);
            // setDividerHeight takes pixels, so the gap between rows is 20px at every screen
            // density.
            mListView.setDividerHeight((int) 20);
        }
        mListView.setOnItemClickListener(this);
    }

    public void refreshData() {
        if (mPresenter == null) {
            // Created on first refresh and reused, so repeated refreshes share one presenter.
            mPresenter = new ContributionPresenter(getContext(), this);
        }
        // The boolean is true only for style 1.
        mPresenter.reqestContribTop10(mUserId, mViewStyle == VIEW_STYLE_1 ? true : false,
                mDataType);
    }

    @Override
    public void onContributionDataList(List<ContributionItemBean> data) {
        // Null data keeps whatever the adapter already held.
        if (data != null) {
            mAdapter.setDataList(data);
        }
        if (getContext() != null) {
            // When offline the no-network prompt is shown even if old items remain; otherwise an
            // empty adapter shows the empty prompt, with image -1 for style 2.
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                if (mAdapter.getCount() <= 0) {
                    mPromptHelper.showPrompt(mViewStyle == VIEW_STYLE_1 ? R.drawable.empty_no_bean : -1,
                            R.string.empty_contribution_text);
                } else {
                    mPromptHelper.hidePrompt();
                }
            } else {
                mPromptHelper.showPrompt(R.drawable.empty_no_net, R.string.empty_no_net);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row's contributor id is read from the list's own adapter and opened in
        // ArtistHomeActivity.
        ContributionListAdapter adapter = (ContributionListAdapter) parent.getAdapter();
        Intent mIntent = new Intent(getContext(), ArtistHomeActivity.class);
        mIntent.putExtra("userId", adapter.getItem(position).getContributor().getUserID());
        getContext().startActivity(mIntent);
    }
}
