/*
 * Shows the game name in a TextView while the status is 1 and hides the view for any other status.
 * It keeps the last status and game, so the view can be attached before or after they arrive.
 */
package com.jalvazo.start.ui.live.presenter;

import android.view.View;
import android.widget.TextView;

import com.jalvazo.start.ui.live.model.GameInfo;

public class LiveGameStatusPresenter {

    private int mStatus = 0;
    private TextView mTextView;
    private GameInfo mGameInfo;


    public void setTextView(TextView textView) {
        mTextView = textView;
        updateView();
    }
    //状态改变
    public void onGameStatusChange(GameInfo gameInfo, int status) {
        mStatus = status;
        mGameInfo = gameInfo;
        updateView();
    }

    private void updateView() {
        if (mTextView != null) {
            if (mStatus == 1) {
                mTextView.setText(mGameInfo != null ? mGameInfo.getGameName() : null);
                mTextView.setVisibility(View.VISIBLE);
            } else {
                mTextView.setVisibility(View.GONE);
            }
        }
    }
}
