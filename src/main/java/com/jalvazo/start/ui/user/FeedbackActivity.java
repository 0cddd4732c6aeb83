/*
 * Collects free-text feedback with a live count of the characters left out of 200 and sends it
 * through FeedbackPresenter. Submission starts from the commit click. The presenter reports back
 * through onFeedbackResult, and the screen closes only on success.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityFeedbackBinding;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.presenter.FeedbackPresenter;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.StringUtil;

public class FeedbackActivity extends BaseActivity implements FeedbackPresenter.IFeedbackCallback{

    private ActivityFeedbackBinding mActivityBinding;

    private FeedbackPresenter mFeedbackPresenter;

    private final int MAX_TEXT_NUM = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        initToolBar();

        addTextChangedListener();
    }

    private void addTextChangedListener(){
        // Consumes Enter key events so they are not passed on to the text field.
        mActivityBinding.etText.setOnKeyListener((v, keyCode, event) -> {
            if (KeyEvent.KEYCODE_ENTER == keyCode)
                return true;
            return false;
        });
        // Set before the watcher exists so an empty field starts at 200.
        mActivityBinding.setRetainNum(String.valueOf(MAX_TEXT_NUM));
        mActivityBinding.etText.addTextChangedListener(new TextWatcher()    {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 150 characters typed leaves 50.
                int number = MAX_TEXT_NUM - s.length();
                mActivityBinding.setRetainNum(String.valueOf(number));
            }
        });
    }

    public void onCommitClick(View v){
        // Created on the first commit and reused for every later one.
        if (mFeedbackPresenter == null){
            mFeedbackPresenter = new FeedbackPresenter(this, this);
        }
        String text = mActivityBinding.etText.getText().toString();

        // Blank or whitespace-only input is not sent, but accepted text goes out untrimmed.
        if (!StringUtil.isNullorEmpty(text.trim())){
            mFeedbackPresenter.feedback(text);
        }
    }

    @Override
    public void onFeedbackResult(boolean success) {
        // On failure the screen stays open and the typed text is kept.
        if (success){
            Toast.makeText(this, R.string.feedback_success, 0).show();
            finish();
        }
    }
}
