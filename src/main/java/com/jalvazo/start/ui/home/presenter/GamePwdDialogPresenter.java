/*
 * Shows a full-screen dialog where the user types a game room password and, if the room exists,
 * opens LiveActivity for it. It owns a GameRoomGetPresenter registered with itself as listener.
 * Finishing input calls requestRoomExit, and the answer comes back through isGameRoomExit. Only
 * that listener method does anything, because the dialog issues no other request.
 */
package com.jalvazo.start.ui.home.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.GameRoomPassWordView;
import com.jalvazo.start.ui.home.model.CreateGameBean;
import com.jalvazo.start.ui.home.model.GameBannerBean;
import com.jalvazo.start.ui.home.model.GameFriendBean;
import com.jalvazo.start.ui.home.model.GameHintBean;
import com.jalvazo.start.ui.home.model.GameListBean;
import com.jalvazo.start.ui.home.model.GameRoomNum;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.util.Toast;

import java.util.List;

/**
 * 输入房间号加入游戏的对话框
 */
public class GamePwdDialogPresenter implements GameRoomGetPresenter.IUserGameRoomNumListener {
    private Context mContext;
    private Dialog mDialog;
    private GameRoomGetPresenter mRoomGetPresenter;
    private GameRoomPassWordView passWordView;

    public GamePwdDialogPresenter(Context mContext) {
        this.mContext = mContext;
        mRoomGetPresenter = new GameRoomGetPresenter(mContext, this);
        initDialog();
    }

    /**
     * Runs once from the constructor, so the dialog and its listeners exist before showDialog or
     * hideDialog can be called.
     */
    private void initDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.Dialog_Fullscreen);
            mDialog.setContentView(R.layout.layout_gamepupwindow_add);
        }
        mDialog.findViewById(R.id.img_cancel).setOnClickListener(v -> mDialog.dismiss());

        passWordView = (GameRoomPassWordView) mDialog.findViewById(R.id.pwd_view);
        // Each completed password entry sends a new existence query.
        passWordView.setOnFinishInput(strPassword ->
                mRoomGetPresenter.requestRoomExit(strPassword));
    }

    public void showDialog() {
        if (!mDialog.isShowing())
            mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    @Override
    public void onGameRoomNumData(GameRoomNum bean) {

    }

    @Override
    public void onGameListDataFailure() {

    }

    @Override
    public void onGameListDataListener(List<GameListBean.GameBean> been) {

    }

    @Override
    public void onIsCreatedGameRoomListener(CreateGameBean bean) {

    }

    @Override
    public void onGameRoomHintData(GameHintBean bean) {

    }

    @Override
    public void isGameRoomExit(boolean is) {
        if (is) {
            hideDialog();
            // The password is read back from the view rather than passed in, so it is whatever the
            // view holds when the answer arrives.
            Intent intent = new Intent(mContext, LiveActivity.class);
            intent.putExtra("JUMP_TO_LIVE_GAME", passWordView.getStrPassword());
            mContext.startActivity(intent);
        } else {
            // A failed query never reaches here; GameRoomGetPresenter shows its own toast for that
            // case.
            Toast.makeText(mContext, R.string.game_room_notexit, 0).show();
        }

    }

    @Override
    public void onGameBannerDataListener(List<GameBannerBean.GameBean> list) {

    }

    @Override
    public void onGameFriendDataListener(List<GameFriendBean> list) {

    }

    @Override
    public void onGamePeopleNumListener(int num) {

    }
}
