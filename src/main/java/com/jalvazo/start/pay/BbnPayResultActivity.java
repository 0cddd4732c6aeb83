/*
 * Handles the payment result without showing any UI: on create it refreshes user and game info
 * through UserInfoManager, shows a success toast and finishes at once.
 */
package com.jalvazo.start.pay;

import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.util.Toast;

public class BbnPayResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoManager.getManager(this).refreshUserInfo();
        UserInfoManager.getManager(this).refreshGameUserInfo();
        Toast.makeText(this, R.string.user_center_bbn_pay_success, 0).show();
        finish();
    }

}
