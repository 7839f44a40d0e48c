// Stand-in for the Egret native runtime (the game engine host, not rebuilt here): it renders nothing,
// keeps the JS interfaces that the launcher registers and logs what the launcher sends to the game's JS.
// callFromJs plays the game's JS side.
package org.egret.egretnativeandroid;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.egret.runtime.launcherInterface.INativePlayer;

public class EgretNativeAndroid {
    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
    }

    public Config config = new Config();
    public String url = null;
    public final Map<String, INativePlayer.INativeInterface> interfaces = new ConcurrentHashMap<>();
    // each call to the game's JS, as "name:message"
    public final List<String> jsCalls = new CopyOnWriteArrayList<>();
    private final Activity activity;
    private FrameLayout rootFrameLayout = null;

    public EgretNativeAndroid(Activity activity) {
        this.activity = activity;
    }

    public boolean checkGlEsVersion() {
        return true;
    }

    public boolean initialize(String url) {
        this.url = url;
        return true;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface iface) {
        interfaces.put(name, iface);
    }

    public void callExternalInterface(String name, String message) {
        jsCalls.add(name + ":" + message);
        Log.i("EgretNativeAndroid", "to JS " + name + ": " + message);
    }

    public FrameLayout getRootFrameLayout() {
        if (rootFrameLayout == null) rootFrameLayout = new FrameLayout(activity);
        return rootFrameLayout;
    }

    public void resume() {
    }

    public void pause() {
    }

    // the game's JS calls the interface registered under name
    public void callFromJs(String name, String message) {
        interfaces.get(name).callback(message);
    }
}
