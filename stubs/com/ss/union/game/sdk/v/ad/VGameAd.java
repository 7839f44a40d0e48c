// Stand-in for the ByteDance game SDK's ad service (an ad service, not rebuilt here): every ad is a test
// ad that completes at once; a negative type is no such ad.
package com.ss.union.game.sdk.v.ad;

import com.ss.union.game.sdk.v.ad.callback.IAdListener;

public class VGameAd {
    private static final VGameAd adService = new VGameAd();

    public static VGameAd getAdService() {
        return adService;
    }

    public void showAd(int type, String rewardName, int rewardAmount, int style, String ext, IAdListener listener) {
        if (type < 0) listener.onError(-1, "no ad of type " + type);
        else listener.onSuccess(type, rewardName, rewardAmount, style, ext);
    }
}
