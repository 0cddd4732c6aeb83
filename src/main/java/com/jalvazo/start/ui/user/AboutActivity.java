/*
 * Shows the About screen and fills its version label from the installed package's versionName,
 * read through PackageManager for the app's own package name.
 */
package com.jalvazo.start.ui.user;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityAboutusBinding;
import com.jalvazo.start.ui.base.BaseActivity;

/**
 * 关于我们：显示版本号
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutusBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus);
        initToolBar();
        try {
            // Flag 0 asks for the basic PackageInfo only, which already includes versionName.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.tvAboutUsVersion.setText(getString(R.string.about_us_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label is cleared rather than showing a
            // half-formatted string.
            binding.tvAboutUsVersion.setText(null);
        }
    }
}
