/*
 * Shows purchasable coin packages as selectable cards and keeps one package selected. The mode
 * picks the product icon and which fields feed the price and amount text. setData and
 * addRechargeAllInfo both move the selection to the first item, tell the listener if one is set,
 * then refresh. Tapping a card makes it current and tells the listener. It then redraws every card
 * so only that one shows the solid background.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LiveRechargeItemBinding;
import com.jalvazo.start.ui.user.model.GameGoodsItem;
import com.jalvazo.start.ui.user.model.GamecoinAllExchangeInfo;
import com.jalvazo.start.ui.user.model.GoldGoodsItem;
import com.jalvazo.start.ui.user.model.IBaseCoin;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveRechargeAdapter extends RecyclerView.Adapter<LiveRechargeAdapter.ViewHold> {
    private Context mContext;
    private IBaseCoin mCurrentCoin;
    private List<IBaseCoin> mDatas;
    private int mRechargeMode;//1充值星豆，2兑换游戏币， 3会员商家
    private OnItemSelectedListener mOnItemSelectedListener;

    public LiveRechargeAdapter(Context context, int mode, OnItemSelectedListener onItemSelectedListener) {
        mContext = context;
        mDatas = new ArrayList<>();
        mRechargeMode = mode;
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Appends to whatever is already held, then selects the first item.
     */
    public void setData(List<IBaseCoin> list) {
        mDatas.addAll(list);
        resetSelectedItem();
        notifyDataSetChanged();
    }

    /**
     * A non-null info becomes the new first item and is selected. A null removes the head only if
     * it is a GamecoinAllExchangeInfo, then whatever comes first is reselected.
     */
    public void addRechargeAllInfo(IBaseCoin info) {
        if (info != null) {
            mDatas.add(0, info);
            resetSelectedItem();
        } else {
            if (mDatas.size() > 0 && mDatas.get(0) instanceof GamecoinAllExchangeInfo) {
                mDatas.remove(0);
            }
            resetSelectedItem();
        }
        notifyDataSetChanged();
    }

    /**
     * On an empty list the previous selection is kept, possibly null, and the listener is still
     * called with it.
     */
    private void resetSelectedItem() {
        if (mDatas.size() > 0) {
            mCurrentCoin = mDatas.get(0);
        }
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mCurrentCoin);
        }
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveRechargeItemBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.live_recharge_item, parent, false);
        ViewHold viewHold = new ViewHold(inflate);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the first card gets a 10 dp left margin, while the 10 dp right margin on every card
        // spaces them apart.
        lp.leftMargin = position == 0 ? (int) UIUtil.dip2px(mContext, 10) : 0;
        lp.rightMargin = (int) UIUtil.dip2px(mContext, 10);
        holder.itemView.setLayoutParams(lp);
        final IBaseCoin coin = mDatas.get(position);
        if (coin instanceof GamecoinAllExchangeInfo) {
            holder.mItemBinding.ivAll.setImageResource(R.drawable.all);
        } else {
            holder.mItemBinding.ivAll.setImageDrawable(null);
        }

        String costNumString = "\u00a5";
        // Checks the cost text for a leading ¥ sign. A currency price hides the extra icon, and
        // any other cost text shows the star bean icon next to it.
        if (!String.valueOf(coin.getCostInfo().charAt(0)).contains(costNumString)) {
            holder.mItemBinding.ivCastIcon.setImageResource(R.drawable.starbean_big);
            holder.mItemBinding.ivCastIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mItemBinding.ivCastIcon.setImageDrawable(null);
            holder.mItemBinding.ivCastIcon.setVisibility(View.GONE);
        }
        // Selection is by object identity, so only the exact instance stored as current is
        // highlighted.
        if (coin != mCurrentCoin) {
            holder.itemView.setBackgroundResource(R.drawable.stroke_live_recharge);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.solid_live_recharge);
        }

        holder.mItemBinding.ivGoodIcon.setImageResource(mRechargeMode == 1 ? R.drawable.starbean_big : R.drawable.game_currency);

        // In mode 3 a GameGoodsItem shows its star bean value as the price, and mode 2 with a
        // GoldGoodsItem shows its game coin amount. Every other case falls back to the cost and
        // exchange text.
        if (coin instanceof GameGoodsItem && mRechargeMode == 3) {
            GameGoodsItem itemInfo = (GameGoodsItem) coin;
            holder.mItemBinding.setMoneyCount(String.valueOf(itemInfo.getStarBean()));
        } else {
            holder.mItemBinding.setMoneyCount(coin.getCostInfo());
        }
        if (coin instanceof GoldGoodsItem && mRechargeMode == 2) {
            GoldGoodsItem itemInfo = (GoldGoodsItem) coin;
            holder.mItemBinding.setGameCount(itemInfo.getGameCoin());
        } else {
            holder.mItemBinding.setGameCount(coin.getExchangeInfo());
        }

        holder.mItemBinding.setDes(coin.getExtraInfo());
        holder.mItemBinding.executePendingBindings();

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(coin);
            }
            // The listener hears first, then the whole list is rebound so the previously selected
            // card loses its highlight.
            mCurrentCoin = coin;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        private final LiveRechargeItemBinding mItemBinding;

        public ViewHold(LiveRechargeItemBinding itemBinding) {
            super(itemBinding.getRoot());
            mItemBinding = itemBinding;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(IBaseCoin coin);
    }
}
