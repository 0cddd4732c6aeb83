/*
 * Shows the wait-for-draw overlay from the game_ove_wait_lottery layout with a bold countdown of
 * the remaining time. onViewCreated gives the root an empty click listener so taps stop there, and
 * updateData forwards the remaining time to the countdown.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;

public class WatiLotteryDialog extends BaseGameDialog {

    private CountdownView mWaitLotteryTimeView;

    public WatiLotteryDialog(@NonNull ViewGroup rootView) {
        super(rootView);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.game_ove_wait_lottery;
    }

    @Override
    public void onViewCreated(@NonNull View rootView) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// intercept click event
            }
        });
        mWaitLotteryTimeView = (CountdownView) rootView.findViewById(R.id.des);
        mWaitLotteryTimeView.getPaint().setFakeBoldText(true);
    }

    public void updateData(int leftTime) {
        // Calls made before onViewCreated are ignored because the view is still null.
        if (mWaitLotteryTimeView != null) {
            mWaitLotteryTimeView.setCountTime(leftTime);
        }
    }
}
