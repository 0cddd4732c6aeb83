/*
 * Round-settlement overlay from game_ove_settlement. onViewCreated caches four views, and
 * updateData fills them from a round-result message, so show must run before updateData. A result
 * of 0 shows only the no-change title. Any other result shows the direction icon and the formatted
 * index, plus the win or lose icon and amount when the player bet.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.protos.nano.OVEGameProtos;
import com.jalvazo.start.ui.live.game.NativeGameBaseView;

/**
 * 结算
 */

public class LotteryResultDialog extends BaseGameDialog {

    private TextView mCurrentIndexView;

    private ImageView mZhangDieView;
    private ImageView mWinView;
    private TextView mCoinView;

    public LotteryResultDialog(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.game_ove_settlement;
    }

    @Override
    public void onViewCreated(@NonNull View root) {
        // 拦截点击，避免穿透到下层
        root.setOnClickListener(v -> {
        });
        mZhangDieView = (ImageView) root.findViewById(R.id.icon_zhangdie);
        mWinView = (ImageView) root.findViewById(R.id.icon_result);
        mCurrentIndexView = (TextView) root.findViewById(R.id.title);
        mCoinView = (TextView) root.findViewById(R.id.coin_result);
    }

    /**
     * 更新数据
     *
     * @param ntf 本轮结果
     */
    public void updateData(@NonNull OVEGameProtos.NTF_RoundResult ntf) {
        // Result 0 hides the icons and amount; there is no index value to format.
        if (ntf.result == 0) {
            mZhangDieView.setVisibility(View.GONE);
            mWinView.setVisibility(View.GONE);
            mCoinView.setVisibility(View.GONE);
            mCurrentIndexView.setText(R.string.ove_game_lottery_index_nochange);
        } else {
            mZhangDieView.setVisibility(View.VISIBLE);
            mWinView.setVisibility(View.VISIBLE);
            mCoinView.setVisibility(View.VISIBLE);
            // Only result 1 picks the up icon, so any other non-zero value, such as 2 or -1, shows
            // the down icon.
            mZhangDieView.setImageResource(ntf.result == 1 ? R.drawable.ove_index_up : R.drawable.ove_index_down);
            mCurrentIndexView.setText(mZhangDieView.getResources().getString(R.string.ove_game_lottery_index,
                    NativeGameBaseView.formatIndexData(ntf.ext1.result)));
            mWinView.setImageResource(ntf.isWin == 1 ? R.drawable.ove_result_win : R.drawable.ove_result_lost);
            mCoinView.setText(String.valueOf(ntf.win));
            // These two lines override the VISIBLE set above. With betNum 0, a player who placed
            // no bet sees only the direction icon and the index.
            mWinView.setVisibility(ntf.betNum > 0 ? View.VISIBLE : View.GONE);
            mCoinView.setVisibility(ntf.betNum > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
