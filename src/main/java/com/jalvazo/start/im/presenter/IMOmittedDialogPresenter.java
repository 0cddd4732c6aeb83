/*
 * Shows a small two-row menu dialog pinned to the top-right of the screen and routes a tap on
 * either row. The constructor builds the list adapter once. switchDialogShow toggles the dialog,
 * whose window, layout and list are created on first show and reused after a plain hide. A tap on
 * row 0 hands a new MailListFragment to SwitchFramentManager, a tap on row 1 calls the
 * IDialogIgnoreUnreadDone callback, and both then hide the dialog. cancelDialog drops the dialog,
 * so the next show rebuilds it from scratch.
 */
package com.jalvazo.start.im.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.databinding.DialogOmittedBinding;
import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.im.fragment.IMBaseFragment;
import com.jalvazo.start.im.fragment.MailListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息首页 “省略号”菜单
 */

public class IMOmittedDialogPresenter extends BasePresenter implements AdapterView.OnItemClickListener {
    private Context mContext;
    private Dialog mDialog;
    private ViewGroup mViewGroup;

    private IMBaseFragment mFragment;

    private SimpleAdapter mSimpleAdapter;
    private static final String KEY_ICON = "icon";
    private static final String KEY_CONTENT = "content";

    /**
     * Optional; when it is null, tapping the second row only hides the dialog.
     */
    private IDialogIgnoreUnreadDone mIgnoreUnreadDone;

    public interface IDialogIgnoreUnreadDone {
        void onIgnoreUnreadMsg();
    }

    public IMOmittedDialogPresenter(Context context,
                                    IMBaseFragment fragment,
                                    ViewGroup container,
                                    IDialogIgnoreUnreadDone ignoreUnreadDone) {
        mContext = context;
        mFragment = fragment;
        mViewGroup = container;
        mIgnoreUnreadDone = ignoreUnreadDone;
        initAdapter();
    }

    private void initAdapter() {
        String[] from = {KEY_ICON, KEY_CONTENT};
        int[] to = {R.id.iv_icon, R.id.tv_content};

        mSimpleAdapter = new SimpleAdapter(mContext, getListRows(), R.layout.item_omitted_dialog, from, to);
        // For the ImageView the bound value is the drawable resource id stored under KEY_ICON, so
        // it is set as an image resource and true tells SimpleAdapter the view is handled;
        // returning false for the text view lets SimpleAdapter apply its default text binding.
        mSimpleAdapter.setViewBinder((view, data, textRepresentation) -> {
            boolean result = false;
            if (view instanceof ImageView) {
                ImageView iv = (ImageView) view;
                iv.setImageResource((int) data);
                result = true;
            }
            return result;
        });
    }

    /**
     * Row order here fixes the positions onItemClick switches on: index 0 is the send-message row
     * and index 1 the ignore-unread row, so reordering rows needs the switch changed too.
     */
    private List<Map<String, Object>> getListRows() {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> item = new HashMap<>();
        item.put(KEY_ICON, R.drawable.private_letter_chat);
        item.put(KEY_CONTENT, mContext.getString(R.string.im_send_message));
        Map<String, Object> item1 = new HashMap<>();
        item1.put(KEY_ICON, R.drawable.private_letter_ignore);
        item1.put(KEY_CONTENT, mContext.getString(R.string.im_ignore_unread));

        rows.add(item);
        rows.add(item1);
        return rows;
    }


    /**
     * A dialog that was never built or has been dismissed counts as hidden, so the first call
     * shows it.
     */
    public void switchDialogShow() {
        if (mDialog != null && mDialog.isShowing()) {
            hideDialog();
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        // Built only once per dialog instance; later calls go straight to show and keep the same
        // list, adapter and click listener.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.Dialog_IM_Omitted);

            // 得到加载view
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // Passing the container with attachToRoot false lets the root pick up layout params
            // from it without adding the view to the container.
            DialogOmittedBinding omittedDialogBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.dialog_omitted, mViewGroup, false);
            // 将布局设置给Dialog
            mDialog.setContentView(omittedDialogBinding.getRoot());

            // 获取Dialog所在的窗体,获得布局
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            lp.width = mContext.getResources().getDimensionPixelOffset(R.dimen.im_omitted_dialog_width);

            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // With RIGHT gravity the window manager measures x from the right edge, so this offset
            // pushes the dialog leftward from the screen's right side; y is measured down from the
            // top.
            lp.x = mContext.getResources().getDimensionPixelOffset(R.dimen.im_omitted_dialog_x_offset);
            lp.y = mContext.getResources().getDimensionPixelOffset(R.dimen.im_omitted_dialog_y_offset);
            dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
            dialogWindow.setAttributes(lp);

            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            omittedDialogBinding.lvOmittedContents.setAdapter(mSimpleAdapter);
            omittedDialogBinding.lvOmittedContents.setOnItemClickListener(this);
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * dismiss keeps mDialog, so a later show reuses the window already built.
     */
    private void hideDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Unlike hideDialog, this clears the reference, so the next showDialog inflates and configures
     * a new dialog.
     */
    public void cancelDialog() {
        if (mDialog != null) {
            mDialog.cancel();
            mDialog = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            // mContext must be an Activity here because it is cast for SwitchFramentManager, which
            // receives mFragment together with the new MailListFragment.
            case 0:
                // 跳转到发起私信的页面
                SwitchFramentManager.getInstance((Activity) mContext).switchNextFragment(mFragment, new MailListFragment());
                hideDialog();
                break;
            case 1:
                // 忽略全部未读
                if (null != mIgnoreUnreadDone) {
                    mIgnoreUnreadDone.onIgnoreUnreadMsg();
                }
                hideDialog();
                break;
            // Positions beyond the two built rows are ignored and leave the dialog open.
            default:
                break;
        }
    }
}
