/*
 * Game hall tab: it shows the user's beans and game coins, a horizontal row of friends' rooms, and
 * a list of games, and it lets the user create or join a password-protected room. The fragment
 * sends requests through GameRoomGetPresenter and gets the results back as callbacks. mIsCreated
 * and mPassWord track whether the user already owns a room, and they set the create button's label
 * and target. The create flow runs onClick, then getRoomNum, then onGameRoomNumData. The join flow
 * runs showInputPwdDialog, then requestRoomExit, then isGameRoomExit. Data is requested again on
 * resume, on becoming visible and on retry after a failure.
 */
package com.jalvazo.start.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.common.GlobalConfigManager;
import com.jalvazo.start.databinding.FragmentGameBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.GameStat;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.home.adapter.GameFriendsScrollAdapter;
import com.jalvazo.start.ui.home.adapter.GameHallAdapter;
import com.jalvazo.start.ui.home.model.CreateGameBean;
import com.jalvazo.start.ui.home.model.GameBannerBean;
import com.jalvazo.start.ui.home.model.GameFriendBean;
import com.jalvazo.start.ui.home.model.GameHintBean;
import com.jalvazo.start.ui.home.model.GameListBean;
import com.jalvazo.start.ui.home.model.GameRoomNum;
import com.jalvazo.start.ui.home.presenter.GameRoomGetPresenter;
import com.jalvazo.start.ui.home.viewmodel.GameRoomListDialog;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.user.MyXTGoldActivity;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.MyProgressDialog;
import com.jalvazo.start.widget.helper.PromptHelper;

import java.util.List;

public class GameFragment extends BaseFragment implements View.OnClickListener, GameRoomGetPresenter.IUserGameRoomNumListener, GameHallAdapter.OnGameItemClickLisenter {
    private FragmentGameBinding mFragmentGameBinding;
    private GameRoomGetPresenter mRoomGetPresenter;
    private boolean mIsCreated = false;
    private MyProgressDialog mProgressDialog;
    private GameFriendsScrollAdapter mScrollAdapter;
    private PromptHelper mPromptHelper;
    private GameHintBean mGameHintBean;
    private GameHallAdapter mGameHallAdapter;
    private String mPassWord;
    private Dialog mInputPasswordDialog;
    private String mInputedPassword;
    private boolean mIsShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoomGetPresenter = new GameRoomGetPresenter(getActivity(), this);
        // The hint is fetched only when the global config has no success-panel words;
        // onGameRoomNumData uses it as a fallback.
        if (TextUtils.isEmpty(GlobalConfigManager.getGameRoomCreateSuccessPannelWords())) {
            mRoomGetPresenter.requestGameHint();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentGameBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, container, false);
        return mFragmentGameBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        UserInfoManager.getManager(getActivity()).addUserInfoUpdateListener(mIUserInfoUpdateListener);
        // Called once by hand so the header is filled right away rather than waiting for the first
        // update; onDestroyView removes this registration.
        mIUserInfoUpdateListener.onUserInfoUpdated();

        mPromptHelper = new PromptHelper(mFragmentGameBinding.getRoot());

        mFragmentGameBinding.rechargeBean.setOnClickListener(this);
        mFragmentGameBinding.rechargeGamecoin.setOnClickListener(this);
        mFragmentGameBinding.btnCreateroom.setOnClickListener(this);
        mFragmentGameBinding.btnEnterroom.setOnClickListener(this);
        mFragmentGameBinding.btnRefreshFriends.setOnClickListener(this);
        mFragmentGameBinding.starBean.setOnClickListener(this);
        mFragmentGameBinding.gamecoin.setOnClickListener(this);

        mFragmentGameBinding.horscrollview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mScrollAdapter = new GameFriendsScrollAdapter(getActivity());
        mScrollAdapter.setOnItemClickListener((v, roomType, url) -> {
            // Room type 4 needs a password, so it opens the password dialog instead of the URL;
            // every tap is reported as a RADAR operation whatever the type.
            if (4 == roomType) {
                showInputPwdDialog();

            } else {
                SchemeManager.getInstance().jumpToActivity(getActivity(), url);
            }

            GameStat.reportGameOperation(getActivity(), GameStat.GameOperation.RADAR);
        });
        mFragmentGameBinding.horscrollview.setAdapter(mScrollAdapter);

        mFragmentGameBinding.gamelist.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFragmentGameBinding.gamelist.setAdapter(mGameHallAdapter = new GameHallAdapter(getActivity(),this));

        mRoomGetPresenter.requestGameFriend();
        mRoomGetPresenter.requestGameList();

        mFragmentGameBinding.head.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mFragmentGameBinding.rechargeBean || v == mFragmentGameBinding.starBean) {   //充值星豆
            // The second argument selects the tab in MyXTGoldActivity: 0 here for beans, 1 below
            // for game coins.
            MyXTGoldActivity.startMyXTGoldActivity(getActivity(),0);

        } else if (v == mFragmentGameBinding.rechargeGamecoin || v == mFragmentGameBinding.gamecoin) {   //充值游戏币

            MyXTGoldActivity.startMyXTGoldActivity(getActivity(),1);
        } else if (v == mFragmentGameBinding.btnCreateroom) {     //创建房间

            // An owned room is reopened with its stored password; otherwise the progress dialog
            // stays open until onGameRoomNumData dismisses it.
            if (mIsCreated) {         //我的房间
                Intent intent =  new Intent(getActivity(), LiveActivity.class);
                intent.putExtra("JUMP_TO_LIVE_GAME", mPassWord);
                startActivity(intent);
            } else {
                if (mProgressDialog == null) {
                    mProgressDialog = new MyProgressDialog(getActivity());
                }
                mProgressDialog.show();
                mRoomGetPresenter.getRoomNum();
            }
        } else if (v == mFragmentGameBinding.btnEnterroom) {        //输入房间密码
            showInputPwdDialog();
        } else if (v == mFragmentGameBinding.btnRefreshFriends) {

            mRoomGetPresenter.requestGameFriend();
        } else if (v == mFragmentGameBinding.head) {

            Intent intent = new Intent(getActivity(), ArtistHomeActivity.class);
            intent.putExtra("userId", UserInfoManager.getManager(getActivity()).getUserId());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onGameRoomNumData(GameRoomNum bean) {
        mProgressDialog.dismiss();
        if (bean != null && !TextUtils.isEmpty(bean.getRoomPassword())) {
            mPassWord = bean.getRoomPassword();
            mIsCreated = true;

            // Panel words come from the global config when it has them, otherwise from the fetched
            // hint, and stay null if the hint has not arrived.
            String words = null;
            if (TextUtils.isEmpty(GlobalConfigManager.getGameRoomCreateSuccessPannelWords())) {
                if (mGameHintBean != null) {
                    words=mGameHintBean.getGameRoomCreateSuccessPannelWords();
                }
            } else {
                words = GlobalConfigManager.getGameRoomCreateSuccessPannelWords();
            }

            new CreateGameRoomSuccessDialog(this, () -> {
                // The dialog only sets a flag; onResume opens the room once the fragment is back
                // in front.
                mIsShare = true;
            }, mPassWord, words).show();

        } else {

            mPassWord = null;
            mIsCreated = false;
            Toast.makeText(getActivity(), R.string.game_room_created_fair, 1).show();
        }
        mFragmentGameBinding.tvCreateroom.setText(mIsCreated ? R.string.btn_mine_room : R.string.btn_create_room);
    }

    @Override
    public void onGameListDataFailure() {
        // INVISIBLE rather than GONE keeps the list's space in the layout while the prompt is
        // shown.
        mFragmentGameBinding.gamelist.setVisibility(View.INVISIBLE);

        mPromptHelper.showPrompt(R.drawable.empty_no_net, getString(R.string.empty_no_stable), getString(R.string.empty_refresh), (view) -> {
            // Retry re-requests the current room, the game list and the friends list, then hides
            // the prompt at once without waiting for results.
            mRoomGetPresenter.getCurrentRoom();
            mRoomGetPresenter.requestGameList();
            mRoomGetPresenter.requestGameFriend();
            mPromptHelper.hidePrompt();
        });
    }

    @Override
    public void onGameListDataListener(List<GameListBean.GameBean> data) {
        mFragmentGameBinding.gamelist.setVisibility(View.VISIBLE);

        // A null or empty list keeps whatever the adapter showed before; the prompt is hidden in
        // every case.
        if (mGameHallAdapter != null && data != null && data.size() > 0) {
            mGameHallAdapter.setData(data);
        }

        mPromptHelper.hidePrompt();
    }

    @Override
    public void onGameBannerDataListener(List<GameBannerBean.GameBean> data) {

    }

    @Override
    public void onGameFriendDataListener(List<GameFriendBean> been) {
        mScrollAdapter.setDataList(been);
    }

    @Override
    public void onIsCreatedGameRoomListener(CreateGameBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getRoomPassword())) {
                mPassWord = bean.getRoomPassword();
                mIsCreated = true;
            }
        } else {
            mIsCreated = false;
            mPassWord = null;
        }
        mFragmentGameBinding.tvCreateroom.setText(mIsCreated ? R.string.btn_mine_room : R.string.btn_create_room);
    }

    @Override
    public void onGameRoomHintData(GameHintBean bean) {
        this.mGameHintBean = bean;
    }

    @Override
    public void isGameRoomExit(boolean isExit) {
        if (isExit) {
            mInputPasswordDialog.dismiss();
            Intent intent = new Intent(getActivity(),LiveActivity.class);
            intent.putExtra("JUMP_TO_LIVE_GAME", mInputedPassword);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), R.string.game_room_notexit, 0).show();
        }
    }

    @Override
    public void onGamePeopleNumListener(int num) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed once, so returning from the share step opens the new room only a
        // single time; the current room is re-checked on every resume.
        if (mIsShare) {
            Intent intent = new Intent(getActivity(), LiveActivity.class);
            intent.putExtra("JUMP_TO_LIVE_GAME", mPassWord);
            getActivity().startActivity(intent);
            mIsShare = false;
        }
        mRoomGetPresenter.getCurrentRoom();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        UserInfoManager.getManager(getActivity()).removeUserInfoUpdateListener(mIUserInfoUpdateListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again, as with hide/show fragment switching, refreshes room state,
        // friends and games.
        if (!hidden) {
            mRoomGetPresenter.getCurrentRoom();
            mRoomGetPresenter.requestGameFriend();
            mRoomGetPresenter.requestGameList();
        }
    }

    /**
     * Fills the header from UserInfoManager; the game-coin balance is set even when no user object
     * is available.
     */
    private UserInfoManager.IUserInfoUpdateListener mIUserInfoUpdateListener = new UserInfoManager.IUserInfoUpdateListener() {
        @Override
        public void onUserInfoUpdated() {
            User user = UserInfoManager.getManager(getActivity()).getUserInfo();
            if (user != null) {
                mFragmentGameBinding.setUser(user);
                mFragmentGameBinding.setIsMale(user.isMale());
                mFragmentGameBinding.xtId.setText(getResources().getString(R.string.user_center_xingt_id) + user.getId());
                mFragmentGameBinding.starBean.setText(user.getStarBean());

                ImageLoadUtil.loadUserAvatar35(mFragmentGameBinding.ivHead, user.getAvatarUrl());
            }
            mFragmentGameBinding.gamecoin.setText(String.valueOf(UserInfoManager.getManager(getActivity()).getGameMoney()));
        }
    };


    /**
     * Builds a new full-screen dialog on each call and stores it in mInputPasswordDialog, which
     * isGameRoomExit dismisses on success.
     */
    private void showInputPwdDialog() {
        // 输入房间密码对话框
        mInputPasswordDialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen);

        mInputPasswordDialog.setContentView(R.layout.layout_gamepupwindow_add) ;

        mInputPasswordDialog.show();

        // 关闭按钮
        mInputPasswordDialog.findViewById(R.id.img_cancel).setOnClickListener(view -> mInputPasswordDialog.dismiss()) ;

        GameRoomPassWordView passWordView = (GameRoomPassWordView) mInputPasswordDialog.findViewById(R.id.pwd_view);
        passWordView.setOnFinishInput(password -> {
            // The password is stored before the request so that isGameRoomExit can pass it to
            // LiveActivity.
            mInputedPassword = password;
            mRoomGetPresenter.requestRoomExit(password);
        }
        );
    }

    //进入游戏大厅
    @Override
    public void onGameItemClicked(GameListBean.GameBean bean) {
        // A game with an href opens that link; one without lists its rooms in a dialog.
        if (!TextUtils.isEmpty(bean.getHref())) {
            SchemeManager.getInstance().jumpToActivity(getActivity(), bean.getHref());
        } else {
            // 显示房间列表
            new GameRoomListDialog(getActivity(), bean).show();
        }
    }
}
