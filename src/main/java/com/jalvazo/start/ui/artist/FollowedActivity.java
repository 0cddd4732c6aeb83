/*
 * Hosts an AttentionListFragment built with list type 0 and the caller's "userId" extra in the
 * frame_followed_attention_list container, then sets up the toolbar.
 */
package com.jalvazo.start.ui.artist;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityMyFollowedBinding;
import com.jalvazo.start.ui.base.BaseActivity;

/**
 * 关注列表
 */

public class FollowedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyFollowedBinding activityMyFollowedBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_followed);
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and another add would put a duplicate on top.
        if (savedInstanceState == null) {
            AttentionListFragment attentionListFragment = AttentionListFragment.newInstance(0,getIntent().getStringExtra("userId"));
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame_followed_attention_list,attentionListFragment);
            transaction.commit();
        }
        initToolBar();
    }
}
