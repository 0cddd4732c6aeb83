// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served: only the members this app's classes call.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Dictation without an engine: it starts, hears nothing, and when listening stops it reports the
 * end of speech and then error 10118 (no audio) on the main thread. It never gives a result.
 */
public class SpeechRecognizer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecognizerListener mListener;

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    /** @return 0, the session has started */
    public int startListening(RecognizerListener listener) {
        mListener = listener;
        return 0;
    }

    public void stopListening() {
        final RecognizerListener listener = mListener;
        mListener = null;
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onEndOfSpeech();
                    listener.onError(new SpeechError(10118, "您好像没有说话哦"));
                }
            });
        }
    }

    /** Ends the session with no callback. */
    public void cancel() {
        mListener = null;
    }

    public boolean destroy() {
        cancel();
        mHandler.removeCallbacksAndMessages(null);
        return true;
    }
}
