/*
 * Hosts an AttentionListFragment built with list type 1 and the caller's "userId" extra in the
 * frame_fans_attention_list container, then sets up the toolbar.
 */
package com.jalvazo.start.ui.artist;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityMyFansBinding;
import com.jalvazo.start.ui.base.BaseActivity;

/**
 * 粉丝列表
 */

public class FansActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyFansBinding activityMyFansBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_fans);
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a second one.
        if (savedInstanceState == null) {
            AttentionListFragment attentionListFragment = AttentionListFragment.newInstance(1,getIntent().getStringExtra("userId"));
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame_fans_attention_list,attentionListFragment);
            transaction.commit();
        }
        initToolBar();
    }
}
