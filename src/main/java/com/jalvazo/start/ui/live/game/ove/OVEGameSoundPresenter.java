/*
 * Plays the game's sound effects from one SoundPool, which loads five raw clips at construction.
 * One-shot effects play at volume 0.5 only while sound is enabled. The waiting loop starts once
 * and is kept by its stream id, so repeated play calls do not stack copies and stop can end it.
 * Turning sound off mutes the running loop by volume rather than stopping it, so it becomes
 * audible again when sound is turned back on. After release the pool is null, and every play, stop
 * and volume call does nothing.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.L;

/**
 * 游戏音效
 */
public class OVEGameSoundPresenter {

    private static final String TAG = "SoundPresenter";

    private static final float VOLUME = 0.5f;

    /**
     * 下注
     */
    private int mBetSoundId = 0;
    /**
     * 中奖
     */
    private int mWinSoundId = 0;
    /**
     * 未中奖
     */
    private int mLoseSoundId = 0;

    /**
     * 等待循环音效
     */
    private int mWatiOpenBetLoopId = 0;
    /**
     * 最后五秒开奖（等待结算）
     */
    private int mCountdownLotteryId = 0;
    /**
     * 等待下注音效Id
     */
    private int mWatiOpenBetStreamId = 0;

    private boolean mSoundEnable = true;

    private Context mContext;
    private SoundPool mSoundPool;

    public OVEGameSoundPresenter(Context context) {
        mContext = context;
        // At most five streams play at once. load is asynchronous, so a play issued before a clip
        // finishes loading can be silent.
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
        mBetSoundId = mSoundPool.load(mContext, R.raw.ove_bet, 1);
        mWinSoundId = mSoundPool.load(mContext, R.raw.ove_win, 1);
        mLoseSoundId = mSoundPool.load(mContext, R.raw.ove_lose, 1);
        mWatiOpenBetLoopId = mSoundPool.load(mContext, R.raw.ove_loop, 1);
        mCountdownLotteryId = mSoundPool.load(mContext, R.raw.ove_5, 1);
    }

    public void release() {
        mSoundPool.release();
        // The null pool is what every other method tests to skip work after release.
        mSoundPool = null;
    }


    /**
     * 播放下注音效
     */
    public void playBetSound() {
        if (mSoundEnable && mSoundPool != null) {
            mSoundPool.play(mBetSoundId, VOLUME, VOLUME, 1, 0, 1);
            L.d(TAG, "playBetSound=" + mBetSoundId);
        }
    }

    /**
     * 播放中奖音效
     */
    public void playWinSound() {
        if (mSoundEnable && mSoundPool != null) {
            mSoundPool.play(mWinSoundId, VOLUME, VOLUME, 1, 0, 1);
            L.d(TAG, "playWinSound=" + mWinSoundId);
        }
    }

    /**
     * 播放未中奖音效
     */
    public void playLoseSound() {
        if (mSoundEnable && mSoundPool != null) {
            mSoundPool.play(mLoseSoundId, VOLUME, VOLUME, 1, 0, 1);
            L.d(TAG, "playLoseSound=" + mLoseSoundId);
        }
    }

    /**
     * 播放等待下注音效
     */
    public void playＷaitOpenbet() {
        if (mSoundPool != null) {
            if (mWatiOpenBetStreamId == 0) {
                // Loop count -1 repeats until stopped. With sound off the loop still starts, at
                // volume 0, so a later setSoundEnable(true) can raise it. play returns 0 on
                // failure, which leaves the id at 0 so the next call retries.
                mWatiOpenBetStreamId = mSoundPool.play(mWatiOpenBetLoopId, mSoundEnable ? VOLUME : 0, mSoundEnable ? VOLUME : 0, 1, -1, 1);
            }
            L.d(TAG, "playＷaitOpenbet=" + mWatiOpenBetLoopId + "," + mWatiOpenBetStreamId);
        }
    }

    /**
     * 停止等待下注音效
     */
    public void stopＷaitOpenbet() {
        if (mSoundPool != null) {
            L.d(TAG, "stopＷaitOpenbet=" + mWatiOpenBetStreamId);
            if (mWatiOpenBetStreamId != 0) {
                mSoundPool.stop(mWatiOpenBetStreamId);
                // Resetting the id lets the next playＷaitOpenbet start a fresh loop instead of
                // being skipped.
                mWatiOpenBetStreamId = 0;
            }
        }
    }

    /**
     * 播放等待结算音效
     */
    public void playCountdownLottery() {
        if (mSoundEnable && mSoundPool != null) {
            mSoundPool.play(mCountdownLotteryId, mSoundEnable ? VOLUME : 0, mSoundEnable ? VOLUME : 0, 1, 0, 1);
            L.d(TAG, "playCountdownLottery=" + mCountdownLotteryId);
        }
    }

    /**
     * 设置音效
     *
     * @param enable 是否开启
     */
    public void setSoundEnable(boolean enable) {
        if (mSoundEnable != enable) {
            mSoundEnable = enable;
            if (mWatiOpenBetStreamId != 0 && mSoundPool != null) {
                // Only the looping stream needs this; one-shot effects check mSoundEnable each
                // time they play.
                mSoundPool.setVolume(mWatiOpenBetStreamId, mSoundEnable ? VOLUME : 0, mSoundEnable ? VOLUME : 0);
            }
        }
    }

    public boolean isSoundEnable() {
        return mSoundEnable;
    }
}
