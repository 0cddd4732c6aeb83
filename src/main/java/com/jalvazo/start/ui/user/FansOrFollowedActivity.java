/*
 * Hosts a list of either the accounts the user follows or the user's fans, chosen by the int
 * "TYPE" extra. The title is set from the type, and a ManagerListFragment for that type and the
 * current user's id is added to frame_attention_list.
 */
package com.jalvazo.start.ui.user;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityMyFansorfollowedBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;

/**
 * 粉丝列表 || 关注列表
 */

public class FansOrFollowedActivity extends BaseActivity {

    public static final int TYPE_FOLLOWED = 0;
    public static final int TYPE_FANS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyFansorfollowedBinding myDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_fansorfollowed);
        // -1 marks a missing extra; in that case no title or list is set up, only the toolbar.
        int type = getIntent().getIntExtra("TYPE", -1);
        if (type != -1) {
            // A value other than these two gets no title but still gets a fragment.
            if (type == TYPE_FOLLOWED) {
                //我的关注
                myDataBinding.rlTitle.setTitle(getString(R.string.manager_myfollowed));
            } else if (type == TYPE_FANS) {
                //我的粉丝
                myDataBinding.rlTitle.setTitle(getString(R.string.manager_myfans));
            }
            // On recreation the FragmentManager restores the earlier fragment, so adding one only
            // on a fresh start avoids a duplicate list.
            if (savedInstanceState == null) {
                ManagerListFragment attentionListFragment = ManagerListFragment.newInstance(type, UserInfoManager.getManager(this).getUserId());
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.frame_attention_list, attentionListFragment);
                fragmentTransaction.commit();
            }
        }
        initToolBar();
    }
}
