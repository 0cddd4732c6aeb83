/*
 * Hosts a total contribution ranking for one user, taken from the JUMP_CONTRIBUTION_LIST_UID
 * extra, or the logged-in user when that extra is missing or empty.
 */
package com.jalvazo.start.ui.artist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.thinkdit.lib.util.StringUtil;

/**
 * 贡献榜列表界面
 */
public class ContributionListActivity extends BaseActivity {
    public static final String JUMP_CONTRIBUTION_LIST_UID = "JUMP_CONTRIBUTION_LIST_UID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_my_standings);
        initToolBar();
        String userId = getIntent().getStringExtra(JUMP_CONTRIBUTION_LIST_UID);
        if (StringUtil.isNullorEmpty(userId)) { // 没有uid使用当前登录用户
            userId = UserInfoManager.getManager(this).getUserId();
        }

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fragment_my_contribution_list);
        // The view is inflated without a parent and then added to fill the frame. initData must
        // follow inflation because it looks up the list by id, and it must precede refreshData,
        // which uses the stored user id.
        ContributionView contributionView = (ContributionView) View.inflate(this, R.layout.layout_contribution_view, null);
        frameLayout.addView(contributionView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Style 1 gives the white list with an image in the empty prompt; DATA_TYPE_TOTAL asks for
        // the all-time ranking.
        contributionView.initData(userId, ContributionView.VIEW_STYLE_1, ContributionView.DATA_TYPE_TOTAL);
        contributionView.refreshData();
    }
}
