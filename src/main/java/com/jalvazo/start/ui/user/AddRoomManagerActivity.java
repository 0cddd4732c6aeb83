/*
 * Lets the user search other users by typed text and shows the hits in a list whose adapter
 * handles making them room managers. The keyboard's search action sends the trimmed text to
 * SearchUserPresenter, which answers through onSearchUserResult. That callback refills the
 * adapter, then shows or hides a no-result prompt. The manager-count callback from the adapter is
 * received but ignored here.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityAddRoommanagerBinding;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.presenter.SearchUserPresenter;
import com.jalvazo.start.ui.user.adapter.SearchManagerAdapter;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

/**
 * 添加房管：按昵称或 id 搜索用户，在搜索结果中设为房管
 */
public class AddRoomManagerActivity extends BaseActivity implements SearchUserPresenter.OnSearchUserCallback,
        SearchManagerAdapter.ManagerCountCallback {

    private ActivityAddRoommanagerBinding mBinding;
    private SearchUserPresenter mSearchUserPresenter;
    private SearchManagerAdapter mAdapter;
    private PromptHelper mPromptHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_roommanager);
        initToolBar();
        mSearchUserPresenter = new SearchUserPresenter(this, this);
        // The adapter is given this activity as its ManagerCountCallback, so count changes arrive
        // in onManagerCount.
        mBinding.lvManagerList.setAdapter(mAdapter = new SearchManagerAdapter(this, true, this));
        mPromptHelper = new PromptHelper(mBinding.getRoot());
        mBinding.etSearchtext.setOnEditorActionListener((v, actionId, event) -> {
            String search = mBinding.etSearchtext.getText().toString().trim();
            // Only the search action with non-blank text starts a query. For example, input of
            // three spaces trims to empty and nothing is sent. Returning false for any other case
            // lets the system handle the action as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !StringUtil.isNullorEmpty(search)) {
                mSearchUserPresenter.searchUser(search);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onSearchUserResult(List<FansUserBean> list) {
        mAdapter.setDataList(list);
        // Checks the adapter's count after refilling it, so the prompt reflects what is actually
        // listed.
        if (mAdapter.getCount() == 0) {
            mPromptHelper.showPrompt(R.drawable.empty_no_result, R.string.empty_search_user);
        } else {
            mPromptHelper.hidePrompt();
        }
    }

    @Override
    public void onManagerCount(int count) {
    }
}
