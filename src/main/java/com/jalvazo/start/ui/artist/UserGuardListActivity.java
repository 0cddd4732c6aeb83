/*
 * Shows a paged list of guard entries for the user whose id comes in the "userId" intent extra.
 * onCreate sets up the list, adapter and divider, then asks UserGuardListPresenter for page 0.
 * Later pages are asked for by the list's load-more callback, which reuses the same mPage counter.
 * Each response comes back through onUserGuardData, which hands the items to the adapter, advances
 * the page, reports whether more data exists, and shows an empty-state prompt when the adapter
 * holds nothing.
 */
package com.jalvazo.start.ui.artist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityUserGuardListBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.adapter.UserGuardListAdapter;
import com.jalvazo.start.ui.artist.model.FollowingsOrFansBean;
import com.jalvazo.start.ui.artist.presenter.UserGuardListPresenter;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class UserGuardListActivity extends BaseActivity implements UserGuardListPresenter.IUserGuardDataListener
{
    private ActivityUserGuardListBinding mBinding;
    private UserGuardListPresenter mUserGuardListPresenter;
    private UserGuardListAdapter mUserGuardListAdapter;
    private PromptHelper mPromptHelper;
    private String mUserId;
    /**
     * Index of the next page to request. It starts at 0 and is only incremented after a non-null
     * response, so after a failed request the next load-more asks for the same page again.
     */
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mPage = 0;
        mUserId = getIntent().getStringExtra("userId");

        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_user_guard_list);
        mBinding.setTitle(getString(R.string.guard));
        initToolBar();

        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        mUserGuardListAdapter = new UserGuardListAdapter();
        mBinding.list.setAdapter(mUserGuardListAdapter);
        // The adapter is told whether the listed user is the signed-in user; what that changes is
        // up to the adapter.
        mUserGuardListAdapter.setIsSelf(UserInfoManager.getManager(this).isOneself(mUserId));

        mBinding.list.setStyle(getResources().getColor(R.color.text_black_default), getResources().getColor(R.color.transparent));
        mBinding.list.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(getResources().getColor(R.color.bg_line))
                        .sizeResId(R.dimen.line_height)
                        .build());

        mPromptHelper = new PromptHelper(mBinding.getRoot());
        mUserGuardListPresenter = new UserGuardListPresenter(this, this);
        mUserGuardListPresenter.requestList(mUserId, mPage);

        // Load-more reads mPage at call time, so it always asks for the page after the last one
        // received.
        mBinding.list.setOnLoadMoreListener(() -> mUserGuardListPresenter.requestList(mUserId, mPage));
    }

    @Override
    public void onUserGuardData(FollowingsOrFansBean data)
    {
        if (data != null)
        {
            // mPage == 0 is evaluated before the increment below, so the flag is true only for the
            // first page that arrives.
            mUserGuardListAdapter.addDatas(data.getContent(), mPage == 0);
            mPage++;

            mBinding.list.onLoadCompleted(data.isHasNext());
        }
        else
        {
            // A null response leaves mPage unchanged and reports true, as isHasNext would, so a
            // later load-more retries the same page.
            mBinding.list.onLoadCompleted(true);
        }

        // The check runs after either branch, so a failed first request also shows the empty
        // prompt.
        if (mUserGuardListAdapter.getItemCount() == 0) mPromptHelper.showPrompt(R.drawable.empty_no_guard, R.string.empty_guard_text);
        else mPromptHelper.hidePrompt();
    }
}
