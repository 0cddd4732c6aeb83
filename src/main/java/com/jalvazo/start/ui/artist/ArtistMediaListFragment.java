/*
 * Shows one user's media items of a single type in a two-column grid that loads page by page
 * through a presenter. The user id and type come from the arguments set by getFragment. The
 * presenter holds the current page number, which load-more, the playback launch and the playback
 * result all read or overwrite. onViewCreated builds the grid and asks for page 0, load-more asks
 * for the next page, and onDynamicList either replaces or appends items and shows an empty prompt
 * when the adapter has none. For the "VIDEO" type, tapping an item opens PlaybackActivity with the
 * loaded list, and its result restores the list, the page and the scroll position.
 */
package com.jalvazo.start.ui.artist;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutRecyclerviewListBinding;
import com.jalvazo.start.ui.artist.adapter.ArtistMediaListAdapter;
import com.jalvazo.start.ui.artist.model.DynamicListBean;
import com.jalvazo.start.ui.artist.presenter.UserDynamicListPresenter;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.home.viewmodel.TwoMeidaViewHolder;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.jalvazo.start.widget.recyclerview.ImageAutoLoadScrollListener;
import com.jalvazo.start.widget.recyclerview.StarRecyclerview;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

public class ArtistMediaListFragment extends BaseFragment implements StarRecyclerview.OnLoadMoreListener,
        UserDynamicListPresenter.IGetDynamicListCallback, TwoMeidaViewHolder.MeidaItemClickedListener {

    /**
     * Request code for the playback screen; onActivityResult matches it to take back the list that
     * playback may have changed.
     */
    public static final int REQUEST_LISTCHANGE = 891;

    private String mUserId, mMediaType;
    private LayoutRecyclerviewListBinding mBinding;
    private PromptHelper mPromptHelper;
    private UserDynamicListPresenter mDynamicListPresenter;
    private ArtistMediaListAdapter mMediaAdapter;

    private ImageAutoLoadScrollListener mScrollListener;

    /**
     * The bundle keys "mediaType" and "userId" must match the keys read back in onCreate.
     */
    public static ArtistMediaListFragment getFragment(String uid, String type) {
        ArtistMediaListFragment listFragment = new ArtistMediaListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mediaType", type);
        bundle.putString("userId", uid);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserId = getArguments().getString("userId");
        mMediaType = getArguments().getString("mediaType");
        // Created once per fragment instance, so the page counter survives view recreation;
        // results come back through onDynamicList.
        mDynamicListPresenter = new UserDynamicListPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LayoutRecyclerviewListBinding.inflate(inflater,
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollListener = new ImageAutoLoadScrollListener(view.getContext());
        mPromptHelper = new PromptHelper(mBinding.getRoot());
        // The item click listener is passed only when the type is exactly "VIDEO"; any other type
        // passes null instead of this fragment.
        mMediaAdapter = new ArtistMediaListAdapter(this, mMediaType,
                TextUtils.equals(mMediaType, "VIDEO") ? this : null);
        mBinding.list.setAdapter(mMediaAdapter);
        // 4dp is converted to pixels here, and SpacesItemDecoration splits that width between the
        // two columns.
        mBinding.list.addItemDecoration(new SpacesItemDecoration((int)
                UIUtil.dip2px(getActivity(), 4)));
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mBinding.list.setLayoutManager(layoutManager);
        mBinding.list.setOnLoadMoreListener(this);
        // The first load always starts at page 0, whatever page the presenter last held.
        mDynamicListPresenter.getDynamicList(mUserId, 0, mMediaType);
        mBinding.list.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with addOnScrollListener in onViewCreated, so each view has exactly one listener
        // attached.
        mBinding.list.removeOnScrollListener(mScrollListener);
    }

    @Override
    public void onLoadMore() {
        // Next page is the presenter's counter plus one; after a playback result this counts from
        // the page that playback reported.
        mDynamicListPresenter.getDynamicList(mUserId, mDynamicListPresenter.getCurrentPage() + 1, mMediaType);
    }

    @Override
    public void onDynamicList(boolean firstLoad, DynamicListBean listBean) {
        // A null bean ends paging by reporting that there is no next page.
        if (listBean != null) {
            List<UserMediaInfo> list = listBean.getDataList();
            if (firstLoad) {
                mMediaAdapter.setDataList(list);
            } else {
                mMediaAdapter.addDataList(list);
            }
            mBinding.list.onLoadCompleted(listBean.isHasNext());
        } else {
            mBinding.list.onLoadCompleted(false);
        }
        // The prompt depends on the adapter's total count, so an empty later page still leaves
        // earlier items visible.
        if (mMediaAdapter.getItemCount() > 0) {
            mPromptHelper.hidePrompt();
        } else {
            mPromptHelper.showPrompt(R.drawable.empty_no_bean,
                    R.string.empty_dynamics);
        }
    }

    /**
     * Reloads from page 0, which replaces the list rather than appending to it.
     */
    public void refresh() {
        mDynamicListPresenter.getDynamicList(mUserId, 0, mMediaType);
    }

    @Override
    public void onMeidaItemClicked(int position) {
        // Playback gets the whole loaded list, the current page and the tapped position so it can
        // keep paging, and it sends the same keys back.
        Intent intent = new Intent(getActivity(), PlaybackActivity.class);
        intent.putExtra("LIST_TYPE", 1);
        intent.putExtra("LIST_PAGE", mDynamicListPresenter.getCurrentPage());
        intent.putParcelableArrayListExtra("LIST_DATA", mMediaAdapter.getDatas());
        intent.putExtra("LIST_POSITION", position);
        intent.putExtra("ARTIST_ID", mUserId);
        startActivityForResult(intent, REQUEST_LISTCHANGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_LISTCHANGE restores the list, page and scroll position
        // from the returned extras; an OK result for request code 88 instead triggers a full
        // refresh.
        if (requestCode == REQUEST_LISTCHANGE && resultCode == getActivity().RESULT_OK) {
            int currPage = data.getIntExtra("LIST_PAGE", 0);
            mDynamicListPresenter.setCurrentPage(currPage);
            int position = data.getIntExtra("LIST_POSITION", 0);
            List<UserMediaInfo> datas = data.getParcelableArrayListExtra("LIST_DATA");
            // The returned list replaces the adapter data before scrolling, so the returned
            // position indexes into the new list.
            mMediaAdapter.setDataList(datas);
            mBinding.list.getLayoutManager().scrollToPosition(position);
        } else if (requestCode == 88 &&
                resultCode == getActivity().RESULT_OK) {
            refresh();
        }
    }

    /**
     * Spacing for the two-column grid: half the gap goes on each side of the centre line, and the
     * outer edges get none.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Even positions are the left column and odd positions the right. With 4dp at 3x
            // density (12px), position 0 gets right=6 and position 1 gets left=6, which makes a
            // 12px centre gap.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.right = space / 2;
                outRect.left = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = 0;
            }
            // Each item gets the full space below it, which separates the rows.
            outRect.bottom = space;
        }
    }
}
