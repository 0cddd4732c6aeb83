/*
 * Plays one audio file at a time through the NIM AudioPlayer and reports progress to a callback,
 * tagged with the user whose audio is playing. playAudio stops any current playback before
 * starting the new file, and the player's listener events are forwarded to the callback.
 */
package com.jalvazo.start.ui.base.presenter;

import android.content.Context;
import android.media.AudioManager;

import com.jalvazo.start.ui.user.model.User;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

public class AudioPlayPresenter implements OnPlayListener {
    private AudioPlayer mAudioPlayer;
    private Context mContext;
    private IAudioPlayCallBack mPlayCallBack;
    private User mCurrentPlayUser;
    public AudioPlayPresenter(Context context, IAudioPlayCallBack callback){
        mContext = context;
        mAudioPlayer = new AudioPlayer(mContext);
        mAudioPlayer.setOnPlayListener(this);
        mPlayCallBack = callback;
    }

    public void playAudio(String audioFilePath, User playUser){
        // Stopping first means a new request replaces the current playback instead of overlapping
        // it.
        if(mAudioPlayer.isPlaying()){
            mAudioPlayer.stop();
        }
        mAudioPlayer.setDataSource(audioFilePath);
        mAudioPlayer.start(AudioManager.STREAM_MUSIC);
        // Recorded so prepared and playing events can name the user. Completion and interruption
        // send an empty string to onFinish, while an error passes its message.
        mCurrentPlayUser = playUser;
    }

    @Override
    public void onPrepared() {
        if(mPlayCallBack != null)
            mPlayCallBack.onPrepared(mCurrentPlayUser);
    }

    @Override
    public void onCompletion() {
        if(mPlayCallBack != null)
            mPlayCallBack.onFinish("");
    }

    @Override
    public void onInterrupt() {
        if(mPlayCallBack != null)
            mPlayCallBack.onFinish("");
    }

    @Override
    public void onError(String s) {
        if(mPlayCallBack != null)
            mPlayCallBack.onFinish(s);
    }

    @Override
    public void onPlaying(long l) {
        if(mPlayCallBack != null)
            mPlayCallBack.onPlaying(mCurrentPlayUser, l);
    }

    public interface IAudioPlayCallBack {
        void onPrepared(User playingUser);

        void onFinish(String s);

        void onPlaying(User mCurrentPlayUser, long l);
    }
}
