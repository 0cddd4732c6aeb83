// Stand-in for the Egret native runtime (org.egret.egretframeworknative.engine.EgretGameEngine), not
// served: a whole game engine, so a plain stand-in. Its view is an empty frame with one surface (the
// runtime's GL view); no game runs, so the game never calls the registered interfaces and what is
// sent to the game goes nowhere.
package org.egret.egretframeworknative.engine;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class EgretGameEngine {

    private FrameLayout mView;

    public void game_engine_set_options(HashMap<String, Object> options) {
    }

    public void setRuntimeInterface(String name, Object callbackObject) {
    }

    public void game_engine_init(Context context) {
        mView = new FrameLayout(context);
        mView.addView(new SurfaceView(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public View game_engine_get_view() {
        return mView;
    }

    public void callEgretInterface(String name, String value) {
    }

    public void game_engine_onPause() {
    }

    public void game_engine_onResume() {
    }

    public void game_engine_onStop() {
    }

    public void game_engine_destory() {
        mView = null;
    }
}
