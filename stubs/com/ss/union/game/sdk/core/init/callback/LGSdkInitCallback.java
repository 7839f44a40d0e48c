// Stand-in for the ByteDance game SDK's init callback (a sign-in and ad service, not rebuilt here).
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String deviceID, String installID, String ssID, String uuID);

    void onInitFailed(int code, String message);
}
