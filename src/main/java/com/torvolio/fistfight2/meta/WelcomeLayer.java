package com.torvolio.fistfight2.meta;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.base;
import com.umeng.commsdk.srtx.service.initsdk;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;
import com.welvolin.tools.ChannelSdk;
import com.welvolin.tools.SdkManager;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeLayer {
    /**
     * The activity that built this layer.
     */
    private Activity instance=null;
    /**
     * Holds the dialog's main text panel; the cancel and close buttons swap it with
     * privacytipview, so exactly one of the two is visible while the dialog shows.
     */
    private   View privacycontextview;
    private   View privacytipview;
    private  TextView tv_title;
    private  TextView tv_content;
    private  Button btn_cancle;
    private  Button btn_confirm;
    private  Button btn_privacylink;
    private  Button btn_servicelink;
    private  Button btn_close;

    /**
     * Default only; SetData replaces it with appdata.Channelid before any other method reads it.
     */
    private String channelname="mmy";
    private int languageid=0;
    private String privacyid="c5";
    /**
     * Indexed 0 to 7 by GetAuthorValue, which picks the label for each slot. An entry containing
     * ':' is read as a '#'-separated list of channel:value items. Only indices 0, 1 and 3 are
     * non-empty here, so only those three produce text.
     */
    private final String[] AuthorInfo = {"\u6b7b\u795eVS\u706b\u5f712", "2022SR0025593", "",
            "\u793a\u4f8b\u5de5\u4f5c\u5ba4", "", "", "", ""};

    /**
     * Runs on its own background thread. It reads and writes usedtime, MaxDelaytime and
     * groupserialid, which UI-thread and splash callbacks also write.
     */
    private Timer timer=null;
    private int showid=1;
    /**
     * Stays -1 until base.ShowSplash returns an id. The timer keeps asking for a splash while it
     * is negative, and redirectTo passes it to CloseAdv.
     */
    private int groupserialid=-1;
    private View privacyview=null;
    private View welcomeview=null;
    private ViewGroup FatherVg=null;
    /**
     * Milliseconds the timer has counted, advanced by 300 per tick. Every deadline below is set as
     * an offset from it.
     */
    private int usedtime=0;
    /**
     * Deadline in usedtime units. The timer closes the layer once usedtime reaches it, but only
     * when privacystate is 1.
     */
    private int MaxDelaytime=4000;
    /**
     * 0 until consent is recorded, 1 afterwards. Only SetPrivacyFinish sets it to 1.
     */
    private int privacystate=0;
    private int NeedMainProcessConfirm=1;
    private boolean NeedSplash=false;
    private boolean NeedPrivacy=false;
    /**
     * Checked with NoneedPrivacy.indexOf(Channelid), so it matches when the channel id is a
     * substring of this text.
     */
    private String NoneedPrivacy="baidu|wfyx";
    /**
     * Set by redirectTo so outside code can tell the overlay has finished.
     */
    public boolean Destroyed=false;
    private int privacyidx=0;
    private String privacytext="";

    /**
     * instance must be assigned before SetData, because InitPrivacy may call SetPrivacyFinish,
     * which reads it; at that point usedtime is still 0.
     */
    public WelcomeLayer(Activity activity, ViewGroup fathervg)
    {
        instance=activity;
        FatherVg=fathervg;
        // SetData must run before the views are inflated. ShowPrivacy reads NeedPrivacy and
        // privacytext, which InitPrivacy fills in.
        SetData(activity);
        AddWelcomeSplash(activity,fathervg);
        // Added after the welcome view, so the dialog is the later child and is drawn above it in
        // the default drawing order.
        AddPrivacy(activity,fathervg);
        // Started last so the first tick finds the views and deadline already set. The first run
        // is after 30 ms, then every 300 ms.
        Addtimer();
    }

    /**
     * Builds privacytext, decides NeedSplash and NeedPrivacy, and either completes consent at once
     * or parks the deadline until the user answers.
     */
    private void InitPrivacy()
    {

        // Channels are matched by substring of channelname, and at most one disclosure paragraph
        // is added, the first branch that matches. The text below is appended for every channel.
        if(channelname.indexOf("meta233")>-1)
        {
            privacytext+="\u4ea7\u54c1\u96c6\u6210\u4e86233\u5e7f\u544aSDK,\u7531\u5317\u4eac\u9f99\u5a01\u4e92\u52a8\u79d1\u6280\u6709\u9650\u516c\u53f8\u63d0\u4f9b,\u63d0\u4f9b\u53ca\u52a0\u8f7d\u7b2c\u4e09\u65b9\u5e7f\u544a,\u53ef\u80fd\u4f1a\u6536\u96c6\u5305\u542bIMEI\u3001IMSI\u3001android ID\u3001OAID\u3001\u8bbe\u5907\u6807\u8bc6\u3001\u8bbe\u5907MAC\u5730\u5740\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\uff0c\u4ee5\u53ca\u624b\u673a\u578b\u53f7\u3001\u624b\u673a\u7cfb\u7edf\u7248\u672c\u53f7\u3001\u7cfb\u7edf\u7f16\u53f7\u3001\u7cfb\u7edfID\u53f7\u3001\u5c4f\u5e55\u5206\u8fa8\u7387\u3001\u4e0a\u7f51\u7c7b\u578b\u7b49\u4fe1\u606f\u3002\u66f4\u597d\u7684\u4e3a\u5ba2\u6237\u63d0\u4f9b\u4f18\u8d28\u670d\u52a1,https://www.233leyuan.com/dsfsdk.html.\n";
        }
        else if(channelname.indexOf("oppo")>-1)
        {
            privacytext+="\u4ea7\u54c1\u96c6\u6210\u4e86oppo\u7684\u8ba1\u8d39\u3001\u5e7f\u544a\u5e7f\u544aSDK,\u7531\u5317\u4eac\u9f99\u5a01\u4e92\u52a8\u79d1\u6280\u6709\u9650\u516c\u53f8\u63d0\u4f9b,\u63d0\u4f9b\u53ca\u52a0\u8f7d\u7b2c\u4e09\u65b9\u5e7f\u544a,\u53ef\u80fd\u4f1a\u6536\u96c6\u5305\u542bIMEI\u3001IMSI\u3001android ID\u3001OAID\u3001\u8bbe\u5907\u6807\u8bc6\u3001\u8bbe\u5907MAC\u5730\u5740\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\uff0c\u4ee5\u53ca\u624b\u673a\u578b\u53f7\u3001\u624b\u673a\u7cfb\u7edf\u7248\u672c\u53f7\u3001\u7cfb\u7edf\u7f16\u53f7\u3001\u7cfb\u7edfID\u53f7\u3001\u5c4f\u5e55\u5206\u8fa8\u7387\u3001\u4e0a\u7f51\u7c7b\u578b\u7b49\u4fe1\u606f\u3002\u66f4\u597d\u7684\u4e3a\u5ba2\u6237\u63d0\u4f9b\u4f18\u8d28\u670d\u52a1,https://privacy.oppo.com/cn/policy/.\n";

        }
        else if(channelname.indexOf("vivo")>-1) {
            privacytext += "\u4ea7\u54c1\u96c6\u6210\u4e86vivo\u7684\u8ba1\u8d39\u3001\u5e7f\u544aSDK,\u7531OPPO \u5e7f\u4e1c\u79fb\u52a8\u901a\u4fe1\u6709\u9650\u516c\u53f8\u63d0\u4f9b,\u63d0\u4f9b\u53ca\u52a0\u8f7d\u7b2c\u4e09\u65b9\u5e7f\u544a,\u53ef\u80fd\u4f1a\u6536\u96c6\u5305\u542bIMEI\u3001IMSI\u3001android ID\u3001OAID\u3001\u8bbe\u5907\u6807\u8bc6\u3001\u8bbe\u5907MAC\u5730\u5740\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\uff0c\u4ee5\u53ca\u624b\u673a\u578b\u53f7\u3001\u624b\u673a\u7cfb\u7edf\u7248\u672c\u53f7\u3001\u7cfb\u7edf\u7f16\u53f7\u3001\u7cfb\u7edfID\u53f7\u3001\u5c4f\u5e55\u5206\u8fa8\u7387\u3001\u4e0a\u7f51\u7c7b\u578b\u7b49\u4fe1\u606f\u3002\u66f4\u597d\u7684\u4e3a\u5ba2\u6237\u63d0\u4f9b\u4f18\u8d28\u670d\u52a1,https://www.vivo.com.cn/about-vivo/privacy-policy.\n";

        }
        else if(channelname.indexOf("qqgame")>-1) {
            privacytext += "\u4ea7\u54c1\u96c6\u6210\u4e86\u5e94\u7528\u5b9d\u7684\u8ba1\u8d39\u3001\u5e7f\u544aSDK,\u7531\u6df1\u5733\u5e02\u817e\u8baf\u8ba1\u7b97\u673a\u7cfb\u7edf\u6709\u9650\u516c\u53f8\u63d0\u4f9b,\u63d0\u4f9b\u53ca\u52a0\u8f7d\u7b2c\u4e09\u65b9\u5e7f\u544a,\u53ef\u80fd\u4f1a\u6536\u96c6\u5305\u542bIMEI\u3001IMSI\u3001android ID\u3001OAID\u3001\u8bbe\u5907\u6807\u8bc6\u3001\u8bbe\u5907MAC\u5730\u5740\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\uff0c\u4ee5\u53ca\u624b\u673a\u578b\u53f7\u3001\u624b\u673a\u7cfb\u7edf\u7248\u672c\u53f7\u3001\u7cfb\u7edf\u7f16\u53f7\u3001\u7cfb\u7edfID\u53f7\u3001\u5c4f\u5e55\u5206\u8fa8\u7387\u3001\u4e0a\u7f51\u7c7b\u578b\u7b49\u4fe1\u606f\u3002\u66f4\u597d\u7684\u4e3a\u5ba2\u6237\u63d0\u4f9b\u4f18\u8d28\u670d\u52a1,https://game.qq.com/privacy_guide.shtml.\n";

        }
        privacytext+="\u7b2c\u5341\u6761  \u91cd\u8981\u63d0\u793a\n  \u6211\u53f8\u7684\u8054\u7cfb\u65b9\u5f0f\u4e3a\uff1a\u516c\u53f8\u540d\u79f0:\u793a\u4f8b\u5de5\u4f5c\u5ba4,\u6ce8\u518c\u5730\u5740:Example Road 1. \u670d\u52a1\u7535\u8bdd:000-00000000   \u670d\u52a1\u90ae\u7bb1:service@mail.example\n";
        privacytext+="                                                                                                                     2021\u5e7409\u670826\u65e5\n\n";

        // Must come before SetPrivacyFinish, which reads NeedSplash to choose between an 11000 ms
        // and a 1000 ms window.
        InitNeedSplash();

        // a stored "1" means the user already agreed to the privacy terms
        String hisstr= ChannelSdk.getDBValue(instance,"privacyflag");
        // An empty value or anything other than "1" means no stored consent, so the dialog is
        // shown.
        if(Ustr.IsEmpty(hisstr)||hisstr.equals("1")==false) NeedPrivacy=true;
        else NeedPrivacy=false;

        // The test is reversed from the other channel checks: it is true when channelname is a
        // substring of the literal, not the other way round.
        if(!NeedPrivacy&&"huawei|".indexOf(channelname)>-1) {
            IsIncheckdate();
        }

        if(NeedPrivacy)
        {
            // The value passed is 90, or 60 when appdata.StrongCheckType is above 1. It is passed
            // only when the channel is outside NoneedPrivacy and IsIncheckdate is false.
            int randomvalue=90;
            if(appdata.StrongCheckType>1) randomvalue=60;
            if(NoneedPrivacy.indexOf(appdata.Channelid)==-1&&!IsIncheckdate())
            {
                Ustr.GetInRandom(randomvalue);
            }
           SdkManager.GetGameidx();
        }

        int channelindex="|mmy|bili".indexOf(channelname);

        if(!NeedPrivacy)
        {
            // Runs during construction. Here instance is set but usedtime is 0, so the deadline
            // becomes 1000, 3500 or 11000 ms from the start.
            SetPrivacyFinish();
        }
        else
        {
            privacystate=0;
            appdata.HaveAuthored=false;
            // Pushes the deadline far ahead; the timer also ignores it while privacystate is 0.
            // Confirming resets it from the current usedtime.
            MaxDelaytime=999000;
        }

    }

    /**
     * NeedSplash becomes true only when the channel is listed in appdata.LandSpashChannel and
     * SupportFsMode_Src is 1. Two exclusions then clear it again.
     */
    private void InitNeedSplash()
    {
        NeedSplash=false;
        if(appdata.LandSpashChannel.indexOf(channelname)>-1&&appdata.SupportFsMode_Src==1)
        {
            NeedSplash=true;

            // For channels not containing this literal, a negative BetweenTimeOfDD result (the
            // same test as IsIncheckdate) turns the splash off.
            if(channelname.indexOf("vivo")<0
                    &&Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)<0)
            {
                NeedSplash=false;
            }

            if(channelname.indexOf("oppo")>-1)
            {
                NeedSplash=false;
            }
        }
    }

    /**
     * Loads stored state and the channel and language ids, then builds all privacy and splash
     * decisions through InitPrivacy.
     */
    private void SetData(Activity activity)
    {
        appdata.LoadUserFsState();
        channelname=appdata.Channelid;
        languageid=SdkManager.languageid;
        // Normalises the field to 0 or 1; with its initial value of 1 it stays 1.
        NeedMainProcessConfirm=this.NeedMainProcessConfirm>0?1:0;

        InitPrivacy();
    }

    /**
     * Records consent and sets the close deadline. It then starts channel SDK setup in one of
     * three ways. Example without splash: agreeing at usedtime 1200 gives a deadline of 2200, so
     * the layer closes on the tick that reaches 2400.
     */
    private void SetPrivacyFinish()
    {
        SdkManager.PrivacyAgreed=true;
        privacystate=1;
        // Persisting "1" makes InitPrivacy skip the dialog on later launches.
        ChannelSdk.setDBValue(instance,"privacyflag","1");
        appdata.HaveAuthored=true;
        if(NeedSplash) MaxDelaytime=usedtime+11000;
        else
        {
            MaxDelaytime=usedtime+1000;
            // The extra 2500 ms applies when IsIncheckdate is true or the channel id contains the
            // literal. From construction that gives 3500 ms, which closes on the twelfth tick, at
            // usedtime 3600.
            if(IsIncheckdate()||appdata.Channelid.indexOf("huawei")>-1) MaxDelaytime+=2500;
        }
        // The channel test is a substring test of the id against the literal, so an id equal to
        // "bili" or any part of "|bili" matches.
        if("|bili".indexOf(appdata.getchannelid())>-1&&IsIncheckdate())
        {
            appdata.getmainActivity().runOnUiThread(new Runnable()
            {
                public void run()
                {
                    // Both delayed branches post to the main looper from inside runOnUiThread. SDK
                    // setup then starts 2000 or 2500 ms after consent and never blocks the caller.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
                        public void run(){
                            initsdk.InitSdk(instance,"9916","mmy",SdkManager.DefCheckDateno,1);
                            shootAndroid.InitChannelSdk();
                        }
                    }, 2000);
                }
            });
        }
        else if("|mmy".indexOf(appdata.getchannelid())>-1)
        {
            appdata.getmainActivity().runOnUiThread(new Runnable()
            {
                public void run()
                {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
                        public void run(){
                            shootAndroid.InitChannelSdk();

                        }
                    }, 2500);
                }
            });
        }
        else
        {
            // Runs synchronously on the calling thread. During construction that means before the
            // views are inflated.
            initsdk.InitSdk(instance,"9916","mmy",SdkManager.DefCheckDateno,1);
            shootAndroid.InitChannelSdk();
        }

    }

    /**
     * True while BetweenTimeOfDD for appdata.CheckfinishDateno is negative. Several delays and
     * text choices depend on it.
     */
    private boolean IsIncheckdate()
    {
        return Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)<0;
    }


    /**
     * Ends the overlay: it closes the splash ad group, raises the finished flags, reports the
     * state change, then removes both views.
     */
    public void redirectTo(){
        SdkManager.CloseAdv(groupserialid,3);
        SdkManager.SplashOver = true;
        Destroyed = true;
        SdkManager.ReportBattleState(-1,0,3,0,0);//闪屏结束 -- 首页
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removal waits 300 ms on the main looper. Views are nulled after removal, so a
                // second call removes nothing twice. Any exception is only printed.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        try
                        {
                            if (FatherVg != null) {
                                if (privacyview!=null){
                                    FatherVg.removeView(privacyview);
                                    privacyview = null;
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
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the 11000 ms window from SetPrivacyFinish with 7000 ms, counted from
                // when the splash request runs.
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
                        // Error, incomplete and complete callbacks all set the deadline to now, so
                        // the next tick closes the layer.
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

                // A negative id means no splash was shown, so the layer closes on the next tick
                // rather than waiting out the 7000 ms.
                if (groupserialid < 0){
                    MaxDelaytime = usedtime;
                }else{
                    SdkManager.ReportFsPosState(String.valueOf(showid),0,false,0);
                }
            }
        });
    }

    private void Addtimer(){
        // Cancels any earlier timer first so only one tick loop updates usedtime.
        CloseTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean canclose  = false;
                usedtime += 300;
                // When SdkManager.WelcomeState is 2 the flag is cleared, though no shown code
                // reads it afterwards.
                if (SdkManager.WelcomeState==2){ //屏蔽2次询问
                    NeedMainProcessConfirm =0 ;
                }
                //是否还需要延迟处理检测
                if (privacystate == 1) {
                    if (NeedSplash) {//如果需要展示闪屏
                        if (usedtime>=MaxDelaytime){
                            canclose = true;
                        }else{
                            // While no splash id exists and SDK setup has finished, every tick
                            // asks for a splash. If SDK setup never finishes, the deadline alone
                            // closes the layer.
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
                    // Cancelling first stops further ticks from calling redirectTo again.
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
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE request counts; sensor or reverse landscape
        // values return false.
        return instance.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }
    /**
     * The landscape variant puts the notice on one wide line instead of two.
     */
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

        // Always adds slots 0 and 1, each of which is empty when its entry is empty. Slots 3 and 4
        // are added only when their text is longer than one character.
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
            // Slot 5 is replaced by a fixed name when BetweenTimeOfDD exceeds 3 and GameCode
            // matches this literal. With slot 4 empty here, this block is skipped.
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

    /**
     * Returns label, value and four trailing spaces, or "" when the index is out of range or the
     * resolved value is empty.
     */
    private String GetAuthorValue(int idx){
        // For channels containing this literal, slot 5 reads entry 7 and takes entry 7's label.
        if (channelname.indexOf("huawei")!=-1 && idx == 5) idx = 7;   //兼容华为出版单位赋值
        if (idx<0 || AuthorInfo.length<=idx) return "";
        String resstr = "";
        String idxvalue = "";

        String standvalue ="";
        String standkey = "all";
        String tmpstr  =  AuthorInfo[idx];
        if (tmpstr.indexOf(":")!=-1){
            boolean findflag = false;
            // Example: entry "all:AB#xyz:CD" with channelname "xyz" gives "CD". With channelname
            // "qq" it falls back to "AB". The substring assumes each item starts with the channel
            // name plus one separator character.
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
            // The "all" fallback is used only when its value is longer than one character.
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
        return resstr + GetModiName(idx,idxvalue) + "    ";
    }


    //是否需要变更信息
    private boolean IsNeedModiAuthor(boolean Isfaxingflag){
        boolean resbool  = false;
        // Needs entry 6 to be longer than five characters; it is empty here, so this returns false
        // for the shown data.
        if (AuthorInfo.length>6 && AuthorInfo[6].length()>5 && Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)>2){
            //满足不能存在关键词
            if (appdata.GameShortname.indexOf("火柴人战争")<0&&appdata.GameShortname.indexOf("火线狙击")<0&&appdata.GameShortname.indexOf("西游大战")<0 ){
                resbool = true;
            }
            // For slot 5 the name-based exclusions are overridden, and replacement happens
            // whenever the outer checks pass.
            if (Isfaxingflag) resbool  = true;
        }
        return resbool;
    }


    /**
     * Returns a fixed replacement per slot when IsNeedModiAuthor allows it; otherwise it returns
     * the value unchanged. Slot 0 always keeps its own value.
     */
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
            // Even without the general replacement, slot 3 is swapped when BetweenTimeOfDD exceeds
            // 5 and GameCode matches this literal.
            if (idx == 3 && Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)>5 && appdata.GameCode.equals("stickempire")){
                return "甲乙软件工作室";
            }
            return oldstr;
        }
    }

    private void AddPrivacy(Activity activity,ViewGroup fathervg){
        // Inflated with a null parent and then added, so the layout's root layout parameters are
        // not applied from the parent.
        privacyview= LayoutInflater.from(activity).inflate(R.layout.ameng_privacy_layout ,null);
        fathervg.addView(privacyview);
        // Both panels come from the one inflated view and are toggled by the cancel and close
        // buttons.
        privacycontextview =  privacyview.findViewById(R.id.ameng_common_welcome_privacy);
        privacytipview =  privacyview.findViewById(R.id.ameng_common_welcome_privacy_tip);
        ShowPrivacy(NeedPrivacy);
    }
    private void AddWelcomeSplash(Activity activity,ViewGroup fathervg){
        welcomeview= LayoutInflater.from(activity).inflate(R.layout.ameng_welcome_layout ,null);
        fathervg.addView(welcomeview);
        ShowWelcomeSplash();
    }

    private void ShowWelcomeSplash(){
        // Text is set once at construction; an orientation change afterwards does not rebuild it.
        TextView tv_author = welcomeview.findViewById(R.id.tv_author);
        tv_author.setText(getauthortext());
    }

    //隐私协议: 同意后进入, 不同意则提示
    private void ShowPrivacy(boolean show){
        // With stored consent the dialog is hidden, and its buttons never get listeners.
        if (!show) {
            privacyview.setVisibility(View.GONE);
            return;
        }
        tv_title = privacyview.findViewById(R.id.tv_title);
        tv_content = privacyview.findViewById(R.id.tv_content);
        btn_cancle = privacyview.findViewById(R.id.btn_cancle);
        btn_confirm = privacyview.findViewById(R.id.btn_confirm);
        btn_close = privacyview.findViewById(R.id.btn_close);
        tv_title.setText(R.string.ameng_privacy_title);
        tv_content.setText(privacytext);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the dialog first, then SetPrivacyFinish sets privacystate to 1. The next
                // timer tick can then close the layer once the new deadline passes.
                privacyview.setVisibility(View.GONE);
                SetPrivacyFinish();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only swaps to the tip panel; the deadline stays parked and the
                // overlay remains until the user confirms.
                privacycontextview.setVisibility(View.GONE);
                privacytipview.setVisibility(View.VISIBLE);
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacytipview.setVisibility(View.GONE);
                privacycontextview.setVisibility(View.VISIBLE);
            }
        });
    }

}
