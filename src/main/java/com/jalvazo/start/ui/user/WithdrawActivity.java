/*
 * Shows a screen whose action sends the user to a WeChat official account. onCreate underlines the
 * link text. onWeixinClick shows a confirm dialog, and its OK callback copies the account name to
 * the clipboard and then asks PackageUtil to open the WeChat app.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityWithdrawBinding;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.StringUtil;

public class WithdrawActivity extends BaseActivity {

    ActivityWithdrawBinding mActivityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        // setFlags replaces every paint flag with only the underline flag, so the next line turns
        // anti-aliasing back on.
        mActivityBinding.tvXingtong.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mActivityBinding.tvXingtong.getPaint().setAntiAlias(true);
        initToolBar();
    }

    public void onWeixinClick(View view) {
        StarTDialog dialog = new StarTDialog(this, (ViewGroup) mActivityBinding.getRoot());
        dialog.setBtnOkCallback(() -> {
            //复制公众号名字到剪切板
            StringUtil.copyToClipboard(this, getString(R.string.wx_public_number));
            PackageUtil.openApp(this, "com.tencent.mm");
            return true;
        });
        dialog.show(getString(R.string.wx_subscription_title)
                , getString(R.string.wx_subscription)
                , getString(R.string.wx_open)
                , getString(R.string.common_cancle));
    }
}
