/*
 * Lets the user edit a signature of up to 32 characters and shows how many remain as they type.
 * The current signature arrives in the SIGNATURE extra and fills both the field and the counter.
 * Tapping the toolbar's save item stores the text in mSignature and hands it to
 * SetUserInfoPresenter. When the presenter reports success, the same extra key carries mSignature
 * back to the caller with RESULT_OK, and the screen closes.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityEditSignatureBinding;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.presenter.SetUserInfoPresenter;
import com.thinkdit.lib.util.StringUtil;

public class EditSignatureTextActivity extends BaseActivity {
    public static final String SIGNATURE = "Signature";
    private ActivityEditSignatureBinding mActivityBinding;
    private SetUserInfoPresenter mSetUserInfoPresenter;
    /**
     * Limit used only for the remaining-count label; for example, a 10-character signature shows
     * 22.
     */
    private final int MAX_SIGNATURE_NUM = 32;
    /**
     * Text last submitted for saving; onModifySucceed reads it, so it must be set before
     * commitSignature is called.
     */
    private String mSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSetUserInfoPresenter = new SetUserInfoPresenter(this);
        mSetUserInfoPresenter.setUserInfoModifyListener(new SetUserInfoPresenter.IUserInfoModifyListener() {
            @Override
            public void onModifySucceed() {
                Intent intent = new Intent();
                intent.putExtra(SIGNATURE, mSignature);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        String intentSignaTure = getIntent().getStringExtra(SIGNATURE);
        // The initial count is worked out here because the watcher is attached only after the
        // field is filled, so the setText below does not update the label; a null or empty extra
        // gives 32.
        int leftLength = MAX_SIGNATURE_NUM - (StringUtil.isNullorEmpty(intentSignaTure) ? 0
                : intentSignaTure.length());
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_signature);
        mActivityBinding.setRetainNum(getResources().getString(R.string.user_info_nickname_hint, leftLength));
        mActivityBinding.setSignatureText(getIntent().getStringExtra(SIGNATURE));
        if (!StringUtil.isNullorEmpty(getIntent().getStringExtra(SIGNATURE))) {
            mActivityBinding.etSignature.setText(getIntent().getStringExtra(SIGNATURE));
            // Puts the cursor after the last character of the existing signature.
            mActivityBinding.etSignature.setSelection(getIntent().getStringExtra(SIGNATURE).length());
        }
        initToolBarWithRightMenu(getString(R.string.btn_save), v -> {
            // Captured before the commit so the success callback returns exactly the text that was
            // sent.
            mSignature = mActivityBinding.etSignature.getText().toString();
            mSetUserInfoPresenter.commitSignature(mSignature);

        });
        addTextChangedListener();

    }

    private void addTextChangedListener() {
        // Consumes Enter key events so they never reach the field, which keeps the signature on a
        // single line.
        mActivityBinding.etSignature.setOnKeyListener((v, keyCode, event) -> {
            if (KeyEvent.KEYCODE_ENTER == keyCode)
                return true;
            return false;
        });
        mActivityBinding.etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character now in the field, including spaces.
                int number = MAX_SIGNATURE_NUM - s.length();
                mActivityBinding.setRetainNum(getResources().getString(R.string.user_info_nickname_hint, number));
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; emptying the field fires afterTextChanged,
     * which resets the label to 32.
     */
    public void onClearClick(View view) {

        mActivityBinding.etSignature.setText("");
    }
}
