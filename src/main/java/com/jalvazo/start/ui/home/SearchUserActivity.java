/*
 * Lets the user type a query and shows the matching users in a list. An editor action or Enter key
 * calls startSearch, which trims the text and passes only non-empty queries to the presenter. The
 * presenter answers through onSearchUserResult, which fills the shared adapter and switches the
 * empty-result prompt on or off. Tapping a row opens ArtistHomeActivity for that user.
 */
package com.jalvazo.start.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivitySearchUserBinding;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.artist.adapter.AttentionListAdapter;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.presenter.SearchUserPresenter;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

/**
 * 搜索用户
 */
public class SearchUserActivity extends BaseActivity implements SearchUserPresenter.OnSearchUserCallback {

    private ActivitySearchUserBinding mActivityBinding;
    private SearchUserPresenter mSearchUserPresenter;
    private PromptHelper mPromptHelper;
    /**
     * The list view, the row click handler and the result callback all use this one adapter, so
     * row positions always index its current data.
     */
    private AttentionListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchUserPresenter = new SearchUserPresenter(this, this);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_user);
        mActivityBinding.etSearchtext.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Five IME actions or a hardware Enter key trigger a search. The event can be null for
            // IME actions, hence the null check. Only ACTION_DOWN counts, so one Enter press
            // searches once instead of on both down and up.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                startSearch();
                // Returning true consumes the action; any other action returns false and gets the
                // editor's default handling.
                handled = true;
            }
            return handled;
        });

        mActivityBinding.lvUserList.setAdapter(mAdapter = new AttentionListAdapter(this, true));
        mActivityBinding.lvUserList.setOnItemClickListener((parent, view, position, id) -> {
            FansUserBean bean = mAdapter.getItem(position);
            Intent intent = new Intent(this, ArtistHomeActivity.class);
            // The tapped row's bean id is passed under the "userId" extra key.
            intent.putExtra("userId", bean.getId());
            startActivity(intent);
        });
        mPromptHelper = new PromptHelper(mActivityBinding.getRoot());
    }

    private void startSearch() {
        // Trimming turns whitespace-only input into an empty string, which the next check drops
        // without a request.
        String search = mActivityBinding.etSearchtext.getText().toString().trim();
        if (StringUtil.isNullorEmpty(search))
            return;
        mSearchUserPresenter.searchUser(search);
    }

    @Override
    public void onSearchUserResult(List<FansUserBean> list) {
        if (mAdapter != null) {
            mAdapter.setDataList(list);
        }
        // An empty result, for example an empty list, shows the no-result image and text over the
        // root view; any rows hide the prompt.
        if (mAdapter.getCount() == 0) {
            mPromptHelper.showPrompt(R.drawable.empty_no_result, R.string.empty_search_user);
        } else {
            mPromptHelper.hidePrompt();
        }
    }

    /**
     * Cancel behaves exactly like the back key.
     */
    public void onSeachCancel(View v) {
        onBackPressed();
    }
}
