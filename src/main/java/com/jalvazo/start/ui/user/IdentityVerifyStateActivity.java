/*
 * Shows a fixed screen saying an identity verification was submitted and is under review; it only
 * inflates the layout and sets up the toolbar.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.base.BaseActivity;

/**
 * 实名认证已提交，审核中
 */
public class IdentityVerifyStateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_identity_verify_state);
        initToolBar();
    }
}
