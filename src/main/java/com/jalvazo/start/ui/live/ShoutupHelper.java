/*
 * Builds the chat input bar of a live room inside a given LinearLayout and sends typed or hot-word
 * text to a callback, either as a plain message or as a paid shout that carries a gift. init
 * registers this object as the focus, key, click and checked-change listener of the bound views.
 * The touch and layout-change handlers are not attached here, so they act only on views the caller
 * attaches them to. Every send goes through sendMsg, which checks length, filters words, hides the
 * bar and dispatches. The shout switch stays disabled until setShoutGift receives a gift, and its
 * checked state picks both the hint text and the callback used.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.databinding.LayoutLiveShoutUpBinding;
import com.jalvazo.start.manager.SensitiveWordsManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.privilege.PrivilegeManager;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.StringUtil;

public class ShoutupHelper implements View.OnFocusChangeListener, View.OnTouchListener, View.OnKeyListener
        , View.OnLayoutChangeListener, View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed cap for shout messages, whatever the user's privilege. It is compared with
     * String.length(), so it counts UTF-16 units, not visible characters.
     */
    private final int SHOUT_UP_TEXT_RESTRICT_NUM = 20;
    private LinearLayout mParentView;
    private boolean mIsLandScreen = false;
    /**
     * Read once in the constructor. onLayoutChange uses it in landscape to judge whether the bar
     * has dropped to the screen bottom.
     */
    private int mScreenHeight = 0;
    private InputMethodManager mInputMethodManager;
    private ShoutupCallback mShoutupCallback;
    private ILiveInfoManager mLiveInfoManager;

    /**
     * Null means no shout is possible. The value is attached to the MsgModel of each shout.
     */
    private Gift mShoutGift;

    private LayoutLiveShoutUpBinding mLayoutLiveShoutUpBinding;

    /**
     * sendMsg receives plain text, payMsgGift receives a shout model, and hideInputView is called
     * each time the bar is hidden.
     */
    public interface ShoutupCallback {
        void sendMsg(String msg, int msgType);

        void payMsgGift(MsgModel msgModel);

        void hideInputView();
    }

    public ShoutupHelper(LinearLayout view, ShoutupCallback callback, @NonNull ILiveInfoManager liveInfoManager,
                         boolean isLand) {
        mParentView = view;
        mShoutupCallback = callback;
        mLiveInfoManager = liveInfoManager;
        mIsLandScreen = isLand;
        mScreenHeight = view.getResources().getDisplayMetrics().heightPixels;
        // Inflated with attachToRoot false, so the root is added by hand below with MATCH_PARENT
        // params.
        mLayoutLiveShoutUpBinding = DataBindingUtil.inflate(LayoutInflater.from(mParentView.getContext()),
                R.layout.layout_live_shout_up, mParentView, false);
        mInputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // A click listener makes this view clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        mLayoutLiveShoutUpBinding.layoutMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //nothing
            }
        });
        // The voice button is removed in landscape and when the current user is the anchor of this
        // room.
        if (isLand
                || TextUtils.equals(liveInfoManager.getAnchorId(), UserInfoManager.getManager(view.getContext()).getUserId())) {
            mLayoutLiveShoutUpBinding.voiceBtn.setVisibility(View.GONE);
        }
        mParentView.addView(mLayoutLiveShoutUpBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        init();
    }

    private void init() {
        mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setOnFocusChangeListener(this);
        mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setOnKeyListener(this);
        mLayoutLiveShoutUpBinding.btnLiveViewMsgSend.setOnClickListener(this);
        mLayoutLiveShoutUpBinding.switchLiveInput.setOnCheckedChangeListener(this);
        // Starts disabled and is enabled only by setShoutGift with a non-null gift.
        mLayoutLiveShoutUpBinding.switchLiveInput.setEnabled(false);
        mLayoutLiveShoutUpBinding.hotword1.setOnClickListener(this);
        mLayoutLiveShoutUpBinding.hotword2.setOnClickListener(this);
        mLayoutLiveShoutUpBinding.hotword3.setOnClickListener(this);
    }

    /**
     * Posting runs the work after the current UI message. Requesting focus then fires
     * onFocusChange, which toggles the soft keyboard.
     */
    public void showInputView() {
        mLayoutLiveShoutUpBinding.llLiveViewInput.post(new Runnable() {
            @Override
            public void run() {
                mLayoutLiveShoutUpBinding.llLiveViewInput.setVisibility(View.VISIBLE);
                mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setEnabled(true);
                mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.requestFocus();
                mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.performClick();
            }
        });
    }

    /**
     * INVISIBLE keeps the bar's space in the layout. Disabling the field keeps it from taking
     * focus until showInputView enables it again.
     */
    public void hideInputView() {
        mInputMethodManager.hideSoftInputFromWindow(getInputView().getWindowToken(), 0);
        mLayoutLiveShoutUpBinding.llLiveViewInput.setVisibility(View.INVISIBLE);
        mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setEnabled(false);
        mShoutupCallback.hideInputView();
    }

    public View getVoiceButton() {
        return mLayoutLiveShoutUpBinding.voiceBtn;
    }

    /**
     * The limit is the larger of the user's nobility limit and, for a guarded anchor, the GUARD
     * limit. For example, a role limit of 30 and a GUARD limit of 50 give 50.
     */
    private int getRestrictionNum(User user) {
        int restrictionNum = new PrivilegeManager(user.getNobilityRole()).getTextRestriction();
        if (mLiveInfoManager.isGuardedAnchor()) {
            restrictionNum = Math.max(restrictionNum, new PrivilegeManager("GUARD")
                    .getTextRestriction());
        }
        return restrictionNum;
    }

    /**
     * There are three outcomes. KING gets a toast naming its limit and no dialog. Any other role,
     * or a guarded anchor, gets the upgrade dialog. Everyone else gets the open-membership dialog.
     * The OK button of either dialog opens WebActivity on the buy-noble URL.
     */
    private void showTextRestrictionDialog(User user) {
        final StarTDialog dialog = new StarTDialog(mParentView.getContext(), mParentView);
        if (!StringUtil.isNullorEmpty(user.getNobilityRole())
                || mLiveInfoManager.isGuardedAnchor()) {
            if (TextUtils.equals("KING", user.getNobilityRole())) {
                PrivilegeManager privilegeManager = new PrivilegeManager("KING");
                Toast.makeText(mParentView.getContext(), String.format(mParentView.getContext().getString(R.string.privilege_over_text_restriction),
                        privilegeManager.getTextRestriction()), 0).show();
                // The return comes before the button callbacks are set, so the dialog built above
                // is never shown in the KING case.
                return;
            }
            dialog.show(mParentView.getContext().getString(R.string.privilege_over_text_hint_2),
                    mParentView.getContext().getString(R.string.user_upgrade_member),
                    mParentView.getContext().getString(R.string.common_cancle));
        } else {
            dialog.show(mParentView.getContext().getString(R.string.privilege_over_text_hint_1),
                    mParentView.getContext().getString(R.string.user_open_member),
                    mParentView.getContext().getString(R.string.common_cancle));
        }
        dialog.setBtnOkCallback(new StarTDialog.iDialogCallback() {
            @Override
            public boolean onBtnClicked() {
                dialog.dismiss();
                Intent intent = new Intent(mParentView.getContext(), WebActivity.class);
                intent.putExtra("JUMP_WEB_VIEW_URL", UrlConstant.getBuyNobleUrl(
                        UserInfoManager.getManager(mParentView.getContext()).getUserId(),
                        1));
                mParentView.getContext().startActivity(intent);
                return true;
            }
        });
        dialog.setBtnCancelCallback(new StarTDialog.iDialogCallback() {
            @Override
            public boolean onBtnClicked() {
                dialog.dismiss();
                return true;
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendMsg(String msg) {
        // Empty or null text is ignored with no feedback, and the bar stays open.
        if (StringUtil.isNullorEmpty(msg)) {
            return;
        }

        User user = UserInfoManager.getManager(mParentView.getContext()).getUserInfo();
        // A checked switch means shout mode. A 25-character text then fails the 20 cap and gets a
        // toast. In plain mode with a limit of 30, the same text passes.
        boolean isShutupLiveMsg = mLayoutLiveShoutUpBinding.switchLiveInput.isChecked();
        if (isShutupLiveMsg) {
            if (msg.length() > SHOUT_UP_TEXT_RESTRICT_NUM) {
                Toast.makeText(mParentView.getContext(), R.string.shout_up_text_hint, 0).show();
                return;
            }
        } else {
            if (msg.length() > getRestrictionNum(user)) {
                showTextRestrictionDialog(user);
                return;
            }
        }

        // Filtering runs after the length check, so the replaced text is not measured again.
        msg = SensitiveWordsManager.getManager().replaceSensitiveWord(msg);
        hideInputView();
        MsgModel msgModel = new MsgModel();
        msgModel.setMsg(msg);
        msgModel.setSenderInfo(user);
        // Both branches use message type 0. Only the shout branch hands over the whole model with
        // the gift. The plain branch passes just the filtered string.
        if (mLayoutLiveShoutUpBinding.switchLiveInput.isChecked()) {
            msgModel.setMessageType(0);
            msgModel.setGiftInfo(mShoutGift);
            mShoutupCallback.payMsgGift(msgModel);
        } else {
            msgModel.setMessageType(0);
            mShoutupCallback.sendMsg(msg, 0);
        }
        // The field is cleared only after a send gets through; each early return above keeps the
        // text for editing.
        mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setText("");
    }

    /**
     * Appends to the current text instead of replacing it. showKeyBoard only moves the cursor to
     * the end; it does not open the keyboard.
     */
    public void setInputText(String inputText, boolean showKeyBoard) {
        String textStr = "";
        if (mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.getText() != null) {
            textStr = mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.getText().toString();
        }
        if (textStr == null) {
            textStr = "";
        }
        mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setText(textStr + inputText);
        if (showKeyBoard) {
            mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setSelection(mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.getText().length());
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // toggleSoftInput flips the keyboard state, so gaining focus opens the keyboard when it is
        // closed.
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) mParentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean ret = true;
        // Enter is consumed and sends whenever the bar is visible. Other keys return false so the
        // field still handles them. Back also hides the bar on key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && mLayoutLiveShoutUpBinding.llLiveViewInput.getVisibility() == View.VISIBLE) {
            //回车事件
            sendMsg(mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.getText().toString());
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                hideInputView();
            }
            ret = false;
        }
        return ret;
    }

    public View getInputView() {
        return mLayoutLiveShoutUpBinding.llLiveViewInput;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //判断软键盘是否已隐藏，已隐藏则隐藏输入框
        boolean interKeyBoard = v.getVisibility() == View.VISIBLE;  //可视状态的交互层
        // Top and bottom both moving down is read as the keyboard closing while the bar is
        // visible.
        boolean hideKeyBoard = (top > oldTop && bottom > oldBottom);
        if (interKeyBoard && hideKeyBoard) {
            // In landscape the bar is hidden only once its bottom reaches the stored screen
            // height. In portrait any such downward move hides it. For example, bottom going from
            // 1100 to 1920 with top also rising hides the bar.
            if (mIsLandScreen) {
                if (bottom >= mScreenHeight) {
                    hideInputView();
                }
            } else {
                hideInputView();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch while the bar is visible toggles the keyboard and drops focus from the field.
        // Returning false lets the touch continue to other handlers.
        if (mLayoutLiveShoutUpBinding.llLiveViewInput.getVisibility() == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) mParentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.clearFocus();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutLiveShoutUpBinding.btnLiveViewMsgSend) {
            sendMsg(mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.getText().toString());
        } else {
            // Any click that is not the send button comes from one of the hot-word TextViews.
            // Their text is sent directly and goes through the same checks as typed text.
            String hotwordStr = ((TextView) v).getText().toString();
            sendMsg(hotwordStr);
        }
    }

    public void setShoutGift(Gift shoutGift) {
        mShoutGift = shoutGift;
        // A null gift disables the switch but does not uncheck it. A non-null gift enables it and
        // refreshes the hint for the current switch state.
        if (shoutGift == null) {
            mLayoutLiveShoutUpBinding.switchLiveInput.setEnabled(false);
        } else {
            mLayoutLiveShoutUpBinding.switchLiveInput.setEnabled(true);
            mShoutGift = shoutGift;

            //重新更改键盘文字
            changeEdtHint(mLayoutLiveShoutUpBinding.switchLiveInput.isChecked());
        }
    }

    /**
     * Unchecked shows the plain hint. Checked with a gift shows the free hint if the user's role,
     * or GUARD for a guarded anchor, grants free barrage, and the priced hint otherwise. Checked
     * with no gift leaves the hint unchanged.
     */
    private void changeEdtHint(boolean isChecked) {
        if (!isChecked) {
            mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setHint(mParentView.getContext().getString(R.string.live_view_msg_hint));
        } else {
            if (mShoutGift != null) {
                PrivilegeManager privilegeManager = new PrivilegeManager(UserInfoManager.getManager(mParentView.getContext()).getUserInfo().getNobilityRole());
                boolean barrageFree = privilegeManager.isBarrageFree();
                if (mLiveInfoManager.isGuardedAnchor()) {
                    privilegeManager = new PrivilegeManager("GUARD");
                    barrageFree = privilegeManager.isBarrageFree() || barrageFree;
                }
                if (barrageFree) {
                    mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setHint(mParentView.getContext().getString(R.string.live_gift_shout_msg_hit_open));
                } else {
                    mLayoutLiveShoutUpBinding.edtLiveViewMsgInput.setHint(mParentView.getContext().getString(R.string.live_gift_shout_msg_hit, mShoutGift.getPrice()));
                }
            }
        }
    }

    /**
     * Toggling changes only the hint; sendMsg reads the switch again when it sends.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        changeEdtHint(isChecked);
    }
}
