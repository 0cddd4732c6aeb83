/*
 * Enumerates the in-room guide prompts. Each constant ties a string resource, an auto-dismiss flag
 * and a storage key to the button in FragmentLiveViewBinding it points at. getGuideBinding lazily
 * inflates a LiveGuideBinding from R.layout.live_guide against the live view's root without
 * attaching it, caches it, and returns that same instance until onDestroy clears it. The four
 * constants that are not auto-dismissed each override both methods with their own cache field; the
 * other three use the base mLiveGuideBinding. Enum constants live as long as the class, so
 * onDestroy must be called when the view goes away, or a later screen gets the old binding.
 */
package com.jalvazo.start.ui.live.model;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentLiveViewBinding;
import com.jalvazo.start.databinding.LiveGuideBinding;

public enum GuideItem {
    /**
     * The three auto-dismissed constants override only getGuideView and rely on the default
     * getGuideBinding and onDestroy.
     */
    CHAT_GUIDE(true, R.string.live_guide_chat, "save_key_chat_guide") {
        @Override
        public View getGuideView(FragmentLiveViewBinding liveViewBinding) {
            return liveViewBinding.ibtnLiveTextMsg;
        }

    },
    SHARE_GUIDE(true, R.string.live_guide_share, "save_key_share_guide") {
        @Override
        public View getGuideView(FragmentLiveViewBinding liveViewBinding) {
            return liveViewBinding.ibtnLivePushViewShare;
        }
    },
    GIFT_GUIDE(true, R.string.live_guide_gift, "save_key_gift_guide") {
        @Override
        public View getGuideView(FragmentLiveViewBinding liveViewBinding) {
            return liveViewBinding.ibtnLivePushViewGift;
        }
    },
    /**
     * GAME_GUIDE keeps its binding in its own field instead of mLiveGuideBinding; its onDestroy
     * clears only that field.
     */
    GAME_GUIDE(false, R.string.live_guide_game, "save_key_game_guide") {
        @Override
        public View getGuideView(FragmentLiveViewBinding liveViewBinding) {
            return liveViewBinding.ibtnLiveGameView;
        }

        private LiveGuideBinding mGameGuideBinding;

        @Override
        public LiveGuideBinding getGuideBinding(Context context, FragmentLiveViewBinding liveViewBinding) {
            // The null check makes inflation happen once per cache lifetime. Passing false as the
            // last argument means the root only supplies layout parameters, and the caller must
            // add the view itself.
            if (mGameGuideBinding == null)
                mGameGuideBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_guide,
                        (ViewGroup) liveViewBinding.getRoot(), false);
            return mGameGuideBinding;
        }

        @Override
        public void onDestroy() {
            mGameGuideBinding = null;
        }
    },
    /**
     * Points at the same gift button as GIFT_GUIDE, but it is not auto-dismissed and inflates its
     * own separate binding.
     */
    LIVE_PROP_GUIDE(false, R.string.live_guide_prop, "save_key_prop_guide") {
        @Override
        public View getGuideView(FragmentLiveViewBinding liveViewBinding) {
            return liveViewBinding.ibtnLivePushViewGift;
        }

        private LiveGuideBinding mLivePropGuideBinding;

        @Override
        public LiveGuideBinding getGuideBinding(Context context, FragmentLiveViewBinding liveViewBinding) {
            if (mLivePropGuideBinding == null)
                mLivePropGuideBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_guide,
                        (ViewGroup) liveViewBinding.getRoot(), false);
            return mLivePropGuideBinding;
        }

        @Override
        public void onDestroy() {
            mLivePropGuideBinding = null;
        }
    },
    GAME_PROP_GUIDE(false, R.string.live_guide_prop_game, "") {
        @Override
        public View getGuideView(FragmentLiveViewBinding liveViewBinding) {
            return liveViewBinding.ibtnLivePushViewGift;
        }

        private LiveGuideBinding mGamePropGuideBinding;

        @Override
        public LiveGuideBinding getGuideBinding(Context context, FragmentLiveViewBinding liveViewBinding) {
            if (mGamePropGuideBinding == null)
                mGamePropGuideBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_guide,
                        (ViewGroup) liveViewBinding.getRoot(), false);
            return mGamePropGuideBinding;
        }


        @Override
        public void onDestroy() {
            mGamePropGuideBinding = null;
        }
    },
    AUDIO_MSG_GUIDE(false, R.string.live_guide_audio_msg, "save_key_audio_msg_guide") {

        @Override
        public View getGuideView(FragmentLiveViewBinding liveViewBinding) {
            return liveViewBinding.ibtnAudioMsg;
        }

        private LiveGuideBinding mAudioMsgGuideBinding;

        @Override
        public LiveGuideBinding getGuideBinding(Context context, FragmentLiveViewBinding liveViewBinding) {
            if (mAudioMsgGuideBinding == null)
                mAudioMsgGuideBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_guide,
                        (ViewGroup) liveViewBinding.getRoot(), false);
            return mAudioMsgGuideBinding;
        }

        @Override
        public void onDestroy() {
            mAudioMsgGuideBinding = null;
        }
    };

    /**
     * These initial values are always replaced, because every constant passes all three
     * constructor arguments.
     */
    private boolean mIsAutoDismiss = true;
    private int mGuideWordRes = -1;
    private String mGuideSaveKey = "";

    /**
     * This cache is used only by constants that keep the default getGuideBinding, namely
     * CHAT_GUIDE, SHARE_GUIDE and GIFT_GUIDE. Each constant holds its own copy of the field, and
     * protected access lets the constant bodies reach it.
     */
    protected LiveGuideBinding mLiveGuideBinding = null;

    GuideItem(boolean isAutoDismiss, int guideWordRes, String guideSaveKey) {
        mIsAutoDismiss = isAutoDismiss;
        mGuideWordRes = guideWordRes;
        mGuideSaveKey = guideSaveKey;
    }

    public String getGuideSaveKey() {
        return mGuideSaveKey;
    }

    public boolean isAutoDismiss() {
        return mIsAutoDismiss;
    }

    public int getGuideWordRes() {
        return mGuideWordRes;
    }

    /**
     * Each constant must return the button its prompt targets. Several share a button: GIFT_GUIDE,
     * LIVE_PROP_GUIDE and GAME_PROP_GUIDE all return ibtnLivePushViewGift.
     */
    public abstract View getGuideView(FragmentLiveViewBinding liveViewBinding);

    /**
     * The first call inflates using the given context. Later calls return the cached binding and
     * ignore both arguments, even if the context is a different one.
     */
    public LiveGuideBinding getGuideBinding(Context context, FragmentLiveViewBinding liveViewBinding) {
        if (mLiveGuideBinding == null)
            mLiveGuideBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_guide,
                    (ViewGroup) liveViewBinding.getRoot(), false);
        return mLiveGuideBinding;
    }

    /**
     * Drops only this constant's default cache; constants that override getGuideBinding clear
     * their own field instead.
     */
    public void onDestroy() {
        mLiveGuideBinding = null;
    }
}
