/*
 * Full-screen overlay from game_ove_ludan that lists waybill rows in a ListView. A close button
 * routes through onClick to dismiss.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvazo.start.R;
import com.jalvazo.start.protos.nano.OVEGameProtos;

/**
 * 路单
 */

public class GameLudanDialog extends BaseGameDialog implements View.OnClickListener {

    private ListView mListView;

    public GameLudanDialog(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.game_ove_ludan;
    }

    @Override
    public void onViewCreated(@NonNull View root) {
        // 拦截点击，避免穿透到下层
        root.setOnClickListener(v -> {
        });
        mListView = (ListView) root.findViewById(R.id.list);
        root.findViewById(R.id.btn_close).setOnClickListener(this);
    }

    /**
     * 更新数据
     *
     * @param data 路单数据
     */
    public void updateData(OVEGameProtos.NTF_WaybillList data) {
        // mListView is set in onViewCreated, so show must have run at least once before this is
        // called. Each call replaces the adapter with a new WaybillListAdapter over data.result
        // rather than updating the old one.
        mListView.setAdapter(new WaybillListAdapter(data.result));
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
