/*
 * Shows the account safety screen with four rows that all use the same click handler, of which
 * only the first opens the change-number screen.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.base.BaseActivity;

import databinding.ActivityAccuntSafetyBinding;

/**
 * 账户安全
 */
public class AccuntSafetyActivity extends BaseActivity implements View.OnClickListener{

    private ActivityAccuntSafetyBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_accunt_safety);

        // All four rows share this activity as their listener, so onClick tells them apart by view
        // id.
        mBinding.firstItem.setOnClickListener(this);
        mBinding.secondItem.setOnClickListener(this);
        mBinding.thirdItem.setOnClickListener(this);
        mBinding.fourthItem.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the first row (change number) reacts. Clicks on any other row match no case and
            // do nothing.
            case R.id.first_item:
                startActivity(new Intent(this,ChangeNumberActivity.class));
                break;
        }
    }
}
