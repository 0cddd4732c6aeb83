/*
 * Shows a paged list of users for one user, loaded through UserFollowingsOrFansPresenter, where
 * the list type and user id come from the fragment arguments. onCreate builds the presenter from
 * those arguments, and onCreateView wires the ListView, adapter, load-more helper and prompt.
 * onViewCreated then requests page 0. Each response arrives in onUserFollowingsOrFansData, which
 * replaces or appends rows, advances mPage and picks an empty-state prompt by list type. Tapping a
 * row opens ArtistHomeActivity for that user.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentAttentionListBinding;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.ui.artist.model.FollowingsOrFansBean;
import com.jalvazo.start.ui.artist.presenter.UserFollowingsOrFansPresenter;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.user.adapter.SearchManagerAdapter;
import com.jalvazo.start.widget.helper.ListviewLoadMoreHelper;
import com.jalvazo.start.widget.helper.PromptHelper;

/**
 * 歌手关注、粉丝列表
 */
public class ManagerListFragment extends BaseFragment implements UserFollowingsOrFansPresenter
        .IUserFollowingsOrFansDataListener, ListviewLoadMoreHelper.ILoadMoreListListener,
        SearchManagerAdapter.ManagerCountCallback {

    /**
     * Argument key for the list type; USERID is the argument key for the user whose list is shown.
     */
    private static final String ARG_PARAM1 = "param1";
    public static final String USERID = "userId";

    //列表类型
    public static final int TYPE_FOLLOWED = 0;
    /**
     * Only TYPE_FANS gets the plain fans prompt; any other list type gets the follows prompt with
     * a button.
     */
    public static final int TYPE_FANS = 1;

    private FragmentAttentionListBinding mFragmentAttentionListBinding;
    private SearchManagerAdapter mAdapter;
    private ListviewLoadMoreHelper mMoreHelper;

    private UserFollowingsOrFansPresenter mUserPresenter;
    private PromptHelper mPromptHelper;
    private int mListType;
    /**
     * Index of the next page to request; while it is 0, the next response replaces the adapter
     * data instead of appending.
     */
    private int mPage = 0;


    public ManagerListFragment() {
        // Required empty public constructor
    }

    /**
     * The presenter is only built when arguments exist, so create the fragment through this method
     * rather than the bare constructor.
     */
    public static ManagerListFragment newInstance(int mMsgType, String userId) {
        ManagerListFragment fragment = new ManagerListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, mMsgType);
        args.putString(USERID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mListType = getArguments().getInt(ARG_PARAM1);
            // Passing this as listener routes every presenter response into
            // onUserFollowingsOrFansData.
            mUserPresenter = new UserFollowingsOrFansPresenter(getActivity(), this, mListType,
                    getArguments().getString(USERID));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        mFragmentAttentionListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_attention_list, container, false);
        // The adapter gets this fragment as its ManagerCountCallback, but onManagerCount ignores
        // the count.
        mFragmentAttentionListBinding.lvAttentionList.setAdapter(mAdapter = new SearchManagerAdapter(getActivity(), true, this));
        // The helper calls onLoadMore when more rows are wanted, and onLoadCompleted tells it
        // whether further pages exist.
        mMoreHelper = new ListviewLoadMoreHelper(mFragmentAttentionListBinding.lvAttentionList, this);
        mPromptHelper = new PromptHelper(mFragmentAttentionListBinding.getRoot());
        mFragmentAttentionListBinding.lvAttentionList.setOnItemClickListener((parent, view, position, id) -> {
            //进入歌手主页
            if(position < mAdapter.getCount()) {
                FansUserBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ArtistHomeActivity.class);
                intent.putExtra("userId", bean.getId());
                getActivity().startActivity(intent);}
        });
        return mFragmentAttentionListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Resetting to 0 makes the first response replace any rows left from an earlier view.
        mPage = 0;
        // The first load passes true here, while onLoadMore passes false for later pages.
        mUserPresenter.requestList(mPage, true);
    }

    @Override
    public void onUserFollowingsOrFansData(FollowingsOrFansBean bean) {
        if (bean != null) {
            // Example: the first response fills the list and mPage becomes 1; the next load-more
            // requests page 1, appends its content, and mPage becomes 2.
            if (mPage == 0) {
                mAdapter.setDataList(bean.getContent());
            } else {
                mAdapter.addDataList(bean.getContent());
            }
            mPage++;
            // hasNext tells the helper whether to keep offering more pages.
            mMoreHelper.onLoadCompleted(bean.isHasNext());
        }
        // This check also runs when bean is null, so a failed first load still shows the empty
        // prompt.
        if (mAdapter.getCount() == 0) {
            boolean isfans = mListType == ManagerListFragment.TYPE_FANS ? true : false;
            if (isfans) {
                mPromptHelper.showPrompt(R.drawable.empty_no_fo, R.string.empty_fans);
            } else {
                mPromptHelper.showPrompt(R.drawable.empty_no_fo,
                        getResources().getString(R.string.empty_follows),
                        getResources().getString(R.string.btn_gofollow),
                        v -> {
                            // The button opens MainActivity with the JUMP_HOME_RECOMMEND extra
                            // set.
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
        // mPage already points one past the last page received, so this asks for the following
        // page.
        mUserPresenter.requestList(mPage, false);
    }

    @Override
    public void onManagerCount(int len) {}
}
