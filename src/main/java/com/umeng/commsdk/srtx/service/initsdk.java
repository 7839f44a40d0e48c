/*
 * Finishes SDK start-up by settling the review date, logging the parameters and raising
 * SdkManager.SdkInitFinished.
 */
package com.umeng.commsdk.srtx.service;

import android.app.Activity;

import com.umeng.commsdk.srtx.datas.appdata;
import com.welvolin.tools.SdkManager;

public class initsdk {
    public static void InitSdk(Activity activity, String gameid, String channel, int checkdateno, int mode) {
        //配置未给审核日期时使用默认
        if (appdata.CheckfinishDateno <= 0) appdata.CheckfinishDateno = checkdateno;
        appdata.ShowLog(8, "initsdk gameid=" + gameid + " channel=" + channel + " checkdate=" + appdata.CheckfinishDateno + " mode=" + mode, false);
        SdkManager.SdkInitFinished = true;
    }
}
