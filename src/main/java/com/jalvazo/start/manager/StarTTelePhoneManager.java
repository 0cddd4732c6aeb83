/*
 * Relays the device's call-state changes to listeners in the app through one shared instance. The
 * constructor registers a single platform PhoneStateListener with TelephonyManager for
 * LISTEN_CALL_STATE. Each onCallStateChanged callback hands the state integer to
 * dispatchPhoneState, which forwards it to every registered IPhoneStateListener in the order they
 * were added. Callers get the instance from getInstance, then add or remove their own listeners.
 * Registration with the system happens once, when the instance is first built, and this class
 * never cancels it.
 */
package com.jalvazo.start.manager;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public class StarTTelePhoneManager {

    /**
     * Receives the raw state integer that the platform passed to onCallStateChanged, unchanged.
     */
    public interface IPhoneStateListener {
        void notifyCallSate(int state);
    }

    /**
     * Keeps listeners in the order they were added; addPhoneStateListener keeps the same listener
     * from being stored twice.
     */
    private List<IPhoneStateListener> mPhoneStateListeners;
    private TelephonyManager mTelephonyManager;
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile StarTTelePhoneManager mInstance;

    /**
     * The one platform listener for the whole app; the incoming number is dropped and only the
     * state is forwarded.
     */
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            dispatchPhoneState(state);
        }
    };

    private StarTTelePhoneManager(Context context) {
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        mPhoneStateListeners = new ArrayList<>();
        // Call-state callbacks can start arriving as soon as this returns.
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public static StarTTelePhoneManager getInstance(Context context) {
        if (mInstance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (StarTTelePhoneManager.class) {
                if (mInstance == null) {
                    // Keeps the application context, so the Activity or Service passed in is not
                    // held for the life of the process.
                    mInstance = new StarTTelePhoneManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public void addPhoneStateListener(IPhoneStateListener listener) {
        // contains uses equals, so adding an already registered listener does nothing.
        if (!mPhoneStateListeners.contains(listener)) {
            mPhoneStateListeners.add(listener);
        }
    }

    public void removePhoneStateListener(IPhoneStateListener listener) {
        // Removing a listener that was never added does nothing.
        if (mPhoneStateListeners.contains(listener)) {
            mPhoneStateListeners.remove(listener);
        }
    }

    private void dispatchPhoneState(int phoneState) {
        for (IPhoneStateListener listener : mPhoneStateListeners) {
            listener.notifyCallSate(phoneState);
        }
    }


}
