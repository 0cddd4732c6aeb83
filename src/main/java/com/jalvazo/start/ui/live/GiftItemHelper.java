/*
 * Binds gift data into two kinds of row bindings, the reward dialog list item and the gift panel
 * item, and runs a flash preview animation for the selected gift. Each updateGiftItem call
 * compares the row's gift id with the selected gift's id. On a match it starts a GiftAsyncTask,
 * which loads the preview animation off the main thread and, on success, plays it over the static
 * image. Every other row has its animation cancelled and hidden through stopAnim. The FlashView's
 * tag holds the task that currently owns that view, so a new task, stopAnim and the task's own
 * completion all hand the view off through that tag.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.flashview.view.FlashView;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemRewardDialogListBinding;
import com.jalvazo.start.databinding.LayoutGiftItemBinding;
import com.jalvazo.start.service.StarTBackgroundService;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftAction;
import com.jalvazo.start.ui.live.presenter.GiftPresenter;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftItemHelper {
    /**
     * Used only as the log tag when a cancelled preview is reported.
     */
    private String TAG = "gift";
    private Context mContext;
    /**
     * Fixed at construction; passed to GiftPresenter.getAnimName to choose which animation name
     * the preview plays.
     */
    private boolean mIsLandspace;
    /**
     * Filled by setData with the caller's items; the caller's list object itself is not kept.
     */
    private List<Gift> mGifts = new ArrayList<>();
    private LayoutInflater mLayoutInflater;


    public GiftItemHelper(Context context, boolean isLandspace) {
        mContext = context;
        mIsLandspace = isLandspace;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Null or empty input leaves the helper with no items, rather than keeping the previous ones.
     */
    public void setData(List<Gift> gifts) {
        mGifts.clear();
        if (null != gifts && gifts.size() > 0) {
            mGifts.addAll(gifts);
        }
    }

    public int getItemCount() {
        return mGifts.size();
    }

    /**
     * A position at or past the end yields null instead of throwing, and updateGiftItem treats a
     * null gift as an empty cell whose image, animation and price are hidden.
     */
    public Gift getItem(int position) {
        if (null == mGifts || position >= mGifts.size()) {
            return null;
        }
        return mGifts.get(position);
    }

    /**
     * Inflated with attachToRoot false, so the caller is responsible for adding the returned root
     * view to a parent.
     */
    public LayoutGiftItemBinding getView(ViewGroup parent) {
        return DataBindingUtil.inflate(mLayoutInflater, R.layout.layout_gift_item, parent, false);
    }

    /**
     * Reward dialog variant. A null gift only makes the content INVISIBLE, which keeps the cell's
     * space, and leaves every other field as it was.
     */
    public void updateGiftItem(ItemRewardDialogListBinding layoutGiftItemBinding, Gift gift, Gift selectGift) {
        layoutGiftItemBinding.ivGiftViewItemImage.setVisibility(gift == null ? View.INVISIBLE : View.VISIBLE);
        layoutGiftItemBinding.flashviewGiftSelected.setVisibility(gift == null ? View.INVISIBLE : View.VISIBLE);
        layoutGiftItemBinding.rlPrice.setVisibility(gift == null ? View.INVISIBLE : View.VISIBLE);

        if (gift != null) {
            // Selection is matched by id, so a different Gift instance carrying the same id still
            // counts as selected.
            boolean isSelected = (null != selectGift && selectGift.getId().equals(gift.getId())) ? true : false;
            layoutGiftItemBinding.setIsSelected(isSelected);

            // The flash view was already made visible above, but the static image stays shown
            // until the task succeeds; a gift with no preview action gets no animation.
            if (isSelected) {
                if (gift.getPreviewAction() != null) {
                    GiftAsyncTask previewTask = new GiftAsyncTask(layoutGiftItemBinding.flashviewGiftSelected, gift, layoutGiftItemBinding.ivGiftViewItemImage);
                    previewTask.execute();
                }
            } else {
                // An unselected row stops any playback and cancels any pending load, so a reused
                // row that showed the previous selection stops animating.
                if (layoutGiftItemBinding.flashviewGiftSelected.isPlaying()) {
                    layoutGiftItemBinding.flashviewGiftSelected.stop();
                }
                if (!StringUtil.isNullorEmpty(gift.getTagUrls())) {
                    layoutGiftItemBinding.ivGiftViewItemImage.setVisibility(View.VISIBLE);
                    stopAnim(layoutGiftItemBinding.flashviewGiftSelected);
                } else if (gift.isCanCombo()) {
                    layoutGiftItemBinding.ivGiftViewItemImage.setVisibility(View.VISIBLE);
                    stopAnim(layoutGiftItemBinding.flashviewGiftSelected);
                } else {
                    layoutGiftItemBinding.ivGiftViewItemImage.setVisibility(View.VISIBLE);
                    stopAnim(layoutGiftItemBinding.flashviewGiftSelected);
                }
            }

            // The static image is loaded for every row, selected or not, with Glide caching both
            // the source and the transformed result on disk.
            Glide.with(mContext).load(gift.getItemUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(layoutGiftItemBinding.ivGiftViewItemImage);
            layoutGiftItemBinding.ivIcPrice.setVisibility(View.VISIBLE);
            // Game-coin gifts show a different currency icon from all other item types.
            if ("GIFT_GAMECOIN".equals(gift.getItemType())) {
                layoutGiftItemBinding.ivIcPrice.setImageResource(R.drawable.youxibi_);
            } else {
                layoutGiftItemBinding.ivIcPrice.setImageResource(R.drawable.starbean_big);
            }

            // With pack stock the price is shown in white even when it is zero. Without stock, a
            // price of zero or less shows the free text in red with no coin icon: for example
            // price 0 with stock 2 shows "0", while price 0 with stock 0 shows the free text.
            if (gift.getPackStoreNum() > 0) {
                layoutGiftItemBinding.tvGiftItemPrice.setText(String.valueOf(gift.getPrice()));
                layoutGiftItemBinding.tvGiftItemPrice.setTextColor(mContext.getResources().getColor(R.color.text_white_main));
            } else {
                if (gift.getPrice() <= 0) {
                    layoutGiftItemBinding.tvGiftItemPrice.setText(mContext.getString(R.string.live_gift_price_free));
                    layoutGiftItemBinding.tvGiftItemPrice.setTextColor(mContext.getResources().getColor(R.color.red));
                    layoutGiftItemBinding.ivIcPrice.setVisibility(View.GONE);
                } else {
                    layoutGiftItemBinding.tvGiftItemPrice.setText(String.valueOf(gift.getPrice()));
                    layoutGiftItemBinding.tvGiftItemPrice.setTextColor(Color.parseColor("#666666"));
                }
            }
        }
        // Applies the isSelected binding now instead of on the next frame, so the row matches the
        // state set here while it is being bound.
        layoutGiftItemBinding.executePendingBindings();
    }

    /**
     * Gift panel variant. It follows the same flow as the reward dialog one, and also drives the
     * tag icon, the name and the pack count.
     */
    public void updateGiftItem(LayoutGiftItemBinding layoutGiftItemBinding, Gift gift, Gift selectGift) {
        layoutGiftItemBinding.ivGiftItemTag.setVisibility(gift == null ? View.INVISIBLE : View.VISIBLE);
        layoutGiftItemBinding.ivGiftViewItemImage.setVisibility(gift == null ? View.INVISIBLE : View.VISIBLE);
        layoutGiftItemBinding.flashviewGiftSelected.setVisibility(gift == null ? View.INVISIBLE : View.VISIBLE);
        layoutGiftItemBinding.rlPrice.setVisibility(gift == null ? View.INVISIBLE : View.VISIBLE);
        layoutGiftItemBinding.tvGiftname.setVisibility(gift == null ? View.INVISIBLE : View.VISIBLE);
        if (gift != null) {
            layoutGiftItemBinding.ivGiftItemTag.setVisibility(View.VISIBLE);

            boolean isSelected = (null != selectGift && selectGift.getId().equals(gift.getId())) ? true : false;
            if (isSelected) {
                if (gift.getPreviewAction() != null) {
                    GiftAsyncTask previewTask = new GiftAsyncTask(layoutGiftItemBinding.flashviewGiftSelected, gift, layoutGiftItemBinding.ivGiftViewItemImage);
                    previewTask.execute();
                }
                // A selected row always shows the selected combo drawable, replacing whatever tag
                // the gift has.
                layoutGiftItemBinding.ivGiftItemTag.setImageResource(R.drawable.liveview_radio_combo_s);
            } else {
                if (layoutGiftItemBinding.flashviewGiftSelected.isPlaying()) {
                    layoutGiftItemBinding.flashviewGiftSelected.stop();
                }
                // Tag priority for unselected rows: the remote tag image first, then the combo
                // drawable for combo gifts, otherwise the tag is cleared so a reused row loses a
                // stale tag.
                if (!StringUtil.isNullorEmpty(gift.getTagUrls())) {
                    layoutGiftItemBinding.ivGiftViewItemImage.setVisibility(View.VISIBLE);
                    stopAnim(layoutGiftItemBinding.flashviewGiftSelected);
                    Glide.with(mContext).load(gift.getTagUrls()).diskCacheStrategy(DiskCacheStrategy.ALL).into(layoutGiftItemBinding.ivGiftItemTag);
                } else if (gift.isCanCombo()) {
                    layoutGiftItemBinding.ivGiftViewItemImage.setVisibility(View.VISIBLE);
                    stopAnim(layoutGiftItemBinding.flashviewGiftSelected);
                    layoutGiftItemBinding.ivGiftItemTag.setImageResource(R.drawable.liveview_radio_combo_n);
                } else {
                    layoutGiftItemBinding.ivGiftViewItemImage.setVisibility(View.VISIBLE);
                    stopAnim(layoutGiftItemBinding.flashviewGiftSelected);
                    layoutGiftItemBinding.ivGiftItemTag.setImageDrawable(null);
                }
            }

            // Hands the gift to the layout's binding variables; the executePendingBindings call at
            // the end applies them.
            layoutGiftItemBinding.setGift(gift);
            Glide.with(mContext).load(gift.getItemUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(layoutGiftItemBinding.ivGiftViewItemImage);
            layoutGiftItemBinding.ivIcPrice.setVisibility(View.VISIBLE);
            if ("GIFT_GAMECOIN".equals(gift.getItemType())) {
                layoutGiftItemBinding.ivIcPrice.setImageResource(R.drawable.youxibi_);
            } else {
                layoutGiftItemBinding.ivIcPrice.setImageResource(R.drawable.starbean_big);
            }

            // The pack count view is shown only in this branch and hidden in both others, so a
            // reused row never keeps an old count.
            if (gift.getPackStoreNum() > 0) {
                layoutGiftItemBinding.tvGiftItemPrice.setText(String.valueOf(gift.getPrice()));
                layoutGiftItemBinding.tvGiftItemPrice.setTextColor(mContext.getResources().getColor(R.color.text_white_main));
                layoutGiftItemBinding.tvGiftItemNum.setText(String.valueOf(gift.getPackStoreNum()));
                layoutGiftItemBinding.tvGiftItemNum.setVisibility(View.VISIBLE);
            } else {
                if (gift.getPrice() <= 0) {
                    layoutGiftItemBinding.tvGiftItemPrice.setText(mContext.getString(R.string.live_gift_price_free));
                    layoutGiftItemBinding.tvGiftItemPrice.setTextColor(mContext.getResources().getColor(R.color.red));
                    layoutGiftItemBinding.tvGiftItemNum.setVisibility(View.GONE);
                    layoutGiftItemBinding.ivIcPrice.setVisibility(View.GONE);
                } else {
                    layoutGiftItemBinding.tvGiftItemPrice.setText(String.valueOf(gift.getPrice()));
                    layoutGiftItemBinding.tvGiftItemPrice.setTextColor(mContext.getResources().getColor(R.color.text_white_main));
                    layoutGiftItemBinding.tvGiftItemNum.setVisibility(View.GONE);
                }
            }
        }
        layoutGiftItemBinding.executePendingBindings();
    }

    /**
     * Loads a gift's preview animation in the background and plays it on the main thread. Its
     * generic arguments and progress values are not used, since execute is called without
     * arguments.
     */
    private class GiftAsyncTask extends AsyncTask<Integer, Integer, Boolean> {
        private FlashView flashView;
        private Gift gift;
        private View previewImageView;

        public GiftAsyncTask(FlashView flashView, Gift gift, View previewImageView) {
            this.flashView = flashView;
            this.gift = gift;
            this.previewImageView = previewImageView;
            // Cancels any earlier task bound to the same FlashView before claiming the view, so
            // only the newest preview can ever play on it.
            Object previousTask = flashView.getTag();
            if (previousTask instanceof GiftAsyncTask) {
                ((GiftAsyncTask) previousTask).cancel(true);
            }
            flashView.setTag(this);
        }

        @Override
        protected Boolean doInBackground(Integer... integers) {
            Boolean result = false;
            GiftAction previewAction = gift.getPreviewAction();
            if (previewAction != null) {
                // The asset path is built under flashAnims/ from the file name GiftPresenter
                // derives from the preview action.
                String assetPath = "flashAnims/" + GiftPresenter.getAnimFileName(previewAction);
                result = flashView.reload(null, assetPath, 800);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A cancelled task leaves the tag alone, because the tag now belongs to the task that
            // replaced it or was cleared by stopAnim.
            if (isCancelled()) {
                L.d(TAG, "gift cancel " + gift.getItemName());
                return;
            }
            if (result) {
                // On success the animation replaces the static image; on failure the static image
                // stays visible.
                flashView.setVisibility(View.VISIBLE);
                String anim = flashView.getFlashName() + GiftPresenter.getAnimName(true, mIsLandspace);
                flashView.play(anim, 0);
                previewImageView.setVisibility(View.INVISIBLE);
            } else {
                // A failed load starts StarTBackgroundService.
                Intent intent = new Intent(mContext, StarTBackgroundService.class);
                mContext.startService(intent);
            }
            // Releases the view so that a later stopAnim or a new task does not cancel this
            // finished task.
            flashView.setTag(null);
        }
    }

    /**
     * Cancels any pending load, releases the tag and hides the view with GONE, so it takes no
     * space (unlike the INVISIBLE used for a null gift), then stops any playback.
     */
    private void stopAnim(FlashView flashView) {
        GiftAsyncTask task = (GiftAsyncTask) flashView.getTag();
        if (null != task && !task.isCancelled()) {
            task.cancel(true);
        }

        flashView.setTag(null);
        flashView.setVisibility(View.GONE);
        if (flashView.isPlaying()) {
            flashView.stop();
        }
    }

    /**
     * Receives the clicked gift together with its position as reported by the clicked grid.
     */
    public interface OnGiftItemClickListener {
        void onGiftItemClick(Gift gift, int position);
    }
}
