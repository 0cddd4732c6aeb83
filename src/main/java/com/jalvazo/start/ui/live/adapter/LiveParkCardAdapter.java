/*
 * Lays out parked cars two per row. setData folds a flat Equip list into CarColumn pairs, and each
 * row binds both halves of an item_live_park view. At least four rows are always shown, and
 * missing cars become an empty-slot image. From the fifth row on, a missing second car is hidden
 * instead. Tapping a filled slot passes the car owner's user to the listener, while empty slots do
 * nothing on tap.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BaseModel;
import com.jalvazo.start.databinding.ItemLiveParkBinding;
import com.jalvazo.start.databinding.ItemLiveParkCarBinding;
import com.jalvazo.start.ui.live.model.Equip;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveParkCardAdapter  extends RecyclerView.Adapter<LiveParkCardAdapter.CarViewHolder>{
    /**
     * Minimum row count, and also the row index below which a missing second car is drawn as an
     * empty slot.
     */
    private final int MAX_EMPTY_PARK_ITEM = 4;
    private List<CarColumn> mCarColumnList = new ArrayList<>();
    private IOnLiveParkItemClickListener mOnCarItemClick;
    private Context mContext;

    public LiveParkCardAdapter(Context context, IOnLiveParkItemClickListener onCarItemClick) {
        this.mContext = context;
        this.mOnCarItemClick = onCarItemClick;
    }

    public void setData(List<Equip> carList) {
        mCarColumnList.clear();
        if(null!=carList && carList.size()>0){
            // The index advances inside the body, two cars per pass; 5 cars give [0,1], [2,3] and
            // [4, null], and the break ends the loop after the odd car.
            for (int idx=0; idx<carList.size(); ){
                CarColumn carColumn = new CarColumn();
                carColumn.mCar_1 = carList.get(idx++);
                if(idx>=carList.size()){
                    carColumn.mCar_2 = null;
                    mCarColumnList.add(carColumn);
                    break;
                }
                carColumn.mCar_2 = carList.get(idx++);
                mCarColumnList.add(carColumn);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveParkBinding liveParkBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_live_park,parent,false);
        return new CarViewHolder(liveParkBinding);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        // Rows past the real columns exist only because the count is padded to four; e.g. 3 cars
        // make 2 columns, so rows 2 and 3 get two empty slots.
        if (position < mCarColumnList.size()) {
            CarColumn carColumn = mCarColumnList.get(position);
            if(null!=carColumn.mCar_1){
                setCarView(holder.mItemLiveParkBinding.car1, carColumn.mCar_1);
            }else {
                setEmptyCarView(holder.mItemLiveParkBinding.car1);
            }
            if(null!=carColumn.mCar_2){
                setCarView(holder.mItemLiveParkBinding.car2, carColumn.mCar_2);
            }else {
                // With 3 cars, the second slot of row 1 shows as empty; with 9 cars, row 4 holds
                // one car and its second slot is hidden.
                if(position < MAX_EMPTY_PARK_ITEM){
                    setEmptyCarView(holder.mItemLiveParkBinding.car2);
                }else {
                    holder.mItemLiveParkBinding.car2.getRoot().setVisibility(View.GONE);
                }
            }
        } else {
            setEmptyCarView(holder.mItemLiveParkBinding.car1);
            setEmptyCarView(holder.mItemLiveParkBinding.car2);
        }
    }

    class CarViewHolder extends RecyclerView.ViewHolder{
        private ItemLiveParkBinding mItemLiveParkBinding;
        public CarViewHolder(ItemLiveParkBinding dataBinding) {
            super(dataBinding.getRoot());
            mItemLiveParkBinding = dataBinding;
        }
    }

    /**
     * Resets a slot that may be recycled from a filled one. It shows the root again, swaps the
     * content for the empty image, and replaces the old owner click handler with one that does
     * nothing.
     */
    private void setEmptyCarView(ItemLiveParkCarBinding emptyCarView) {
        emptyCarView.getRoot().setVisibility(View.VISIBLE);
        emptyCarView.ivEmptyCar.setVisibility(View.VISIBLE);
        emptyCarView.csContent.setVisibility(View.GONE);
        emptyCarView.ivCar.setImageResource(R.drawable.car_sign_empty_up);
        emptyCarView.getRoot().setOnClickListener(v -> {
        });
    }

    /**
     * Making the root visible undoes an earlier GONE, since a recycled row may come from the
     * hidden-second-slot case.
     */
    private void setCarView(ItemLiveParkCarBinding dataBinding, Equip car) {
        dataBinding.getRoot().setVisibility(View.VISIBLE);
        dataBinding.csContent.setVisibility(View.VISIBLE);
        dataBinding.ivEmptyCar.setVisibility(View.GONE);
        Glide.with(mContext).load(car.getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(dataBinding.ivCar);
        dataBinding.tvNickname.setText(car.getUserInfo().getNickname());
        ImageLoadUtil.loadUserAvatar21(dataBinding.ivAvatar,car.getUserInfo().getAvatarUrl());
        dataBinding.getRoot().setOnClickListener(v -> {
            if (mOnCarItemClick != null && car.getUserInfo() != null) {
                mOnCarItemClick.onLiveParkItemClick(car.getUserInfo());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Never less than four, so a short or empty list still shows four rows of empty slots.
        return mCarColumnList != null && mCarColumnList.size()>=MAX_EMPTY_PARK_ITEM ? mCarColumnList.size():MAX_EMPTY_PARK_ITEM;
    }

    public interface IOnLiveParkItemClickListener {
        void onLiveParkItemClick(User userInfo);
    }

    /**
     * One row of two cars; the second stays null when the list has an odd count.
     */
    private static class CarColumn extends BaseModel{
        private Equip mCar_1 = null;
        private Equip mCar_2 = null;
    }
}
