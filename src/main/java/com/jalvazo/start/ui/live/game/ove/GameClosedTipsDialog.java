/*
 * Shows the game-maintenance notice as a full-screen overlay from game_ove_systemclosed. Its root
 * gets an empty click handler so taps stop at the overlay instead of reaching views beneath.
 * onClick hides it through the base fade-out.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

/**
 * 游戏维护提示框
 */

public class GameClosedTipsDialog extends BaseGameDialog implements View.OnClickListener {

    public GameClosedTipsDialog(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.game_ove_systemclosed;
    }

    @Override
    public void onViewCreated(@NonNull View root) {
        // 拦截点击，避免穿透到下层
        root.setOnClickListener(v -> {
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
