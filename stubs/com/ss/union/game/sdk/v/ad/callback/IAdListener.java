// Stand-in for the ByteDance game SDK's ad callback (an ad service, not rebuilt here).
package com.ss.union.game.sdk.v.ad.callback;

public interface IAdListener {
    void onError(int code, String msg);

    void onSuccess(int type, String rewardName, int rewardAmount, int style, String ext);
}
