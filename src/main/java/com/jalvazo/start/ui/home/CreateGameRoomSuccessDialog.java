/*
 * Builds a full-screen dialog that shows a new game room's password and a hint, with three
 * actions. Close only dismisses. Enter room dismisses and opens LiveActivity with the password
 * under the "JUMP_TO_LIVE_GAME" extra. Find friend dismisses, notifies the listener, opens the
 * share screen for the given fragment and reports a SHARE_ROOM game stat. The dialog is built
 * entirely in the constructor, and show only displays it.
 */
package com.jalvazo.start.ui.home;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.share.ShareActivity;
import com.jalvazo.start.stat.GameStat;
import com.jalvazo.start.ui.live.LiveActivity;

public class CreateGameRoomSuccessDialog implements View.OnClickListener {

	private Dialog mDialog;
	private String mPassWord;
	private OnFindfriendClickedListener mOnFindfriendClickedListener;
	private Fragment mFragment;

	/**
	 * The fragment must be attached, since its activity supplies the dialog's context.
	 */
	public CreateGameRoomSuccessDialog(Fragment fragment, OnFindfriendClickedListener listener, String passWord, String hintContent) {
		mPassWord = passWord;
		mFragment = fragment;
		mDialog = new Dialog(fragment.getActivity(), R.style.Dialog_Fullscreen);
		mDialog.setContentView(R.layout.layout_gamepupwindow_create);
		TextView tv = (TextView) mDialog.findViewById(R.id.tv_roomcount);
		tv.setText(passWord);
		TextView tvEnterRoom = (TextView) mDialog.findViewById(R.id.tv_enter_room);
		TextPaint tp = tvEnterRoom.getPaint();
		// setFlags replaces every paint flag with the underline alone, which clears anti-aliasing;
		// the next line turns it back on.
		tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tp.setAntiAlias(true);
		TextView gameHint = (TextView) mDialog.findViewById(R.id.tv_game_hint);
		gameHint.setText(hintContent);
		mDialog.findViewById(R.id.img_cancel).setOnClickListener(this);
		mDialog.findViewById(R.id.tv_enter_room).setOnClickListener(this);
		mDialog.findViewById(R.id.tv_findfriend).setOnClickListener(this);
		// onClick calls this listener without a null check, so callers must pass a non-null one.
		mOnFindfriendClickedListener = listener;
	}

	public void show() {
		if (mDialog != null) {
			mDialog.show();
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.img_cancel) {
			mDialog.dismiss();
		} else if (view.getId() == R.id.tv_enter_room) {
			mDialog.dismiss();
			Intent intent = new Intent(mDialog.getContext(), LiveActivity.class);
			intent.putExtra("JUMP_TO_LIVE_GAME", mPassWord);
			mDialog.getContext().startActivity(intent);
		} else if (view.getId() == R.id.tv_findfriend) {
			mDialog.dismiss();
			// The listener runs before the share screen opens. The dialog's context stays usable
			// after dismiss for the stat report.
			mOnFindfriendClickedListener.onFindfriendClicked();
			ShareActivity.startShare(mFragment, "gameroom", mPassWord, 3);
			GameStat.reportGameOperation(mDialog.getContext(), GameStat.GameOperation.SHARE_ROOM);
		}
	}

	public interface OnFindfriendClickedListener {

		void onFindfriendClicked();
	}
}
