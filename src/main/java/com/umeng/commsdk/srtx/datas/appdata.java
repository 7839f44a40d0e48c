/*
 * Holds process-wide state for the ad layer: channel settings read once from
 * assets/channelconf.json, the ad-position table, and the user's ad-free score. That score is
 * cached in FsTotalScore and persisted in the private SharedPreferences file fsstate. SetContext
 * must come first, because the preferences, the toasts in ShowLog and ResInfo all go through the
 * stored activity. IsSupportCFs joins the channel switch SupportFsMode_Src with the threshold
 * FsScoreOfNoShow to decide whether ordinary ads still show.
 */
package com.umeng.commsdk.srtx.datas;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.umeng.commsdk.srtx.utils.Ustr;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class appdata {
    private static final String TAG = "appdata";
    /**
     * Stays null until SetContext; GetFsState uses it directly, so anything touching preferences
     * must follow SetContext.
     */
    private static Activity mainActivity = null;

    //渠道配置 (assets/channelconf.json)
    public static String Channelid = "";
    public static String BusChannelid = "";
    public static String GameCode = "";
    public static String GameShortname = "";
    public static String Gameid = "";
    public static int CheckfinishDateno = 0;
    public static String LandSpashChannel = "";
    public static int SupportFsMode_Src = 0;
    public static int StrongCheckType = 0;
    public static int SupportPayMode = 0;
    public static boolean GdtNativeIsModel = false;
    public static int FsScoreOfNoShow = 0;
    /**
     * Three slots filled from keys AddedScore1 to AddedScore3 and read 1-based through
     * GetAddedScore.
     */
    private static int[] AddedScore = {0, 0, 0};

    public static boolean HaveAuthored = false;

    //广告位置: showidx -> {广告类型, 广告平台序号}
    public static Map<Integer, int[]> FsPosConf = new HashMap<>();

    /**
     * In-memory copy of the persisted score: LoadUserFsState overwrites it from storage and
     * AddFsTotalScore writes each change back.
     */
    private static int FsTotalScore = 0;

    public static void SetContext(Activity activity) {
        mainActivity = activity;
    }

    public static Activity getmainActivity() {
        return mainActivity;
    }

    public static String getchannelid() {
        return Channelid;
    }

    /**
     * Each field is read with its current value as the default, so keys absent from the file leave
     * earlier values in place; type code 0 reads an int, 1 a string, 2 a boolean.
     */
    public static void GetChannelConf(Activity activity) {
        try (InputStream is = activity.getAssets().open("channelconf.json")) {
            JSONObject conf = new JSONObject(new String(is.readAllBytes(), StandardCharsets.UTF_8));
            Channelid = (String) Ustr.GetJsonValue(conf, "Channelid", Channelid, 1);
            BusChannelid = (String) Ustr.GetJsonValue(conf, "BusChannelid", BusChannelid, 1);
            GameCode = (String) Ustr.GetJsonValue(conf, "GameCode", GameCode, 1);
            GameShortname = (String) Ustr.GetJsonValue(conf, "GameShortname", GameShortname, 1);
            Gameid = (String) Ustr.GetJsonValue(conf, "Gameid", Gameid, 1);
            CheckfinishDateno = (Integer) Ustr.GetJsonValue(conf, "CheckfinishDateno", CheckfinishDateno, 0);
            LandSpashChannel = (String) Ustr.GetJsonValue(conf, "LandSpashChannel", LandSpashChannel, 1);
            SupportFsMode_Src = (Integer) Ustr.GetJsonValue(conf, "SupportFsMode_Src", SupportFsMode_Src, 0);
            StrongCheckType = (Integer) Ustr.GetJsonValue(conf, "StrongCheckType", StrongCheckType, 0);
            SupportPayMode = (Integer) Ustr.GetJsonValue(conf, "SupportPayMode", SupportPayMode, 0);
            GdtNativeIsModel = (Boolean) Ustr.GetJsonValue(conf, "GdtNativeIsModel", GdtNativeIsModel, 2);
            FsScoreOfNoShow = (Integer) Ustr.GetJsonValue(conf, "FsScoreOfNoShow", FsScoreOfNoShow, 0);
            for (int idx = 1; idx <= AddedScore.length; idx++)
                AddedScore[idx - 1] = (Integer) Ustr.GetJsonValue(conf, "AddedScore" + idx, AddedScore[idx - 1], 0);
        } catch (IOException | JSONException e) {
            // The file is opened and parsed before any field is assigned, so a missing asset or
            // malformed JSON is only logged and every field keeps its prior value.
            ShowLog(4, "channelconf err=" + e, false);
        }
    }

    public static int GetAddedScore(int idx) {
        // Indices outside 1..3 give 0, e.g. GetAddedScore(4) returns 0 instead of throwing.
        if (idx < 1 || idx > AddedScore.length) return 0;
        return AddedScore[idx - 1];
    }

    //用户免广告积分
    private static SharedPreferences GetFsState() {
        return mainActivity.getSharedPreferences("fsstate", Context.MODE_PRIVATE);
    }

    public static void LoadUserFsState() {
        FsTotalScore = GetFsState().getInt("FsTotalScore", 0);
    }

    public static int GetFsTotalScore() {
        return FsTotalScore;
    }

    public static void AddFsTotalScore(int score) {
        FsTotalScore += score;
        // commit writes synchronously, so the new total is stored before the method returns; 10
        // points added twice gives 20 both in memory and on disk.
        GetFsState().edit().putInt("FsTotalScore", FsTotalScore).commit();
    }

    //渠道是否展示广告
    public static boolean IsSupportTFs() {
        return SupportFsMode_Src == 1;
    }

    //当前用户是否还需展示广告
    public static boolean IsSupportCFs() {
        // With FsScoreOfNoShow 30, a score of 20 still shows ads and 30 stops them; a threshold of
        // 0 or less stops them for every user.
        return IsSupportTFs() && FsTotalScore < FsScoreOfNoShow;
    }

    public static int GetFsType(int showidx) {
        int[] pos = FsPosConf.get(showidx);
        // Unknown positions give -1, which base.ShowSplash treats as unable to show.
        return pos == null ? -1 : pos[0];
    }

    public static void ShowLog(int type, String msg, boolean toast) {
        Log.i(TAG, type + ": " + msg);
        // The type code only prefixes the log line; a toast appears only when requested and an
        // activity is set.
        if (toast && mainActivity != null)
            Toast.makeText(mainActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
