// Stand-in for the ByteDance game SDK's login callback (a sign-in service, not rebuilt here).
package com.ss.union.game.sdk.account.callback;

import com.ss.union.game.sdk.common.result.LGSDKResult;
import com.ss.union.game.sdk.core.base.account.model.User;

public interface LGGlobalLoginCallback {
    void onSuccess(User user, int type);

    void onFail(LGSDKResult result, int type);
}
