/*
 * Lists the users that a given user follows, or that user's fans, in a ListView that loads more
 * pages as it scrolls. newInstance stores the list type and user id, onCreate builds the presenter
 * from them, and onCreateView wires the adapter, the load-more helper, the prompt and the item
 * click. The fragment keeps its own page counter: onViewCreated resets it to 0, each non-null
 * response advances it, and onLoadMore passes it to the presenter. Page 0 replaces the adapter
 * data and later pages append to it. An empty list shows a fans prompt, or for followings a prompt
 * with a button that jumps to the home recommendations.
 */
package com.jalvazo.start.ui.artist;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentAttentionListBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.adapter.AttentionListAdapter;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.ui.artist.model.FollowingsOrFansBean;
import com.jalvazo.start.ui.artist.presenter.UserFollowingsOrFansPresenter;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.widget.helper.ListviewLoadMoreHelper;
import com.jalvazo.start.widget.helper.PromptHelper;

import java.util.ArrayList;

/**
 * 关注和粉丝的列表界面
 */
public class AttentionListFragment extends BaseFragment implements UserFollowingsOrFansPresenter.IUserFollowingsOrFansDataListener,
        ListviewLoadMoreHelper.ILoadMoreListListener {
    /**
     * Passed as param1 to newInstance; only TYPE_FANS gets the fans prompt, and any other value is
     * treated as the followings list.
     */
    public static final int TYPE_FOLLOWED = 0;// 关注列表
    public static final int TYPE_FANS = 1;//粉丝列表
    public static final String USERID = "userId";
    private static final String ARG_PARAM1 = "param1";
    /**
     * Page to request next; a value of 0 also makes the next response replace the list instead of
     * appending to it.
     */
    private int mPage = 0;
    private FragmentAttentionListBinding mFragmentAttentionListBinding;
    private int mListType;
    private ListviewLoadMoreHelper mMoreHelper;
    private PromptHelper mPromptHelper;
    private UserFollowingsOrFansPresenter mUserPresenter;
    private AttentionListAdapter mAdapter;

    public AttentionListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment AttentionListFragment.
     */
    public static AttentionListFragment newInstance(int param1, String userId) {
        // param1 is the list type, TYPE_FOLLOWED or TYPE_FANS.
        AttentionListFragment fragment = new AttentionListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(USERID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mListType = getArguments().getInt(ARG_PARAM1);
            // The presenter keeps the list type and user id, and later steps read the user id back
            // from it.
            mUserPresenter = new UserFollowingsOrFansPresenter(getActivity(), this, mListType,
                    getArguments().getString(USERID));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mFragmentAttentionListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_attention_list, container, false);
        mFragmentAttentionListBinding.lvAttentionList.setAdapter(mAdapter = new AttentionListAdapter(getActivity(), false));
        // Marks the adapter as showing the logged-in user's own list when the presenter's user id
        // is the current user.
        mAdapter.setIsSelf(UserInfoManager.getManager(getActivity()).isOneself(mUserPresenter.getUserId()));
        mMoreHelper = new ListviewLoadMoreHelper(mFragmentAttentionListBinding.lvAttentionList, this);
        mPromptHelper = new PromptHelper(mFragmentAttentionListBinding.getRoot());
        mFragmentAttentionListBinding.lvAttentionList.setOnItemClickListener((parent, view, position, id) -> {
            // Clicks at or beyond the adapter's count, such as extra rows the list shows, are
            // ignored.
            if (position < mAdapter.getCount()) {
                FansUserBean contributionItemBean = mAdapter.getItem(position);
                Intent mIntent = new Intent(getActivity(), ArtistHomeActivity.class);
                mIntent.putExtra("userId", contributionItemBean.getId());
                getActivity().startActivity(mIntent);
            }
        });
        return mFragmentAttentionListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Resetting to 0 makes the first response replace any earlier content.
        mPage = 0;
        mUserPresenter.requestList(mPage, true);
    }

    @Override
    public void onUserFollowingsOrFansData(FollowingsOrFansBean data) {
        if (data != null) {
            if (mPage == 0) { // 刷新/下拉刷新
                // Null content on the first page is swapped for an empty list, so setDataList
                // always gets a list.
                if (data.getContent() == null) {
                    data.setContent(new ArrayList<>());
                }
                mAdapter.setDataList(data.getContent());
            } else {  // 加载更多操作
                mAdapter.addDataList(data.getContent());
            }
            // The counter advances only when data arrived. A null response keeps the same page, so
            // the next load-more asks for it again.
            mPage++;
            mMoreHelper.onLoadCompleted(data.isHasNext());
        }
        // 列表为空时显示提示
        if (mAdapter.getCount() == 0) {
            if (mListType == TYPE_FANS) {
                mPromptHelper.showPrompt(R.drawable.empty_no_fo, R.string.empty_fans);
            } else {
                mPromptHelper.showPrompt(R.drawable.empty_no_fo,
                        getResources().getString(R.string.empty_follows),
                        getResources().getString(R.string.btn_gofollow), view -> {
                            // Opens MainActivity with JUMP_HOME_RECOMMEND set so the user can find
                            // people to follow.
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("JUMP_HOME_RECOMMEND", true);
                            getActivity().startActivity(intent);
                        });
            }
        } else {
            mPromptHelper.hidePrompt();
        }
    }

    @Override
    public void onLoadMore() {
        // mPage already points at the next unloaded page: after page 0 arrives it is 1, so this
        // requests page 1.
        mUserPresenter.requestList(mPage, false);
    }
}
