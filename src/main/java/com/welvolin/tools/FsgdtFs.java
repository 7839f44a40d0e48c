package com.welvolin.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.umeng.commsdk.srtx.datas.appdata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FsgdtFs {
    private static List<JSONObject> CacheList=new ArrayList<>();

    public static void initSdk(Application application,String appid,boolean IsDebug) {
    }
    public static void DestroyCFs(int showidx,int serialid){
        int adtype = appdata.GetFsType(showidx);
        if(adtype==3){
            closeBanner(serialid);
        }else if (adtype==4){
            closeNative(serialid);
        }
    }
    public static void LoadFs(int showidx,int bgtype,int groupserialid, int serialid, Activity activity,boolean iscache) {
        int adtype=appdata.GetFsType(showidx);
        ViewGroup fathervg=ibooster.GetFatherVg(groupserialid,serialid);
        if (adtype==0)
        {
            loadSplash(showidx, groupserialid, serialid, activity,fathervg);
        }
        else if (adtype==1)
        {
            loadInter(showidx, groupserialid, serialid, activity,fathervg);
        }
        else if (adtype==2)
        {
            if (iscache)
                loadVideoCache(showidx, groupserialid, serialid, activity,fathervg);
            else
                loadVideo(showidx, groupserialid, serialid, activity,fathervg);
        }
        else if (adtype==3)
        {
            loadBanner(showidx, groupserialid, serialid, activity,fathervg);
        }
        else if (adtype==4)
        {
            if (appdata.GdtNativeIsModel)
                loadNative(showidx, groupserialid, serialid, activity,fathervg);
            else
                loadNativeAu(showidx, groupserialid, serialid, activity, fathervg);
        }
    }
    private static void loadBanner(int showidx,int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {

    }
    private static void loadNative(int showidx, int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {

    }
    private static void loadSplash(int showidx,int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {

    }
    private static void loadVideo(int showidx,int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {

    }
    private static void loadVideoCache(int showidx,int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {
    }
    private static int GetDifftime(int showidx){
        int resint=120*1000;
        if(CacheList.size()>showidx&&CacheList.get(showidx)!=null&&CacheList.get(showidx).has("time")){
            try {
                resint=(int)(System.currentTimeMillis()-CacheList.get(showidx).getLong("time"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return resint;

    }
    private static void RemoveVideoObj(final int nouse){
    }
    private static  void AddVideoObj(int nouse) {
    }
    private static void loadInter(int showidx,int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {
    }
    private static void setVideoOption() {
    }
    private static void GetSplashBuilder(Activity activity, final String nouse) {
    }
    private static void closeVideo(int showidx) {
    }
    private static void closeBanner(int serialid) {

    }
    private static void closeInner(int showidx) {
        closeNativeAu(showidx);
    }
    private static void closeNative(final int serialid){

    }
    private static void closeNativeAu(final int showidx){

    }

    private static void closeSplash() {
    }
    private static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    private static void loadNativeAu(int showidx,int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {
    }

    private static void DestroyNativeAu(final int showidx) {
    }
}
