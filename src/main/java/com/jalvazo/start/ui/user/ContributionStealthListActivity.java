/*
 * Shows the user's stealth entries in a vertical list with divider lines, or an empty-state prompt
 * when there are none. onCreate wires the list and adapter first, then fires a single request
 * through a local presenter. The result arrives in onStealthAnchorsResult, which fills the adapter
 * and chooses between the list and the prompt.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityContributionStealthListBinding;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.adapter.StealthAnchorListAdapter;
import com.jalvazo.start.ui.user.model.StealthUser;
import com.jalvazo.start.ui.user.presenter.StealthAnchorListPresenter;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ContributionStealthListActivity extends BaseActivity implements StealthAnchorListPresenter.IStealthAnchorsCallback {

    private ActivityContributionStealthListBinding mBinding;
    private StealthAnchorListAdapter mStealthAnchorListAdapter;
    private PromptHelper mPromptHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contribution_stealth_list);
        initToolBar();
        mBinding.rlTitle.setTitle(getString(R.string.user_setting_contribution_stealth));
        // The prompt helper is attached to the root view so it can overlay the whole screen when
        // the list is empty.
        mPromptHelper = new PromptHelper(mBinding.getRoot());

        mStealthAnchorListAdapter = new StealthAnchorListAdapter(this);
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        mBinding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.bg_line))
                .sizeResId(R.dimen.line_height)
                .build());
        mBinding.list.setAdapter(mStealthAnchorListAdapter);

        StealthAnchorListPresenter presenter = new StealthAnchorListPresenter(this, this);
        // The request is made once per creation; no refresh path exists here, so the list reflects
        // only this first result.
        presenter.requestList();
    }

    @Override
    public void onStealthAnchorsResult(List<StealthUser> stealthUsers) {
        mStealthAnchorListAdapter.setData(stealthUsers);
        // The adapter's item count after setData decides the view, so the prompt matches what the
        // adapter actually holds.
        if (mStealthAnchorListAdapter.getItemCount() > 0) {
            mPromptHelper.hidePrompt();
        } else {
            mPromptHelper.showPrompt(R.drawable.empty_no_bean, R.string.empty_contribution_stealth_list);
        }
    }
}
