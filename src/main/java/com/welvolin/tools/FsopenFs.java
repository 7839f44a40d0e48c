package com.welvolin.tools;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FsopenFs {
    private static List<JSONObject> CacheList=new ArrayList<>();

    public static void initSdk(Application application,String appid,boolean IsDebug) {
    }
    public static void DestroyCFs(int showidx,int serialid){
        int adtype = appdata.GetFsType(showidx);
        if (adtype==4){
            closeNative(serialid);
        }
    }
    public static void LoadFs(int showidx,int bannermode,int groupserialid, int serialid, Activity activity,boolean iscache) {
        int adtype=appdata.GetFsType(showidx);
        ViewGroup fathervg=ibooster.GetFatherVg(groupserialid,serialid);
        if (adtype==1)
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
            loadNative(showidx, groupserialid, serialid, activity,fathervg);
        }

    }
    private static void loadBanner(int showidx, int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {
        
    }
    private static void loadNative(int showidx, int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {
        
    }
    private static void loadSplash(int showidx, int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {
        

    }
    private static void loadVideo(int showidx, int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {
        

    }
    private static  void loadVideoCache(int showidx, int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {
        
    }
    private static void  AddVideoObj(int walidx) {
        
    }

    private static int GetDifftime(int showidx){
        int ressec=120;
        if(CacheList.size()>showidx){
            ressec=Udate.BetweenTimeOfMMSS((Integer) Ustr.GetJsonValue(CacheList.get(showidx),"time",0,0));
        }
        return ressec;
    }
    private static void RemoveVideoObj(final int groupserialid){
        
    }
    private static void loadInter(int showidx, int groupserialid, int serialid, Activity activity,ViewGroup fathervg) {
        
    }
    private static void closeVideo(int id){
        
    }
    private static void closeBanner(int showid){
        closeNative(showid);
    }
    private static void closeInner(int showid){
        closeNative(showid);
    }
    private static void closeNative(final int showid){
        
    }

    private static void closeSplash( ) {
        
    }

    private static void Closelink() {
        try {
            Runtime.getRuntime().exec( "input keyevent 4");
        } catch (IOException e) {
            appdata.ShowLog(4,"MoniKeyBack rr="+e.toString(),false);
            e.printStackTrace();
        }
    }
}
