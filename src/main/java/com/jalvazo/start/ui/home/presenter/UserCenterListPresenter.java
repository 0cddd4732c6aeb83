/*
 * Builds the fixed list of seven user-center entries, each with an icon, a label, an optional
 * description and an Intent to open when it is chosen. getDrawerList clears one shared list and
 * refills it with fresh item objects on every call, and keeps a reference to the message entry.
 * getMsgDrawerListItemViewModel and getMsgDrawerListItemViewModelPos read that reference, so they
 * return null and -1 until getDrawerList has run. After it has run, the message entry comes first
 * and its position is 0.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.content.Intent;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.artist.ContributionListActivity;
import com.jalvazo.start.ui.user.MyIncomeActivity;
import com.jalvazo.start.ui.user.MyXTGoldActivity;
import com.jalvazo.start.ui.user.viewmodel.UserCenterListItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserCenterListPresenter extends BasePresenter {

    /**
     * Created once and reused. getDrawerList returns this same list, so a list a caller kept from
     * an earlier call is emptied and refilled by the next call.
     */
    private List<UserCenterListItemViewModel> mDrawerList;
    private Context mContext;

    /**
     * Replaced with a new object on each getDrawerList call, so an item held from an earlier build
     * no longer points at the current message entry.
     */
    private UserCenterListItemViewModel mMsgDrawerListItemViewModel;


    public UserCenterListPresenter(Context context) {
        this.mContext = context;
        mDrawerList = new ArrayList<>();
    }

    public UserCenterListItemViewModel getMsgDrawerListItemViewModel() {
        return mMsgDrawerListItemViewModel;
    }

    /**
     * Gives 0 right after a build, because the message entry is added first. Before the first
     * build the list is empty and the reference is null, so the result stays -1.
     */
    public int getMsgDrawerListItemViewModelPos() {
        int pos = -1;
        if (mDrawerList != null) {
            try {
                pos = mDrawerList.indexOf(mMsgDrawerListItemViewModel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return pos;
    }


    public List<UserCenterListItemViewModel> getDrawerList() {

        // Clearing first stops repeated calls from stacking duplicate entries. The order of the
        // blocks below is the order callers get.
        mDrawerList.clear();

        {
            mMsgDrawerListItemViewModel = new UserCenterListItemViewModel();
            mMsgDrawerListItemViewModel.icon.set(mContext.getResources().getDrawable(R.drawable.user_center_msg));
            mMsgDrawerListItemViewModel.text.set(mContext.getString(R.string.user_center_item_msg));
            mMsgDrawerListItemViewModel.action.set(new Intent(mContext, IMActivity.class));
            this.mDrawerList.add(mMsgDrawerListItemViewModel);
        }

        {
            UserCenterListItemViewModel sbDrawerListItemViewModel = new UserCenterListItemViewModel();
            sbDrawerListItemViewModel.icon.set(mContext.getResources().getDrawable(R.drawable.user_center_recharge));
            sbDrawerListItemViewModel.text.set(mContext.getString(R.string.user_center_item_text_recharge));
            sbDrawerListItemViewModel.action.set(new Intent(mContext, MyXTGoldActivity.class));
            this.mDrawerList.add(sbDrawerListItemViewModel);
        }
        {

            //推荐有礼
            UserCenterListItemViewModel tuijian = new UserCenterListItemViewModel();
            tuijian.icon.set(mContext.getResources().getDrawable(R.drawable.user_center_recommend));
            tuijian.text.set(mContext.getString(R.string.user_center_tuijianyouli));
            Intent intent = new Intent(mContext, WebActivity.class);
            // The page to show is passed in the JUMP_WEB_VIEW_URL extra; the reputation entry
            // below uses the same key.
            intent.putExtra("JUMP_WEB_VIEW_URL", UrlConstant.URL_INVITATE_ACTIVE);
            tuijian.action.set(intent);
            this.mDrawerList.add(tuijian);
        }



        {
            UserCenterListItemViewModel scDrawerListItemViewModel = new UserCenterListItemViewModel();
            scDrawerListItemViewModel.icon.set(mContext.getResources().getDrawable(R.drawable.user_center_live_count));
            scDrawerListItemViewModel.text.set(mContext.getString(R.string.user_center_item_text_revenue));
            // The description starts as the text "0". Nothing in this class changes it, so any
            // other figure must be set on the item elsewhere.
            scDrawerListItemViewModel.des.set("0");
            scDrawerListItemViewModel.action.set(new Intent(mContext, MyIncomeActivity.class));
            this.mDrawerList.add(scDrawerListItemViewModel);
        }

        {

            UserCenterListItemViewModel rankDrawerListItemViewModel = new UserCenterListItemViewModel();
            rankDrawerListItemViewModel.icon.set(mContext.getResources().getDrawable(R.drawable.user_center_contribution));
            rankDrawerListItemViewModel.text.set(mContext.getString(R.string.user_center_item_text_top));
            rankDrawerListItemViewModel.action.set(new Intent(mContext, ContributionListActivity.class));
            this.mDrawerList.add(rankDrawerListItemViewModel);

        }


        {
            // reputation
            UserCenterListItemViewModel userReputationListItemViewModel = new UserCenterListItemViewModel();
            userReputationListItemViewModel.icon.set(mContext.getResources().getDrawable(R.drawable.user_center_level));

            userReputationListItemViewModel.text.set(mContext.getString(R.string.user_center_item_text_reputation));
            userReputationListItemViewModel.des.set("0");
            Intent intent = new Intent(mContext, WebActivity.class);
            // The user id is added straight onto URL_MY_LEVEL and is read when the list is built,
            // so after a user change getDrawerList must be called again to pick up the new id.
            intent.putExtra("JUMP_WEB_VIEW_URL", UrlConstant.URL_MY_LEVEL + UserInfoManager.getManager(mContext).getUserId());
            userReputationListItemViewModel.action.set(intent);
            this.mDrawerList.add(userReputationListItemViewModel);
        }

        // 个人主页
        {
            UserCenterListItemViewModel myHomeViewModel = new UserCenterListItemViewModel();
            myHomeViewModel.icon.set(mContext.getResources().getDrawable(R.drawable.user_center_myhome));
            myHomeViewModel.text.set(mContext.getString(R.string.user_center_item_myhome));

            Intent intent = new Intent(mContext, ArtistHomeActivity.class);
            // The same user id as above, passed here as the userId extra for the home page screen.
            intent.putExtra("userId", UserInfoManager.getManager(mContext).getUserId());
            myHomeViewModel.action.set(intent);
            this.mDrawerList.add(myHomeViewModel);
        }

        return mDrawerList;
    }

    public static final String KEY_TUIJIAN_TIPS = "key_tuijian_tips";
}
