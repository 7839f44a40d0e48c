// Stand-in for the ByteDance game SDK's core (a sign-in and ad service, not rebuilt here): init succeeds
// at once with generated ids.
package com.ss.union.game.sdk.v.core;

import android.app.Application;

import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import java.util.UUID;

public class VGameCore {
    public static void init(Application application, LGSdkInitCallback callback) {
        callback.onInitSuccess(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), UUID.randomUUID().toString());
    }
}
