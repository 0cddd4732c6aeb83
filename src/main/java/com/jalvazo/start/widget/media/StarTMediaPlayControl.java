package com.jalvazo.start.widget.media;

/**
 * 播放控制: what AndroidMediaController and the playback page ask of a player.
 */
public interface StarTMediaPlayControl {
    void start();

    void pause();

    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int msec);
}
