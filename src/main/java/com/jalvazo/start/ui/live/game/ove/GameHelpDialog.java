/*
 * Full-screen help overlay built from game_ove_help, holding a text block and a close button. The
 * close button's click goes to onClick, which fades the overlay out.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvazo.start.R;

/**
 * 游戏说明
 */

public class GameHelpDialog extends BaseGameDialog implements View.OnClickListener {

    public GameHelpDialog(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.game_ove_help;
    }

    @Override
    public void onViewCreated(@NonNull View root) {
        // 拦截点击，避免穿透到下层
        root.setOnClickListener(v -> {
        });
        TextView contentView = (TextView) root.findViewById(R.id.content);
        // With this movement method the TextView scrolls its own text when the text is longer than
        // the view, with no ScrollView around it.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        root.findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
