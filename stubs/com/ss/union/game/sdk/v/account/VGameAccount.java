// Stand-in for the ByteDance game SDK's account service (a sign-in service, not rebuilt here): it keeps
// the global login callback.
package com.ss.union.game.sdk.v.account;

import com.ss.union.game.sdk.account.callback.LGGlobalLoginCallback;

public class VGameAccount {
    private static final VGameAccount accountService = new VGameAccount();
    public LGGlobalLoginCallback globalLoginCallback = null;

    public static VGameAccount getAccountService() {
        return accountService;
    }

    public void setGlobalLoginCallback(LGGlobalLoginCallback callback) {
        globalLoginCallback = callback;
    }
}
