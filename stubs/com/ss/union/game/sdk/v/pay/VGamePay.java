// Stand-in for the ByteDance game SDK's billing (a billing service, not rebuilt here): every payment
// answers unpaid.
package com.ss.union.game.sdk.v.pay;

import com.ss.union.game.sdk.pay.callback.LGPayCallback;

public class VGamePay {
    private static final VGamePay payService = new VGamePay();

    public static VGamePay getPayNoAccountService() {
        return payService;
    }

    public void tryPayNoAccount(String cpUserId, String orderNo, String subject, long totalAmount, String notifyUrl,
                                String productId, String body, long tradeTime, int validTime,
                                String customCallbackInfo, LGPayCallback callback) {
        callback.onPayResult(-1, "unpaid");
    }
}
