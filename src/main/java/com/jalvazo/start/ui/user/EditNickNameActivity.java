/*
 * Edits the user's nickname with a 10-character limit and a fee check before saving. onCreate
 * prefills the box from the intent extra, keeps a remaining-character hint current, and asks the
 * log presenter for the fee data. That data lands in mUserNicknameBean, which commit needs before
 * it will do anything. commit compares the fee with the user's balance and shows either a recharge
 * dialog or a confirmation dialog. Confirming sends the nickname through SetUserInfoPresenter,
 * whose success callback returns it to the caller as the NICKNAME extra with RESULT_OK.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityEditNickNameBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.model.UserNicknameBean;
import com.jalvazo.start.ui.user.presenter.SetUserInfoPresenter;
import com.jalvazo.start.ui.user.presenter.UserNickNameLogPresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.StringUtil;

/**
 * 修改昵称界面
 */
public class EditNickNameActivity extends BaseActivity implements UserNickNameLogPresenter.IUserNicknameLogCallback {

    private ActivityEditNickNameBinding mActivityBinding;

    /**
     * This limit sets the starting count, the truncation of a longer incoming nickname, and the
     * live remaining count.
     */
    private final int MAX_NICKNAME_NUM = 10;

    private UserNickNameLogPresenter mUserNickNameLogPresenter;
    private SetUserInfoPresenter mSetUserInfoPresenter;

    private UserNicknameBean mUserNicknameBean;

    /**
     * Holds the trimmed input captured in commit, so the value sent to the server and the one
     * returned to the caller are the same string.
     */
    private String mNickName;

    public static final String NICKNAME = "nickName";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSetUserInfoPresenter = new SetUserInfoPresenter(this);
        mSetUserInfoPresenter.setUserInfoModifyListener(new SetUserInfoPresenter.IUserInfoModifyListener() {
            @Override
            public void onModifySucceed() {
                // The saved nickname goes back under the same NICKNAME key that the incoming
                // nickname was read from.
                Intent intent = new Intent();
                intent.putExtra(NICKNAME, mNickName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        String nickname = getIntent().getStringExtra(NICKNAME);

        int writeCount = 0;
        if (!StringUtil.isNullorEmpty(nickname)) {
            writeCount = Math.min(nickname.length(), MAX_NICKNAME_NUM);
        }

        // Computed from the length shown in the box. For example, a 4-character nickname
        // leaves 6.
        int leftCount = MAX_NICKNAME_NUM - writeCount;

        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nick_name);
        // The binding gets the nickname as received; only the copy put into the edit box below is
        // cut to 10 characters.
        mActivityBinding.setNickname(nickname);
        mActivityBinding.setNicknameRetainNum(getResources().getString(R.string.user_info_nickname_hint, leftCount));

        // 如果当前昵称非空，先显示出来
        if (!StringUtil.isNullorEmpty(nickname)) {
            // 若不足10个字，全部显示，否则，截取前10个字
            if (nickname.length() > MAX_NICKNAME_NUM) {
                nickname = nickname.substring(0, MAX_NICKNAME_NUM);
            }
            mActivityBinding.etNickname.setText(nickname);
            // The cursor is placed after the last character so typing continues at the end.
            mActivityBinding.etNickname.setSelection(nickname.length());
        }

        // The save menu item is the only path to commit.
        initToolBarWithRightMenu(getString(R.string.btn_save), v -> commit());
        addTextChangedListener();

        mUserNickNameLogPresenter = new UserNickNameLogPresenter(this, this);

        // 获取昵称日志
        mUserNickNameLogPresenter.getNickNameLog();

    }

    private void commit() {
        // Until onUserNicknameData has delivered the fee data, saving stops here with an error
        // toast.
        if (mUserNicknameBean == null) {
            Toast.makeText(this, R.string.user_nickname_initerror, 0).show();
            return;
        }
        // Input is trimmed first, so an entry of only spaces counts as empty and is rejected.
        String nicknameInput = mActivityBinding.etNickname.getText().toString().trim();
        if (StringUtil.isNullorEmpty(nicknameInput)) {
            Toast.makeText(this, R.string.user_nickname_null, 1).show();
        } else {
            mNickName = nicknameInput; //存起来
            final int xtGold = UserInfoManager.getManager(this).getStarBean();
            // A balance below the fee opens the recharge dialog instead. For example, balance 5
            // and fee 10 opens the recharge dialog, while balance 10 and fee 10 goes on to
            // confirmation.
            if (xtGold < mUserNicknameBean.getChangeFee()) {
                StarTDialog mDialog = new StarTDialog(this, (ViewGroup) mActivityBinding.getRoot());
                mDialog.show(getString(R.string.live_gift_pay_error), getString(R.string.live_gift_recharge), getString(R.string.common_cancle));
                mDialog.setBtnOkCallback(() -> {
                    // Accepting opens the gold screen with argument 0; the nickname is not saved
                    // on this path.
                    MyXTGoldActivity.startMyXTGoldActivity(this, 0);
                    return true;
                });
                mDialog.setBtnCancelCallback(() -> {
                    mDialog.dismiss();
                    return true;
                });
            } else {
                String des;
                // A zero fee picks the free wording; any other fee is formatted into the message.
                if (mUserNicknameBean.getChangeFee() == 0) {
                    des = getString(R.string.user_nickname_dialog_free);
                } else {
                    des = getString(R.string.user_nickname_dialog_money, mUserNicknameBean.getChangeFee());
                }
                StarTDialog mDialog = new StarTDialog(this, (ViewGroup) mActivityBinding.getRoot());
                mDialog.show(des, getString(R.string.btn_yes), getString(R.string.btn_no));
                mDialog.setBtnOkCallback(() -> {
                    // 保存昵称
                    mSetUserInfoPresenter.commitNickname(mNickName);
                    return true;
                });
                mDialog.setBtnCancelCallback(() -> {
                    mDialog.dismiss();
                    return true;
                });
            }
        }
    }

    /**
     * 实时更新 昵称还可以输的个数
     */
    private void addTextChangedListener() {
        mActivityBinding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the current text length, so 7 typed characters show 3 remaining.
                int writeCount = s.length();
                int leftCount = MAX_NICKNAME_NUM - writeCount;
                mActivityBinding.setNicknameRetainNum(getResources().getString(R.string.user_info_nickname_hint, leftCount));
            }
        });
    }

    public void onClearClick(View view) {
        // Setting empty text fires the watcher, which resets the hint to the full 10.
        mActivityBinding.etNickname.setText("");
    }

    @Override
    public void onUserNicknameData(UserNicknameBean bean) {
        // Storing the bean is what lets commit proceed; the description line then shows whether
        // the next change is free or costs the given fee.
        mUserNicknameBean = bean;
        if (bean.getChangeFee() == 0) {
            mActivityBinding.des.setText(R.string.user_nickname_free);
        } else {
            mActivityBinding.des.setText(getString(R.string.user_nickname_money, bean.getChangeFee()));
        }
    }
}
