/*
 * Wraps a native GIF encoder whose native state is created and destroyed on the thread of one
 * Looper. The constructor and dispose run the native call directly when already on that looper.
 * Otherwise they post a message to the shared CALLBACK and block on the object's monitor until
 * initCheck reports the expected state. The setters and the start, stop, realize and cancel calls
 * forward straight to native methods. Native code reports back through notifyProgress and
 * notifyCompletion, which call the registered listeners.
 */
package com.duanqu.qupai.trim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;
import com.duanqu.qupai.utils.ThreadUtil;

public class GifFactory extends ANativeObject {
    /**
     * Filter graph that samples at 6 fps and scales to 320 pixels wide with lanczos, keeping the
     * aspect ratio. It splits the stream, builds a palette from one copy and applies it to the
     * other.
     */
    public static final String FILTER_DESC = "fps=6,scale=320:-1:flags=lanczos,split [gen] [use]; [gen] palettegen [palette]; [use][palette] paletteuse";


    private static final int WHAT_INITIALIZE = 1;
    private static final int WHAT_DISPOSE = 2;
    private static final String TAG = "GifFactory";
    private final Handler _Handler;

    private OnCompletionListener _CompletionListener;
    private OnProgressListener _ProgressListener;

    public GifFactory() {
        // Uses the calling thread's looper. On a thread without one, myLooper returns null and the
        // next constructor throws.
        this(Looper.myLooper());
    }

    public GifFactory(final Looper looper) {
        if (looper == null) throw new NullPointerException();

        _Handler = new Handler(looper, CALLBACK);

        // On the target thread the init runs inline, because posting and then waiting there would
        // block the only thread able to handle the message.
        if (looper == Looper.myLooper()) {
            _initialize();
        } else {
            _Handler.obtainMessage(WHAT_INITIALIZE, this).sendToTarget();

            // Waits on this object's monitor until native init is done. CALLBACK notifies under
            // the same lock, and the loop re-checks after spurious wakeups.
            synchronized (this) {
                while (!initCheck()) ThreadUtil.wait(this);
            }
        }
    }

    public void setCompletionListener(OnCompletionListener listener) {
        _CompletionListener = listener;
    }

    public void setProgressListener(OnProgressListener listener) {
        _ProgressListener = listener;
    }

    public void setSourceURL(String url) {
        _setSourceURL(url);
    }
    /**
     * Holds the last URL passed to setOutputURL, so getOutputPath returns null until that is
     * called.
     */
    private String outputPath;
    public void setOutputURL(String url) {
        _setOutputURL(url);
        this.outputPath = url;
    }
    public String getOutputPath(){
        return this.outputPath;
    }
    public void start() {
        _start();
    }

    public void stop() {
        _stop();
    }
    public int realize(){
        return _realize();
    }
    public void cancel(){
        _cancel();
    }
    public void dispose() {
        // Mirrors the constructor: it disposes inline on the owning thread, and otherwise posts
        // the request and waits until initCheck turns false.
        if (Looper.myLooper() == _Handler.getLooper()) {
            _dispose();
        } else {
            _Handler.obtainMessage(WHAT_DISPOSE, this).sendToTarget();

            synchronized (this) {
                while (initCheck()) ThreadUtil.wait(this);
            }
        }
    }

    public void setFilterDesc(String filterDesc) {
        _setFilterDesc(filterDesc);
    }

    @CalledByNative // notify
    private void notifyProgress(long pts) {
        // The listener is read at call time, so with no listener set the event is dropped.
        if (_ProgressListener != null) _ProgressListener.onProgress(this, pts);
    }

    @CalledByNative
    private void notifyCompletion(){
        if (_CompletionListener != null) _CompletionListener.onCompletion(this);
    }

    /**
     * A single static callback serves every factory, and msg.obj carries the target instance. It
     * notifies while holding the factory's lock, so the waiting thread wakes only after the native
     * state has changed. Returning false for an unknown what lets the Handler fall back to its own
     * handleMessage.
     */
    private static final Handler.Callback CALLBACK = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final GifFactory factory = (GifFactory) msg.obj;

            switch (msg.what) {
                case WHAT_INITIALIZE:
                    synchronized (factory) {
                        factory._initialize();
                        factory.notifyAll();
                    }
                    break;

                case WHAT_DISPOSE:
                    synchronized (factory) {
                        factory._dispose();
                        factory.notifyAll();
                    }
                    break;

                default:
                    return false;
            }
            return true;
        }
    };
    private native void _cancel();

    private native int _realize();

    final native void _initialize();

    final native void _dispose();

    private native void _setSourceURL(String url);

    private native void _setFilterDesc(String filterDesc);

    private native void _setOutputURL(String url);

    private native void _start();

    private native void _stop();

    public interface OnProgressListener {
        void onProgress(GifFactory factory, long pts);
    }

    public interface OnCompletionListener{
        void onCompletion(GifFactory factory);
    }
}
