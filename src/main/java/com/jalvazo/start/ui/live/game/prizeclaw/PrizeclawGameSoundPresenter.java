/*
 * Plays the prize-claw game's sound effects through one SoundPool. The constructor loads the hit,
 * win and lose clips up front, each play method fires its clip at a fixed half volume, and release
 * frees the pool. A play call is skipped when sound is switched off through setSoundEnable or
 * after release has nulled the pool.
 */
package com.jalvazo.start.ui.live.game.prizeclaw;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.L;

public class PrizeclawGameSoundPresenter {
    private static final String TAG = "SoundPresenter";

    private Context mContext;

    private SoundPool mSoundPool;

    private static final float VOLUME = 0.5f;

    private int mHitSoundId = 0;

    private int mWinSoundId = 0;

    private int mLoseSoundId = 0;

    private boolean mSoundEnable = true;

    public PrizeclawGameSoundPresenter(Context context) {
        mContext = context;
        // At most three clips can sound at once, and they go to the music stream.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 5);
        mHitSoundId = mSoundPool.load(mContext, R.raw.pz_hit, 1);
        mWinSoundId = mSoundPool.load(mContext, R.raw.pz_win, 1);
        mLoseSoundId = mSoundPool.load(mContext, R.raw.pz_lose, 1);
    }

    public void release() {
        mSoundPool.release();
        // Nulling the pool turns later play calls into no-ops through their null checks.
        mSoundPool = null;
    }

    public void playHitSound() {
        if (mSoundEnable && mSoundPool != null) {
            // Priority 1, no loop (0) and normal playback rate (1f).
            mSoundPool.play(mHitSoundId, VOLUME, VOLUME, 1, 0, 1f);
            L.d(TAG, "playHitSound=" + mHitSoundId);
        }
    }

    public void playWinSound() {
        if (mSoundEnable && mSoundPool != null) {
            mSoundPool.play(mWinSoundId, VOLUME, VOLUME, 1, 0, 1f);
            L.d(TAG, "playWinSound=" + mWinSoundId);
        }
    }

    public void playLoseSound() {
        if (mSoundEnable && mSoundPool != null) {
            mSoundPool.play(mLoseSoundId, VOLUME, VOLUME, 1, 0, 1f);
            L.d(TAG, "playLoseSound=" + mLoseSoundId);
        }
    }

    public void setSoundEnable(boolean enable) {
        if (mSoundEnable != enable) {
            mSoundEnable = enable;
        }
    }

    public boolean isSoundEnable() {
        return mSoundEnable;
    }


}
