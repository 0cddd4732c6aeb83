/*
 * Shows a paged list of users who mutually follow the given user (or the current user), plus a
 * keyword user search whose result list temporarily replaces it. The presenter is built in
 * onCreate, the views and helpers in onCreateView, and the first page is requested in
 * onViewCreated. Each page arrives in onUserFollowingsOrFansData, which advances mPage; onLoadMore
 * then reuses mPage for the next request. Search starts from the keyboard action, its results
 * arrive in onSearchUserResult, and the cancel button restores the contact list. Tapping a row in
 * either list opens a chat with that user through the fragment switch manager.
 */
package com.jalvazo.start.im.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentMailListBinding;
import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.im.adapter.ContactListAdapter;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.adapter.AttentionListAdapter;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.ui.artist.model.FollowingsOrFansBean;
import com.jalvazo.start.ui.artist.presenter.UserFollowingsOrFansPresenter;
import com.jalvazo.start.ui.base.presenter.TitlePresenter;
import com.jalvazo.start.ui.home.presenter.SearchUserPresenter;
import com.jalvazo.start.widget.helper.ListviewLoadMoreHelper;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MailListFragment extends IMBaseFragment implements
		UserFollowingsOrFansPresenter.IUserFollowingsOrFansDataListener,
		ListviewLoadMoreHelper.ILoadMoreListListener, SearchUserPresenter.OnSearchUserCallback {
	public static final String USERID = "userId";

	private UserFollowingsOrFansPresenter mUserPresenter;
	private FragmentMailListBinding mFragmentBinding;
	private ContactListAdapter mAdapter;
	private ListviewLoadMoreHelper mMoreHelper;
	/**
	 * Index of the next page to request. While it is 0, the next response replaces the list
	 * instead of appending to it. It only advances when a non-null page arrives.
	 */
	private int mPage = 0;
	private PromptHelper mPromptHelper;
	private AttentionListAdapter mSearchAdapter;
	private SearchUserPresenter mSearchUserPresenter;

	public MailListFragment() {
	}

	public static MailListFragment newInstance(String userId) {
		MailListFragment mailListFragment = new MailListFragment();
		Bundle bundle = new Bundle();
		bundle.putString(USERID, userId);
		mailListFragment.setArguments(bundle);
		return mailListFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, such as after the no-argument constructor instead of newInstance, the
		// list is loaded for the logged-in user's id.
		if (getArguments() != null) {
			mUserPresenter = new UserFollowingsOrFansPresenter(getActivity(), this, 0,
					getArguments().getString(USERID));
		} else {
			mUserPresenter = new UserFollowingsOrFansPresenter(getActivity(), this, 0,
					UserInfoManager.getManager(getActivity()).getUserId());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mail_list, container, false);
		mMoreHelper = new ListviewLoadMoreHelper(mFragmentBinding.lvMailList, this);
		mPromptHelper = new PromptHelper(mFragmentBinding.getRoot());
		mSearchUserPresenter = new SearchUserPresenter(getActivity(), this);

		mFragmentBinding.ibtnCancelResult.setOnClickListener(v -> onSearchCancel(v));

		mFragmentBinding.lvSearchList.setAdapter(mSearchAdapter = new AttentionListAdapter(getActivity(), true));
		mSearchAdapter.setFromIm(true);
		// Both lists use the same tap handling: the tapped row's FansUserBean becomes a new
		// ChatFragment, which is switched in after this fragment.
		mFragmentBinding.lvSearchList.setOnItemClickListener((parent, view, position, id) -> {
			FansUserBean bean = mSearchAdapter.getItem(position);
			ChatFragment chatFragment = ChatFragment.newInstance(bean);
			SwitchFramentManager.getInstance(getActivity()).switchNextFragment(this, chatFragment);
		});

		mFragmentBinding.lvMailList.setAdapter(mAdapter = new ContactListAdapter(getActivity(), false));
		mFragmentBinding.lvMailList.setOnItemClickListener((parent, view, position, id) -> {
			FansUserBean bean = mAdapter.getItem(position);
			ChatFragment chatFragment = ChatFragment.newInstance(bean);
			SwitchFramentManager.getInstance(getActivity()).switchNextFragment(this, chatFragment);
		});
		// IME actions arrive with a possibly null event, so the Enter-key check only applies to a
		// real key-down event. Returning true consumes the action.
		mFragmentBinding.etSearchtext.setOnEditorActionListener((v, actionId, event) -> {
			boolean handled = false;
			//软键盘回车触发搜索
			if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
					actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT ||
					actionId == EditorInfo.IME_ACTION_SEND
					|| event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent
							.KEYCODE_ENTER) {
				startSearch();
				handled = true;
			}
			return handled;
		});
		initToolBar();
		return attachToSwipeBack(mFragmentBinding.getRoot(), getActivity(), this);
	}

	@Override
	public void onDestroyView() {
		// Runs before the superclass teardown, while the binding's search field still exists to
		// give its window token.
		hideSoftInput();
		super.onDestroyView();
	}

	private void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mFragmentBinding.etSearchtext.getWindowToken(), 0);
		mFragmentBinding.etSearchtext.clearFocus();
	}

	private void startSearch() {
		// The keyword is trimmed, so input of only spaces counts as empty. In that case no request
		// is sent, but the screen still switches to the empty search list.
		String keyword = mFragmentBinding.etSearchtext.getText().toString().trim();
		if (!StringUtil.isNullorEmpty(keyword)) { // 搜索
			mSearchUserPresenter.searchUser(keyword);
		}
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mFragmentBinding.etSearchtext.getWindowToken(), 0);

		mFragmentBinding.rlSearch.setVisibility(View.GONE);
		mFragmentBinding.rlCancelSearch.setVisibility(View.VISIBLE);
		mFragmentBinding.ivDivider.setVisibility(View.GONE);
		// 隐藏原列表
		Animator animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_right_out);
		animator.setTarget(mFragmentBinding.lvMailList);
		animator.start();
		mFragmentBinding.lvMailList.setVisibility(View.GONE);
		// 显示搜索列表
		animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_left_in);
		animator.setTarget(mFragmentBinding.lvSearchList);
		animator.start();
		mFragmentBinding.lvSearchList.setVisibility(View.VISIBLE);
	}

	public void onSearchCancel(View v) {
		mFragmentBinding.rlSearch.setVisibility(View.VISIBLE);
		mFragmentBinding.rlCancelSearch.setVisibility(View.GONE);
		mFragmentBinding.ivDivider.setVisibility(View.VISIBLE);
		// 隐藏搜索结果列表
		Animator animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_left_out);
		animator.setTarget(mFragmentBinding.lvSearchList);
		animator.start();
		mFragmentBinding.lvSearchList.setVisibility(View.GONE);
		// 显示原列表
		animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_right_in);
		animator.setTarget(mFragmentBinding.lvMailList);
		animator.start();
		mFragmentBinding.lvMailList.setVisibility(View.VISIBLE);

		// Clearing the results and the prompt means the next search starts empty and no
		// empty-result prompt is left showing over the contact list.
		mSearchAdapter.setDataList(new ArrayList<>());
		mPromptHelper.hidePrompt();
	}

	private void initToolBar() {
		// The title's back button goes through onBackPressed, which returns to the previous
		// fragment and reports the back press as handled.
		new TitlePresenter(mFragmentBinding.getRoot().findViewById(R.id.rl_title), true, v -> onBackPressed());
	}

	@Override
	public boolean onBackPressed() {
		SwitchFramentManager.getInstance(getActivity()).backPreviousFragment(this);
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Each time the view is created, loading restarts at page 0, so the first response
		// replaces whatever the adapter held before.
		mPage = 0;
		mUserPresenter.requestFansEachOtherList(mPage, true);
	}

	@Override
	public void onUserFollowingsOrFansData(FollowingsOrFansBean bean) {
		// A null response leaves mPage unchanged and skips onLoadCompleted, but the empty prompt
		// check below still runs on the current contents. Example: page 0 with 3 users sets the
		// list and mPage becomes 1; the next onLoadMore then requests page 1, and its users are
		// appended.
		if (bean != null) {
			if (mPage == 0) {
				mAdapter.setDataList(bean.getContent());
			} else {
				mAdapter.addDataList(bean.getContent());
			}
			mPage++;
			// Passes the response's hasNext flag to the load-more helper after the data has been
			// added.
			mMoreHelper.onLoadCompleted(bean.isHasNext());
		}
		// The prompt depends on the adapter's total count, not on this page alone, so an empty
		// later page does not hide users already loaded.
		if (mAdapter.getCount() == 0) {
			mPromptHelper.showPrompt(R.drawable.empty_no_fo, getResources().getString(R.string.empty_fans_each_other));
		} else {
			mPromptHelper.hidePrompt();
		}
	}

	@Override
	public void onLoadMore() {
		// Requests the page after the last one received, because mPage was already advanced when
		// that page arrived.
		mUserPresenter.requestFansEachOtherList(mPage, false);
	}

	@Override
	public void onSearchUserResult(List<FansUserBean> list) {
		if (mSearchAdapter != null) {
			mSearchAdapter.setDataList(list);
		}
		// An empty result shows the no-result prompt on top of the search list. Any result hides
		// it.
		if (mSearchAdapter.getCount() == 0) {
			mPromptHelper.showPrompt(R.drawable.empty_no_result, R.string.empty_search_user);
		} else {
			mPromptHelper.hidePrompt();
		}
	}
}
