package com.torvolio.fistfight2.meta;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.base;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;
import com.welvolin.tools.SdkManager;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeLayer  {
    private static Activity instace = null;

    private View provicyview = null;
    private View welcomeview = null;
    private ViewGroup FatherVg =  null;

    private View provicycontextview;
    private View provicytipview;
    private int provicystate = 0;
    private boolean NeedSplash = false;
    private boolean NeedPrivacy = false;
    private String channelname = "mmy";
    public boolean Destoryed = false;

    public void redirectTo(){
        SdkManager.CloseAdv(groupserialid,3);
        SdkManager.SplashOver = true;
        Destoryed = true;
        SdkManager.ReportBattleState(-1,0,3,0,0);//闪屏结束 -- 首页
        instace.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        try
                        {
                            if (FatherVg != null) {
                                if (provicyview!=null){
                                    FatherVg.removeView(provicyview);
                                    provicyview = null;
                                }
                                if (welcomeview!=null){
                                    FatherVg.removeView(welcomeview);
                                    welcomeview = null;
                                }
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }, 300);
            }
        });
    }

    //展示闪屏
    private void ShowSplash(){
        if (!NeedSplash) return;
        instace.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MaxDelaytime =  usedtime + 7000;
                groupserialid = base.ShowSplash(showid, 2, new CBLisenter() {
                    @Override
                    public void onBegin() {

                    }
                    @Override
                    public void onShow() {

                    }
                    @Override
                    public void onError() {
                        MaxDelaytime = usedtime;
                    }
                    @Override
                    public void onUnComplete() {
                        MaxDelaytime = usedtime;
                    }
                    @Override
                    public void onComplete() {
                        MaxDelaytime = usedtime;
                    }
                }, true,-1);

                if (groupserialid < 0){
                    MaxDelaytime = usedtime;
                }else{
                    SdkManager.ReportFsPosState(String.valueOf(showid),0,false,0);
                }
            }
        });
    }

    private Timer timer = null;
    private int usedtime = 0;
    private int MaxDelaytime = 4000;
    private void Addtimer(){
        CloseTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean canclose  = false;
                usedtime += 300;
                if (SdkManager.WelcomeState==2){ //屏蔽2次询问
                    NeedMainProcessConfirm =0 ;
                }
                //是否还需要延迟处理检测
                if (provicystate == 1) {
                    if (NeedSplash) {//如果需要展示闪屏
                        if (usedtime>=MaxDelaytime){
                            canclose = true;
                        }else{
                            if (groupserialid<0){
                                if (SdkManager.SdkInitFinished){
                                    ShowSplash();
                                }
                            }
                        }
                    } else {//不需要展示闪屏
                        if (usedtime>=MaxDelaytime){
                            canclose = true;
                        }
                    }
                }
                if (canclose){
                    CloseTimer();
                    redirectTo();
                }
            }
        },30,300); //没300毫秒检测一次
    }


    private void CloseTimer(){
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    //判断是否横屏展示
    private boolean Islandscape(){
        return instace.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }
    private String GetHealthtip(){
        String resstr = "          《健康游戏忠告》\n" +
                "   抵制不良游戏 拒绝盗版游戏 注意自我保护 谨防受骗上当\n" +
                "   适度游戏益脑 沉迷游戏伤身 合理安排时间 享受健康生活\n";
        if (Islandscape()) {
            resstr = "                                                           《健康游戏忠告》\n" +
                    "        抵制不良游戏 拒绝盗版游戏 注意自我保护 谨防受骗上当 适度游戏益脑 沉迷游戏伤身 合理安排时间 享受健康生活\n";
        }
        return resstr;
    }
    //著作权信息
    private String getauthortext(){
        String resstr = GetHealthtip();
        if (channelname.indexOf("4399")!=-1) resstr = "";
        String namespace = "            ";

        resstr += GetAuthorValue(0) + namespace + GetAuthorValue(1);
        if (GetAuthorValue(3).length()>1) {
            if (Islandscape()) {
                resstr += "   " + GetAuthorValue(3) + "\t" + GetAuthorValue(2);
            }else{
                resstr += "\n" + GetAuthorValue(3) + "\t" + GetAuthorValue(2);
            }
        }

        if (GetAuthorValue(4).length()>1) {
            resstr += "\n" +  GetAuthorValue(4)  + GetAuthorValue(6);
            String tmpstr = GetAuthorValue(5);
            if (Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)>3&&appdata.GameCode.equals("stickmanwar")){
                tmpstr  = "丙丁游戏工作室";
            }
            if (Islandscape()){
                resstr += "  "+tmpstr;
            }else{
                resstr += "\n"+tmpstr;
            }
        }

        return resstr;
    }

    private final String []AuthorInfo = { "死神VS火影2","2022SR0025593","","甲乙软件工作室","","","","" };
    private String GetAuthorValue(int idx){
        if (channelname.indexOf("huawei")!=-1 && idx == 5) idx = 7;   //兼容华为出版单位赋值
        if (idx<0 || AuthorInfo.length<=idx) return "";
        String resstr = "";
        String idxvalue = "";

        String standvalue ="";
        String standkey = "all";
        String tmpstr  =  AuthorInfo[idx];
        if (tmpstr.indexOf(":")!=-1){
            boolean findflag = false;
            String[] tmparray =  tmpstr.split("\\#");
            for (int i=0;i<tmparray.length;i++){
                if (tmparray[i].indexOf(channelname)!=-1){
                    idxvalue = tmparray[i].substring(channelname.length()+1,tmparray[i].length());
                    findflag = true;
                    break;
                }else{
                    if (tmparray[i].indexOf(standkey)!=-1) standvalue=  tmparray[i].substring(standkey.length()+1,tmparray[i].length());
                }
            }
            if (findflag==false && standvalue.length()>1) idxvalue = standvalue;
        }else{
            idxvalue  =  tmpstr;
        }

        if (Ustr.IsEmpty(idxvalue)) return "";
        if (idx == 0) {
            resstr = "游戏名称 ";
        }else if (idx == 1){
            resstr = "著作权号";
        }else if (idx == 2){
            resstr = "";
        }else if (idx == 3){
            resstr = "著作权人 ";
        }else if (idx == 4){
            resstr = "批准文号 ";
        }else if (idx == 5){
            resstr = "运营单位 ";
            if (channelname.indexOf("bili")>-1) resstr = "出版运营单位 "; //是否展示B站小版本
        }else if (idx == 6){
            resstr = "出版物号 ";
        }else if (idx == 7){
            resstr = "出版单位 ";
        }
        String resstr1 =  resstr + GetModiName(idx,idxvalue) + "    ";
        return resstr1;
    }


    private int showid = 1;
    private int groupserialid = -1;
    private int NeedMainProcessConfirm = 1;
    //是否需要变更信息
    private boolean IsNeedModiAuthor(boolean Isfaxingflag){
        boolean resbool  = false;
        if (AuthorInfo.length>6 && AuthorInfo[6].length()>5 && Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)>2){
            //满足不能存在关键词
            if (appdata.GameShortname.indexOf("火柴人战争")<0&&appdata.GameShortname.indexOf("火线狙击")<0&&appdata.GameShortname.indexOf("西游大战")<0 ){
                resbool = true;
            }
            if (Isfaxingflag) resbool  = true;
        }
        return resbool;
    }


    private String GetModiName(int idx,String oldstr){
        if (IsNeedModiAuthor(idx == 5)){
            if (idx == 0){
                return oldstr;
            }else if (idx == 1){
                return "2016SR393028";
            }else if (idx == 2){
                return "文网游备字〔2017〕Ｍ-SLG 1002  ";
            }else if (idx == 3){
                return "丙丁游戏工作室";
            }else if (idx == 4){
                return "新广出审[2017]1510号";
            }else if (idx == 5){
                return "丙丁游戏工作室";
            }else if (idx == 6){
                return "978-7-7979-5034-3";
            }else if (idx == 7){
                return "戊己出版社";
            }else{
                return oldstr;
            }
        }else{
            if (idx == 3 && Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)>5 && appdata.GameCode.equals("stickempire")){
                return "甲乙软件工作室";
            }
            return oldstr;
        }
    }

    private void AddProvicy(Activity activity,ViewGroup fathervg){
        provicyview= LayoutInflater.from(activity).inflate(R.layout.ameng_privacy_layout ,null);
        fathervg.addView(provicyview);
        provicycontextview =  provicyview.findViewById(R.id.ameng_common_welcome_privacy);
        provicytipview =  provicyview.findViewById(R.id.ameng_common_welcome_privacy_tip);
        ShowProvicy(NeedPrivacy);
    }
    private void AddWelcomeSplash(Activity activity,ViewGroup fathervg){
        welcomeview= LayoutInflater.from(activity).inflate(R.layout.ameng_welcome_layout ,null);
        fathervg.addView(welcomeview);
        ShowWelcomeSplash();
    }

}
