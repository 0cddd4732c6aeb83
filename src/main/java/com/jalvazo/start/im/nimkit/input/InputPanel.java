/*
 * Bottom input panel of a chat session. It finds its views by ID and sends trimmed text through
 * container.proxy. It builds one clickable item per action in the "more" row, and gives each
 * action the container and its list position. Focusing the text box hides the row, and tapping
 * "more" hides the keyboard and shows the row. Both of these report the panel as expanded to the
 * proxy. Activity results come back with the action's index in bits 8 to 15, which are decoded to
 * pick the action and to strip the request code back to its low byte.
 */
package com.jalvazo.start.im.nimkit.input;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.im.nimkit.BaseAction;
import com.jalvazo.start.im.nimkit.Container;
import com.jalvazo.start.im.nimkit.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

/**
 * 底部输入面板：文字输入、发送按钮和“更多”操作栏
 */
public class InputPanel {
    /**
     * reload replaces this field. The listeners read this.container at call time, so they use the
     * new session without being rebuilt.
     */
    private Container container;
    private SessionCustomization customization;
    /**
     * The caller's list is kept as is, and addAction appends to it. An action's position in the
     * list is its index for request codes.
     */
    private final List<BaseAction> actions;
    private final EditText messageEditText;
    private final LinearLayout actionsLayout;

    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this.container = container;
        this.actions = actions;
        messageEditText = view.findViewById(R.id.et_input_message);
        actionsLayout = view.findViewById(R.id.ll_input_actions);
        TextView sendButton = view.findViewById(R.id.tv_input_send);
        sendButton.setOnClickListener(v -> onTextMessageSend());
        view.findViewById(R.id.iv_input_more).setOnClickListener(v -> toggleActionPanel());
        // Hiding the actions row when the text box gains focus keeps the keyboard and the row from
        // being open together.
        messageEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                actionsLayout.setVisibility(View.GONE);
                this.container.proxy.onInputPanelExpand();
            }
        });
        // The list position is passed as the index, so it matches what onActivityResult later
        // looks up.
        for (int i = 0; i < actions.size(); i++) {
            initAction(actions.get(i), i);
        }
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    /**
     * Only the actions' container is updated. Their indexes and the item views built in initAction
     * stay as they were.
     */
    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        this.customization = customization;
        for (BaseAction action : actions) {
            action.setContainer(container);
        }
    }

    /**
     * 不允许发送时输入框不可用，并提示原因
     */
    public void setAllowSendMessage(boolean allow) {
        messageEditText.setEnabled(allow);
        messageEditText.setHint(allow ? R.string.im_input_hint : R.string.im_input_not_allowed);
    }

    /**
     * The list must be mutable. The new action's index is its position after the append.
     */
    public void addAction(BaseAction action) {
        actions.add(action);
        initAction(action, actions.size() - 1);
    }

    public void collapse(boolean immediately) {
        actionsLayout.setVisibility(View.GONE);
        hideInputMethod();
    }

    public void onPause() {
        hideInputMethod();
    }

    /**
     * 请求码的第 9~16 位是操作序号 + 1（见 BaseAction.makeRequestCode）
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The left shift drops bits above 15, and the arithmetic right shift by 24 leaves bits 8
        // to 15. Example: 773 gives 3, so index 2 gets request code 773 & 0xff = 5. A code below
        // 256 gives 0 and is ignored.
        int index = (requestCode << 16) >> 24;
        if (index != 0) {
            index--;
            // This skips indexes that do not match an action in the list.
            if (index < actions.size()) {
                actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
            }
        }
    }

    /**
     * Gives the action its session and index, then adds a centered text item with the icon above
     * the title. Tapping the item calls the action's onClick.
     */
    private void initAction(BaseAction action, int index) {
        action.setContainer(container);
        action.setIndex(index);
        Context context = actionsLayout.getContext();
        TextView item = new TextView(context);
        item.setText(action.getTitleId());
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        int padding = (int) UIUtil.dip2px(context, 10);
        item.setPadding(padding, 0, padding, 0);
        item.setOnClickListener(v -> action.onClick());
        actionsLayout.addView(item);
    }

    /**
     * Text that is empty after trimming is not sent. The box is cleared only when the proxy
     * reports that it sent the message, so on failure the text stays for another try.
     */
    private void onTextMessageSend() {
        String text = messageEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        if (container.proxy.sendMessage(message)) {
            messageEditText.setText("");
        }
    }

    /**
     * Hides the keyboard before showing the row so the two do not overlap. Closing the row does
     * not report anything to the proxy.
     */
    private void toggleActionPanel() {
        if (actionsLayout.getVisibility() == View.VISIBLE) {
            actionsLayout.setVisibility(View.GONE);
        } else {
            hideInputMethod();
            actionsLayout.setVisibility(View.VISIBLE);
            container.proxy.onInputPanelExpand();
        }
    }

    /**
     * Focus is cleared after the keyboard is hidden, so the next tap on the box gains focus again
     * and fires the focus listener.
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) messageEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        messageEditText.clearFocus();
    }
}
