/*
 * Bottom-sheet dialog that lists the rooms currently playing one game and lets the user enter one
 * of them. The constructor builds the whole view tree in code: a title, a hidden empty message and
 * a ListView. It then asks GamePlayingPresenter for the game's rooms. The presenter answers
 * through onGamesListData, which replaces mRooms, toggles the empty message and refreshes
 * RoomAdapter. Each row's enter button starts LiveActivity with the room password and closes the
 * dialog.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemListGamedezhouBinding;
import com.jalvazo.start.ui.home.model.GameListBean;
import com.jalvazo.start.ui.home.model.GamesBean;
import com.jalvazo.start.ui.home.presenter.GamePlayingPresenter;
import com.jalvazo.start.ui.live.LiveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏大厅里没有链接的游戏：列出正在玩这个游戏的房间，点“进入”用房间口令进入游戏直播间。
 */
public class GameRoomListDialog extends Dialog implements GamePlayingPresenter.IUserGamesListListener {

    /**
     * This list is the adapter's only data source. It is changed only in onGamesListData, and
     * notifyDataSetChanged follows each change.
     */
    private final List<GamesBean> mRooms = new ArrayList<>();
    private final BaseAdapter mAdapter;
    private final TextView mEmptyView;

    public GameRoomListDialog(Context context, GameListBean.GameBean game) {
        super(context, R.style.Dialog_Bottom_HasDim);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(R.color.white));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        title.setText(game.getGameName());
        root.addView(title);
        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setPadding(0, 30, 0, 30);
        mEmptyView.setText(R.string.game_room_list_empty);
        mEmptyView.setVisibility(View.GONE);
        root.addView(mEmptyView);
        ListView listView = new ListView(context);
        listView.setAdapter(mAdapter = new RoomAdapter());
        root.addView(listView);
        // The content is as wide as the screen in pixels and as tall as its content.
        setContentView(root, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The request is sent during construction, before the dialog is shown, and the presenter
        // is not kept in a field. Until the reply arrives, neither rows nor the empty message are
        // visible.
        new GamePlayingPresenter(context, this).requestGameList(game.getGameId());
    }

    @Override
    public void onGamesListData(List<GamesBean> rooms) {
        // A null reply is treated like an empty one. Either way the list is cleared and the empty
        // message is shown.
        mRooms.clear();
        if (rooms != null) {
            mRooms.addAll(rooms);
        }
        mEmptyView.setVisibility(mRooms.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private class RoomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRooms.size();
        }

        @Override
        public GamesBean getItem(int position) {
            return mRooms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row carries its binding in its tag, so the binding is reused instead of
            // inflated again.
            ItemListGamedezhouBinding binding = convertView == null
                    ? ItemListGamedezhouBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : (ItemListGamedezhouBinding) convertView.getTag();
            // The tag is set on every call, so a freshly inflated row can also be recycled later.
            binding.getRoot().setTag(binding);
            final GamesBean room = getItem(position);
            binding.setRoomNum(room.getRoomPassword());
            // The room-number flag is true only when the room has a non-empty password.
            binding.setIsRoomNum(!TextUtils.isEmpty(room.getRoomPassword()));
            binding.tvRoomName.setText(room.getRoomName());
            binding.tvPeopleNum.setText(getContext().getString(R.string.live_view_online, String.valueOf(room.getAudienceCount())));
            // The listener is replaced on each bind, so it always captures the room currently
            // shown in this recycled row.
            binding.btnEnter.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), LiveActivity.class);
                intent.putExtra("JUMP_TO_LIVE_GAME", room.getRoomPassword());
                getContext().startActivity(intent);
                dismiss();
            });
            // Applies the bound variables now rather than on the next frame, so the returned row
            // already shows the new room.
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }
}
