/*
 * Shows a two-column staggered grid of user media for a home tab, loaded through
 * HomePagerTemplatePresenter with pull-to-refresh and load-more. The template comes from the
 * arguments; a page id of 5 marks a video list, which is passed to the presenter, turns on item
 * clicks and records the viewed video ids after each load. From each result, only widgets whose
 * code id is dynamic_waterfall or dynamic_vertical feed their UserMediaInfoList content to the
 * adapter, and every widget's data is cleared afterwards. A click opens PlaybackActivity with the
 * current list, page and position; the returned list, page and position are restored in
 * onActivityResult.
 */
package com.jalvazo.start.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.databinding.FragmentHomeStaggeredPagerItemBinding;
import com.jalvazo.start.ui.artist.PlaybackActivity;
import com.jalvazo.start.ui.home.adapter.HomeStaggeredPagerAdapter;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.TemplateModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.home.model.UserMediaInfoList;
import com.jalvazo.start.ui.home.presenter.HomePagerTemplatePresenter;
import com.jalvazo.start.ui.home.presenter.TemplateChildPresenter;
import com.jalvazo.start.ui.home.viewmodel.TwoMeidaViewHolder;
import com.jalvazo.start.widget.recyclerview.ImageAutoLoadScrollListener;
import com.thinkdit.lib.util.UIUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class HomeStaggeredPagerFragment extends TemplateBaseFragment
        implements HomePagerTemplatePresenter.IHomeTemplateDataListener,
        TwoMeidaViewHolder.MeidaItemClickedListener {

    /**
     * Request code for PlaybackActivity; only a RESULT_OK reply with this code restores the list.
     */
    public static final int REQUEST_LISTCHANGE = 893;
    private FragmentHomeStaggeredPagerItemBinding mBinding;
    private TemplateModel mTemplate;
    private HomeStaggeredPagerAdapter mAdapter;
    private ImageAutoLoadScrollListener mScrollListener;
    private HomePagerTemplatePresenter mPagerPresenter;
    /**
     * True only when the template's page id is 5; it controls the presenter flag, item clicks and
     * the viewed-id updates.
     */
    private boolean mIsVideoList = false;

    public static HomeStaggeredPagerFragment newInstance(TemplateModel model) {
        Bundle args = new Bundle();
        args.putParcelable("param1", model);
        HomeStaggeredPagerFragment fragment = new HomeStaggeredPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HomeStaggeredPagerFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments from newInstance that hold a non-null template, or the getPageId call
        // throws.
        mTemplate = getArguments().getParcelable("param1");
        mIsVideoList = mTemplate.getPageId() == 5;
        mPagerPresenter = new HomePagerTemplatePresenter(getActivity(), this,mIsVideoList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentHomeStaggeredPagerItemBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mScrollListener = new ImageAutoLoadScrollListener(view.getContext());
        // The 4 dp spacing is converted to pixels, for example 8 px at a density of 2.0, and used
        // in both directions. The colour's alpha is 00, so the dividers are transparent gaps.
        int lineSize = (int) UIUtil.dip2px(getActivity(), 4);
        mBinding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(0x00FFFFFF).size(lineSize).build());
        mBinding.list.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .color(0x00FFFFFF).size(lineSize).build());
        mBinding.list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // A click listener is passed only on the video page; other pages get null.
        mBinding.list.setAdapter(mAdapter = new HomeStaggeredPagerAdapter(mTemplate.getPageId() == 5 ? this : null));
        // Added here and removed in onDestroyView, so each view's list holds the listener only
        // while that view exists.
        mBinding.list.addOnScrollListener(mScrollListener);

        initPrtView();
        setTemplate(mTemplate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.list.removeOnScrollListener(mScrollListener);
    }

    private void initPrtView() {
        mBinding.listRotateHeader.disableWhenHorizontalMove(true);
        mBinding.listRotateHeader.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPagerPresenter.requestHomeTemplateMode(mTemplate.getPageId());
            }
        });
        // The grid itself reports when it needs the next page, and the presenter fetches it.
        mBinding.list.setOnLoadMoreListener(() -> mPagerPresenter.requestHomeTemplateDataMore());
    }

    @Override
    public void refreshToTop(){
        this.mBinding.list.getLayoutManager().scrollToPosition(0);
        mBinding.listRotateHeader.autoRefresh();
    }

    private void setTemplate(TemplateModel model) {
        // The guard checks the stored template, not model, and then replaces it with model before
        // the first page is requested.
        if (mTemplate != null) {
            mTemplate = model;
            mPagerPresenter.setTemplateMode(mTemplate);
            mPagerPresenter.requestHomeTemplateData();
        }
    }

    @Override
    public void onHomeTemplateItemModel(TemplateModel model) {
        setTemplate(model);
    }

    @Override
    public void onTemplateChildDataResult(TemplateModel model, boolean hasNext, boolean isSuccess) {
        // The refresh header and progress bar are closed whether or not the load worked.
        mBinding.listRotateHeader.refreshComplete();
        mBinding.progressBar.setVisibility(View.GONE);
        if (isSuccess) {
            ArrayList<ElementModel> list = model.getWidgets();

            for (int i = 0; i < list.size(); ++i) {
                ElementModel item = list.get(i);
                String codeId = item.getTpCodeId();
                // Code ids are compared without regard to case. If several widgets match, the tag
                // and time flags from the last one win, and each widget adds its media with the
                // flag true.
                if (codeId.equalsIgnoreCase("dynamic_waterfall") || codeId.equalsIgnoreCase("dynamic_vertical")) {
                    mAdapter.setMediaParam(item.isShowMediaTag(), item.isShowMediaTime());
                    UserMediaInfoList medias = (UserMediaInfoList) item.getData();
                    if (medias != null) {
                        mAdapter.addDatas(medias.getContent(), true);
                    }
                }
                // Every widget's data is cleared, matched or not, so the template stops holding
                // the media lists once the adapter has them.
                item.setData(null);
            }
            mBinding.list.onLoadCompleted(hasNext);
            if (mIsVideoList)
                TemplateChildPresenter.updateLookedVideoId(getActivity(),mAdapter.getMedias());
        }
    }

    @Override
    public void onTemplateLoadMoreResult(boolean hasNext, ElementModel model) {
        if (null != model) {
            mBinding.list.onLoadCompleted(hasNext);

            String codeId = model.getTpCodeId();
            if (codeId.equalsIgnoreCase("dynamic_waterfall") || codeId.equalsIgnoreCase("dynamic_vertical")) {
                UserMediaInfoList info = (UserMediaInfoList) model.getData();
                // Pages that come after the first are added with the flag false, unlike the first
                // page and the list returned from playback.
                mAdapter.addDatas(info.getContent(), false);
            }
            model.setData(null);
            if (mIsVideoList)
                TemplateChildPresenter.updateLookedVideoId(getActivity(),mAdapter.getMedias());
        } else {
            mBinding.list.onLoadError();
        }
    }

    @Override
    public void onMeidaItemClicked(int position) {
        Intent intent = new Intent(getActivity(), PlaybackActivity.class);
        // The template itself is sent under the ARTIST_ID key, together with the presenter's
        // current page and the adapter's full media list.
        intent.putExtra("LIST_TYPE", 2);
        intent.putExtra("LIST_PAGE",mPagerPresenter.getCurrentPage());
        intent.putParcelableArrayListExtra("LIST_DATA",mAdapter.getMedias());
        intent.putExtra("LIST_POSITION",position);
        intent.putExtra("ARTIST_ID",mTemplate);
        startActivityForResult(intent,REQUEST_LISTCHANGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LISTCHANGE && resultCode == Activity.RESULT_OK) {
            // Missing extras default to page 0 and position 0; data is assumed to be non-null when
            // the result is RESULT_OK.
            int page = data.getIntExtra("LIST_PAGE",0);
            mPagerPresenter.setCurrentPage(page);
            int position = data.getIntExtra("LIST_POSITION", 0);
            ArrayList<UserMediaInfo> medias = data.getParcelableArrayListExtra("LIST_DATA");
            // The list returned from playback is added with the flag true, as the first page is,
            // and the grid then scrolls to the returned position.
            mAdapter.addDatas(medias,true);
            mBinding.list.getLayoutManager().scrollToPosition(position);
        }
    }
}
