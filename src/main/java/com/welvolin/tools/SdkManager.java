/*
 * Entry points for the game side of the ad layer: start-up flags, the default ad-position table,
 * showing and closing ads under a shared group serial counter, and billing lookups into Lays.
 * ShowAdv asks appdata whether an ad may show. On success it adds the reward to the ad-free score
 * and then reports the outcome. EgretRunningGroupserialid marks an ad opened from the game's
 * script, and CloseAdv or DoMainActivityCloseFs reset it to -1.
 */
package com.welvolin.tools;

import android.content.Context;
import android.content.Intent;

import com.ameng.autolayout.RewardLayout.init.Lays;
import com.ss.union.game.sdk.v.ad.VGameAd;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.utils.Udate;

public class SdkManager {
    //游戏到期日
    private static final int ExpireDateno = 20271231;

    public static int languageid = 0;
    public static int DefCheckDateno = 20220101;
    public static boolean PrivacyAgreed = false;
    public static boolean SplashOver = false;
    public static int WelcomeState = 0;
    public static boolean SdkInitFinished = false;
    public static int EgretShowtype = 0;
    /**
     * -1 means no script-opened ad is running.
     */
    public static int EgretRunningGroupserialid = -1;
    /**
     * Pre-incremented by ShowAdv and base.ShowSplash, so the first id handed out is 1;
     * InitGloblParaBeforeInitFsSdk does not reset it.
     */
    public static int Groupserialid = 0;

    public static boolean GameIsExpire() {
        // BetweenTimeOfDD is 0 on the expiry day itself and 1 on the day after, so only the latter
        // counts.
        return Udate.BetweenTimeOfDD(ExpireDateno) > 0;
    }

    public static void InitGloblParaBeforeInitFsSdk() {
        PrivacyAgreed = false;
        SplashOver = false;
        WelcomeState = 0;
        SdkInitFinished = false;
        EgretShowtype = 0;
        EgretRunningGroupserialid = -1;
    }

    //默认广告位置: 1 闪屏, 2 插屏, 999 视频(免广告界面)
    public static void SetChannelImportFsDefConf() {
        // Each value is {ad type, platform index}; GetFsType returns the first, so positions 1, 2
        // and 999 give types 0, 1 and 2.
        appdata.FsPosConf.put(1, new int[]{0, 0});
        appdata.FsPosConf.put(2, new int[]{1, 0});
        appdata.FsPosConf.put(999, new int[]{2, 0});
    }

    public static void checkStartFromGameCenter(Context context, Intent intent) {
        boolean fromgamecenter = intent != null && intent.getBooleanExtra("fromgamecenter", false);
        appdata.ShowLog(8, "start from game center: " + fromgamecenter, false);
    }

    //展示广告, 返回组序号 (-1 未展示); addscore: 看完广告获得的免广告积分
    public static int ShowAdv(final int showid, int showtype, int amount, int style, String ext,
                              int bgtype, int linkshowtype, int linkidx, final int addscore) {
        // Unrewarded ads are dropped once the channel disables ads or the score reaches
        // FsScoreOfNoShow, while any nonzero addscore skips this check; e.g. score 30, threshold
        // 30 and addscore 0 return -1.
        if (addscore == 0 && !appdata.IsSupportCFs()) return -1;
        // The id is taken before the request so both callbacks report the same value the caller
        // receives.
        final int groupserialid = ++Groupserialid;
        VGameAd.getAdService().showAd(appdata.GetFsType(showid), "Fs" + showid, amount, style, ext, new IAdListener() {
            @Override
            public void onError(int code, String msg) {
                ReportFsPosState(String.valueOf(showid), groupserialid, false, 0);
            }

            @Override
            public void onSuccess(int type, String rewardName, int rewardAmount, int style, String ext) {
                // The reward is credited and persisted only on success; errors report addscore 0.
                appdata.AddFsTotalScore(addscore);
                ReportFsPosState(String.valueOf(showid), groupserialid, true, addscore);
            }
        });
        return groupserialid;
    }

    public static void CloseAdv(int groupserialid, int closetype) {
        appdata.ShowLog(8, "CloseAdv groupserialid=" + groupserialid + " closetype=" + closetype, false);
        // The running marker is cleared only when the closed group is the one running; closing any
        // other id leaves it.
        if (EgretRunningGroupserialid == groupserialid) EgretRunningGroupserialid = -1;
    }

    //关闭游戏js调起的广告
    public static void DoMainActivityCloseFs() {
        if (EgretRunningGroupserialid >= 0) CloseAdv(EgretRunningGroupserialid, 1);
    }

    public static void ReportBattleState(int showid, int level, int state, int score, int time) {
        appdata.ShowLog(8, "BattleState " + showid + "," + level + "," + state + "," + score + "," + time, false);
    }

    public static void ReportFsPosState(String showid, int groupserialid, boolean succ, int addscore) {
        appdata.ShowLog(8, "FsPosState showid=" + showid + " groupserialid=" + groupserialid + " succ=" + succ + " addscore=" + addscore, false);
    }

    public static String GetGameidx() {
        return appdata.Gameid;
    }

    public static String GetPayname(String rewardcode) {
        Object[] info = Lays.GetRewardcodeInfo(rewardcode);
        // Unknown codes give an empty name and a price of 0; slot 2 holds whatever amount the Add
        // method stored.
        return info == null ? "" : (String) info[0];
    }

    public static int GetPayprice(String rewardcode) {
        Object[] info = Lays.GetRewardcodeInfo(rewardcode);
        return info == null ? 0 : (Integer) info[2];
    }
}
