// Stand-in for the ByteDance game SDK's payment callback (a billing service, not rebuilt here).
package com.ss.union.game.sdk.pay.callback;

public interface LGPayCallback {
    void onPayResult(int state, String msg);
}
