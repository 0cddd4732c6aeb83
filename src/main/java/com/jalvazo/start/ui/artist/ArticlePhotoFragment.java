/*
 * Shows one image out of a comma-separated list of image URLs, with a picture counter and, when
 * there are several, a horizontal thumbnail strip. The URL string arrives through the fragment
 * arguments and is split in onCreate. onCreateView then binds the first image. A strip item click
 * swaps the shown image, the stored picture URL, the counter and the current position. Tapping the
 * view opens the image gallery at that position.
 */
package com.jalvazo.start.ui.artist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentArticlePhotoBinding;
import com.jalvazo.start.ui.artist.adapter.ArtistDynamicScrollAdapter;
import com.jalvazo.start.ui.user.ImageGalleryActivity;
import com.thinkdit.lib.util.StringUtil;

import java.util.Arrays;
import java.util.List;

public class ArticlePhotoFragment extends PublishDynamicBaseFragment {
    private static final String ARG_IMAGEURL = "imageUrl";
    private static final String ARG_NEEDUPLOAD = "needUpload";

    private FragmentArticlePhotoBinding mPhotoBinding;
    private ArtistDynamicScrollAdapter mAdapter;
    private List<String> urls;
    private int mCurrentPosition;

    public static ArticlePhotoFragment newInstance(String imageUrl, boolean needUpload) {
        ArticlePhotoFragment fragment = new ArticlePhotoFragment();
        // Arguments are set only for a non-empty URL; without them onCreate leaves the picture URL
        // unset.
        if (!TextUtils.isEmpty(imageUrl)) {
            Bundle args = new Bundle();
            args.putString(ARG_IMAGEURL, imageUrl);
            args.putBoolean(ARG_NEEDUPLOAD, needUpload);
            fragment.setArguments(args);
        }
        return fragment;
    }

    public ArticlePhotoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imageUrl = getArguments() != null ? getArguments().getString(ARG_IMAGEURL) : "";
        // String.split drops trailing empty pieces, so "a,b," gives two URLs, and an empty string
        // gives one empty entry, so urls holds at least one element and the strip is hidden.
        String[] arrayUrl = imageUrl.split(",");
        urls = Arrays.asList(arrayUrl);
        if (getArguments() != null) {
            setPicUrl(urls.get(0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mPhotoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_photo, container, false);
        mPhotoBinding.setImageUrl(getPicUrl());

        // The first image is shown initially, so the counter starts at 1, e.g. "1/3" for three
        // URLs.
        mPhotoBinding.tvPicnum.setText("1/" + urls.size());
        mPhotoBinding.getRoot().setOnClickListener(view -> {
            String imageUrl = getPicUrl();
            // The gallery opens only once a picture URL has been set, which is not the case when
            // the fragment was created without arguments.
            if (!StringUtil.isNullorEmpty(imageUrl)) {
                ImageGalleryActivity.show(getActivity(), urls, mCurrentPosition);
            }
        });

        if (urls.size() == 1) {
            mPhotoBinding.horscrollview.setVisibility(View.GONE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPhotoBinding.horscrollview.setLayoutManager(layoutManager);
            mAdapter = new ArtistDynamicScrollAdapter(getActivity(), urls);
            mAdapter.setOnItemClickListener(new ArtistDynamicScrollAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String url) {
                    mPhotoBinding.setImageUrl(url);
                    setPicUrl(url);
                    // Positions are zero-based, so tapping the third thumbnail of three shows
                    // "3/3".
                    mPhotoBinding.tvPicnum.setText((position + 1) + "/" + urls.size());
                    // Redraws every thumbnail after a selection.
                    mAdapter.notifyDataSetChanged();
                    mCurrentPosition = position;
                }
            });
            mPhotoBinding.horscrollview.setAdapter(mAdapter);
        }

        return mPhotoBinding.getRoot();
    }

}
