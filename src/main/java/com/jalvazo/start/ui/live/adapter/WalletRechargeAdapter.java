/*
 * Shows recharge options as RecyclerView rows, plus one WalletGoodsCustom entry kept at the end,
 * and reports the current choice to OnItemSelectedListener. Rows whose goods are not editable are
 * selected by click. Editable rows are selected when their input field is pressed, and typed text
 * is written back through setDepositAmount. Each selection change by click, or by a press that
 * changes the choice, refreshes all rows so the selected state is redrawn. When the last row binds
 * while the current choice is editable, its input field is focused and the soft keyboard is
 * opened.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.WalletRechargeItemBinding;
import com.jalvazo.start.ui.live.model.WalletGoods;
import com.jalvazo.start.ui.live.model.WalletGoodsCustom;

import java.util.ArrayList;
import java.util.List;

public class WalletRechargeAdapter extends RecyclerView.Adapter<WalletRechargeAdapter.ViewHold> {
    private Context mContext;
    /**
     * The list always ends with a WalletGoodsCustom: the constructor adds one, and setdataList
     * appends a new one after the given items.
     */
    private List<WalletGoods> mDataList;
    private OnItemSelectedListener mListener;
    /**
     * Selected option, matched by reference in onBindViewHolder. It is null until the user picks
     * one.
     */
    private WalletGoods mCurrentGoods;

    public WalletRechargeAdapter(Context context, OnItemSelectedListener listener) {
        this.mContext = context;
        mDataList = new ArrayList<>();
        mDataList.add(new WalletGoodsCustom());
        mListener =listener;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        WalletRechargeItemBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.wallet_recharge_item, parent, false);
        return new ViewHold(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        final WalletGoods goods = mDataList.get(position);
        holder.mBinding.setDeposit(goods.getDepositName());
        holder.mBinding.setIsEditable(goods.isEditAble());
        // This is an identity comparison, so a selection taken from an earlier list matches no row
        // once setdataList has rebuilt the list.
        if (goods == mCurrentGoods) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        if (goods.isEditAble()) {
            initEditListener(holder, goods);
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemSelected(goods);
                }
                mCurrentGoods = goods;
                notifyDataSetChanged();
            });
        }

        // Runs only when the last row binds and the current choice is editable. The focus and
        // keyboard work is posted on the row's view 200 ms later rather than done during binding.
        if (position==mDataList.size()-1 && mCurrentGoods!=null && mCurrentGoods.isEditAble()) {
            holder.itemView.postDelayed(() -> {
                holder.mBinding.editDeposit.requestFocus();
                holder.mBinding.editDeposit.findFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(holder.mBinding.editDeposit, InputMethodManager.SHOW_FORCED);
            }, 200);

        }
    }

    private void initEditListener(ViewHold holder, final WalletGoods goods) {
        // Selection happens on ACTION_DOWN, so pressing the field picks this option even though
        // editable rows get no click listener here.
        holder.mBinding.editDeposit.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mListener != null) {
                    mListener.onItemSelected(goods);
                }
                // The listener is told on every press, but the adapter refreshes only when the
                // choice actually changes.
                if (mCurrentGoods != goods) {
                    mCurrentGoods = goods;
                    notifyDataSetChanged();
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles the touch
            // itself.
            return false;
        });

        holder.mBinding.editDeposit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores the field's full current text as the deposit amount; typing 5
                // then 0 stores "5" and then "50".
                goods.setDepositAmount(editable.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setdataList(List<WalletGoods> dataList) {
        // Clears the list, copies the new options, then appends a fresh WalletGoodsCustom so the
        // custom entry is last again.
        mDataList.clear();
        mDataList.addAll(dataList);
        mDataList.add(new WalletGoodsCustom());
        notifyDataSetChanged();
    }

    public class ViewHold extends RecyclerView.ViewHolder {
         private WalletRechargeItemBinding mBinding;

        public ViewHold(WalletRechargeItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

    }

    public interface OnItemSelectedListener {
        public void onItemSelected(WalletGoods goods);
    }
}
