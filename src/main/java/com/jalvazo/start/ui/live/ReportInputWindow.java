/*
 * Bottom dialog where the user types a report about mUserId and submits it. The constructor sizes
 * the window, then wires the keyboard action, the commit button and the character counter. Both
 * submit paths go through sendMessage, which passes text of at least 10 characters to a
 * ReportUserPresenter created on first use. A reported success dismisses the dialog. show and
 * dismiss open and close the soft keyboard.
 */
package com.jalvazo.start.ui.live;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutReportInputWindowBinding;
import com.jalvazo.start.ui.base.presenter.ReportUserPresenter;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.UIUtil;

public class ReportInputWindow extends Dialog implements ReportUserPresenter.IReportCallback{
    private Context mContext;
    private InputMethodManager mInputMethodManager;
    private LayoutReportInputWindowBinding mBinding;
    private ReportUserPresenter mReportUserPresenter;
    private String mUserId;

    public ReportInputWindow(Context context, String userId) {
        super(context, R.style.Dialog_Bottom);
        mContext = context;
        mUserId = userId;
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mBinding = LayoutReportInputWindowBinding.inflate(LayoutInflater.from(mContext), null, false);
        setContentView(mBinding.getRoot());
        Window dialogWindow = getWindow();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input and commit button
        // stay above it.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the full screen width in pixels, and height is 220 dp converted to pixels.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        lp.height = (int) UIUtil.dip2px(mContext, 220);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mBinding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these IME actions, or an Enter key-down, submits the report and consumes
                // the event. Other actions return false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });
        mBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 200: typing hello gives 5 /200.
                mBinding.leftCount.setText(mBinding.input.getText().toString().length() + " /200");
            }
        });

        mBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        mBinding.leftCount.setText("0/200");
    }

    private void sendMessage() {
        String message = mBinding.input.getText().toString();
        // Text shorter than 10 characters, including empty text, gets an error toast instead of
        // being sent. A 9-character message is rejected; a 10-character one is sent.
        if (!TextUtils.isEmpty(message) && message.length() >= 10) {
            // Created on the first valid submission and reused after that.
            if (mReportUserPresenter == null) {
                mReportUserPresenter = new ReportUserPresenter(mContext, this);
            }
            mReportUserPresenter.reportUserLive(mUserId, message);
        } else {
            Toast.makeText(mContext, R.string.report_input_message_error, 0).show();
        }
    }

    @Override
    public void show() {
        super.show();
        // Posted to the input's queue so focus and the keyboard request run after this show call
        // completes. SHOW_FORCED asks for the keyboard even though no touch opened it.
        mBinding.input.post(new Runnable() {
            @Override
            public void run() {
                mBinding.input.requestFocus();
                mInputMethodManager.showSoftInput(mBinding.input, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the input still has a window token; after super.dismiss, the
        // window is gone.
        mInputMethodManager.hideSoftInputFromWindow(mBinding.input.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void onReportSuccess() {
        // Closing through dismiss also hides the keyboard.
        dismiss();
    }
}
