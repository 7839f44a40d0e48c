/*
 * Shows a splash ad for a configured position and relays the ad SDK's outcome to a CBLisenter. An
 * error becomes onError, and a success becomes onShow followed by onComplete.
 */
package com.umeng.commsdk.srtx.service;

import com.ss.union.game.sdk.v.ad.VGameAd;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.welvolin.tools.SdkManager;

public class base {
    //展示闪屏广告, 返回组序号 (-1 无法展示)
    public static int ShowSplash(int showid, int type, final CBLisenter cb, boolean fullscreen, int delaytime) {
        int fstype = appdata.GetFsType(showid);
        // Positions missing from appdata.FsPosConf are refused before any callback fires.
        if (fstype < 0) return -1;
        // Shares the counter with SdkManager.ShowAdv, so splash and other ads draw ids from one
        // sequence.
        int groupserialid = ++SdkManager.Groupserialid;
        // onBegin runs before the request, so it precedes any error or success callback.
        cb.onBegin();
        VGameAd.getAdService().showAd(fstype, "Splash", 1, type, "", new IAdListener() {
            @Override
            public void onError(int code, String msg) {
                cb.onError();
            }

            @Override
            public void onSuccess(int type, String rewardName, int rewardAmount, int style, String ext) {
                cb.onShow();
                cb.onComplete();
            }
        });
        return groupserialid;
    }
}
