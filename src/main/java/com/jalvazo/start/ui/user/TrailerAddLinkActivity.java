/*
 * Lets the user enter or edit a named link and returns it to the activity that started it. The
 * ARG_NAME and ARG_URL extras prefill the two fields. The toolbar's right menu runs save, which
 * checks that both fields are non-empty and then returns them under the same keys with RESULT_OK.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityTrailerAddlinkBinding;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.StringUtil;

public class TrailerAddLinkActivity extends BaseActivity {

    /**
     * The same two keys are used both for the prefill extras read in initData and for the result
     * extras written in save, so a caller reads back the values it sent under the keys it used.
     */
    public static final String ARG_NAME = "linkname";
    public static final String ARG_URL = "linkurl";

    private ActivityTrailerAddlinkBinding mActivityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_trailer_addlink);
        initToolBarWithRightMenu(getString(R.string.login_userinfo_complete), v->save());

        // Must run after the binding is set, because it writes straight into the bound fields.
        initData();
    }

    private void initData() {

        // Either extra may be absent, in which case getStringExtra returns null.
        String linkname = getIntent().getStringExtra(ARG_NAME);
        String linkurl = getIntent().getStringExtra(ARG_URL);
        mActivityBinding.etLinkname.setText(linkname);
        mActivityBinding.etLinkurl.setText(linkurl);
    }

    private void save() {

        String linkname = mActivityBinding.etLinkname.getText().toString();
        String linkurl = mActivityBinding.etLinkurl.getText().toString();

        // The name is checked before the URL, so when both are empty only the name message
        // appears. On any failure the activity stays open and no result is set.
        if (StringUtil.isNullorEmpty(linkname)) {
            //linkname 为空
            Toast.makeText(this, R.string.trailer_add_linkname_empty, 0).show();
        } else if (StringUtil.isNullorEmpty(linkurl)) {
            //linkurl 为空
            Toast.makeText(this, R.string.trailer_add_linkurl_empty, 0).show();
        } else {
            //校验通过,返回数据
            Intent data = new Intent();
            data.putExtra(ARG_NAME, linkname);
            data.putExtra(ARG_URL, linkurl);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
