package com.welvolin.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.umeng.commsdk.srtx.datas.appdata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaFs {
    private static List<JSONObject> CacheList=new ArrayList<>();

    public static void initSdk(Application application,String appid,boolean IsDebug) {
    }
    public static void LoadFs(int showidx,int bgtype,int groupserialid, int serialid, Activity activity,boolean videocache) {
        int adtype=appdata.GetFsType(showidx);
        ViewGroup fathervg=ibooster.GetFatherVg(groupserialid,serialid);
         if (adtype==1)
        {
            loadInter(showidx, groupserialid, serialid, activity,fathervg);
        }
        else if (adtype==2)
        {
            if (videocache)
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
            loadNative(showidx, groupserialid, serialid, activity,fathervg);
        }

    }
    private static void loadVideo(final int showidx,final int groupserialid, final int serialid, final Activity activity,final ViewGroup fathervg) {



    }
    private static  void loadVideoCache(final int showidx,final int groupserialid, final int serialid, final Activity activity,final ViewGroup fathervg) {
    }
    public static void DestroyCFs(int showidx,int serialid){
        int adtype = appdata.GetFsType(showidx);
        if(adtype==3){
            closeBanner(serialid);
        }else if (adtype==2){
            closeVideo(serialid);
        }else if (adtype==4){
            closeNative(serialid);
        }else if (adtype==1){
            closeInner(serialid);
        }
    }
    private static void  AddVideoObj(int walidx) {
    }
    private static void RemoveVideoObj(final int groupserialid){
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
    private static void loadBanner(final int showidx,final int groupserialid, final int serialid, final Activity activity, final ViewGroup fathervg){
    }

    private static void loadInter(final int showidx,final int groupserialid, final int serialid, final Activity activity, final ViewGroup fathervg){
         
    }
    private static void loadNative(final int showidx,final int groupserialid, final int serialid, final Activity activity, final ViewGroup fathervg){
        
    }
    private static void closeBanner(final int serialid){
        
    }
    private static void closeVideo(final int serialid){
        
    }
    private static void closeInner(final int serialid){
        
    }
    private static void closeNative(final int serialid){
        
    }

    private static void VideoRewardMoniKeyBack(){
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Runtime.getRuntime().exec( "input keyevent 4");
                        } catch (IOException e) {
                            appdata.ShowLog(4,"MoniKeyBack rr="+e.toString(),false);
                            e.printStackTrace();
                        }
                    }
                },350);
            }
        });
    }
}
