package com.welvolin.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.ameng.autolayout.RewardLayout.init.Lays;
import com.ss.union.game.sdk.account.callback.LGGlobalLoginCallback;
import com.ss.union.game.sdk.common.result.LGSDKResult;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.pay.callback.LGPayCallback;
import com.ss.union.game.sdk.v.account.VGameAccount;
import com.ss.union.game.sdk.v.core.VGameCore;
import com.ss.union.game.sdk.v.pay.VGamePay;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.initsdk;
import com.umeng.commsdk.srtx.utils.Udate;
import com.torvolio.fistfight2.meta.shootAndroid;

import java.util.Timer;

public class ChannelSdk {
    private static  int WFUUid=-1;

    private static boolean OppoLogined=false,OppoFirsterred=false,OppoCheckviewShow=false;
    private static View reloginvg=null;
    private static Timer CheckLoginTimer=null;
    private static  boolean IsChoicemode=false;


    public static boolean Qhinited=false;
    public static boolean IsInCheckDate(){
        return  Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)<=0;
    }
    public static boolean IsSupportTFs(){
        return appdata.IsSupportTFs();
    }
    public static boolean IsSupportCFs(){
        return appdata.IsSupportCFs();
    }
    public static void InitSdk(Activity activity){
        InitMmy(activity);
    }
    private static int ExitChannel(){
        if (appdata.getchannelid().indexOf("oppo")!=-1){
        }else if (appdata.getchannelid().indexOf("4399")!=-1){
            IsSupportCFs();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ExitDefault();
                }
            }, 50);
            return 0;
        }else if (appdata.getchannelid().indexOf("mi")!=-1){
        }else if (appdata.getchannelid().indexOf("vivo")!=-1){
        }else if (appdata.getchannelid().indexOf("jinli")!=-1){
        }else if (appdata.getchannelid().indexOf("uc")!=-1){
        }else if (appdata.getchannelid().indexOf("qh360")!=-1){
        }else if (appdata.getchannelid().indexOf("bili")!=-1){
        }else if (appdata.getchannelid().indexOf("baidu")!=-1){
        }else if (appdata.getchannelid().indexOf("huawei")!=-1){
        }else if (appdata.getchannelid().indexOf("qqgame")!=-1){
        }else if (appdata.getchannelid().indexOf("meta233")!=-1){
        }else if (appdata.getchannelid().indexOf("wfyx")!=-1){
            return 0;
        }else{
            ExitDefault();
        }
        return 0;
    }
    public static int DoReward(String rewardcode){
        Rewardingcode=rewardcode;
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        return 1;
    }
    public static int RepairPurchase(){
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        return 1;
    }
    public static void DoCallback( String rewardcode, int rewardstate,boolean delayflag)
    {
        appdata. getmainActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
    }

    private static void InitM4399Sdk(Activity activity){
    }

    private static void DoRewardM4399(String rewardcode){
    }

    public static void DestroyM4399Sdk(){
    }

    private static void InitMmy(Activity activity) {
        VGameCore.init(activity.getApplication(), new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String deviceID, String installID, String ssID, String uuID) {
                initsdk.InitSdk(shootAndroid.td_activity, "9916", "mmy", SdkManager.DefCheckDateno, 1);
            }

            @Override
            public void onInitFailed(int code, String message) {
                appdata.ShowLog(8,"sdk初始化失败 msg="+message+" code="+code,false);
            }
        });
    }

    private static void InitLoginMmy() {
        VGameAccount.getAccountService().setGlobalLoginCallback(new LGGlobalLoginCallback() {
            @Override
            public void onSuccess(User user, int type) {
                appdata.ShowLog(8,"InitLoginMmy succ",false);
            }

            @Override
            public void onFail(LGSDKResult result, int type) {
                switch (type){
                    case 1://登录错误
                        appdata.ShowLog(8,"login err",false);

                        break;
                    case 3://切换账号错误
                        appdata.ShowLog(8,"SwitchAccount err",false);

                        break;
                    case 2://账号绑定错误
                        appdata.ShowLog(8,"AccountBind err",false);

                        break;
                }
            }
        });
    }
    private static void DoMmyPay(String rewardcode){
        String cp_user_id = "yrt";
        String order_no = "yrt_" + System.currentTimeMillis();
        String subject =  SdkManager.GetPayname(rewardcode);
        long total_amount = SdkManager.GetPayprice(rewardcode)*100;// 分
        String notify_url = "http://203.0.113.10/pay/qqpay9/";
        String product_id = rewardcode;
        String body = SdkManager.GetPayname(rewardcode);
        long trade_time = 0; //交易时间
        int valid_time=0;   //有效期时间
        String custom_callback_info = "yrt"; //自定义回调信息

        VGamePay.getPayNoAccountService().tryPayNoAccount(cp_user_id,
                order_no,
                subject,
                total_amount,
                notify_url,
                product_id,
                body,
                trade_time,
                valid_time,
                custom_callback_info,
                new LGPayCallback() {
                    @Override
                    public void onPayResult(int state, String msg) {
                        if(state==0){
                            DoCallback(Rewardingcode,1,false);
                        }else{
                            appdata.ShowLog(8," pay errcode="+state+" errmsg="+msg,false);
                            DoCallback(Rewardingcode,-1,false);
                        }
                    }
                });
    }


    public static  String Rewardingcode="";
    private static CBLisenter RewardCBLisenter=new CBLisenter() {
        @Override
        public void onError() {
            DoCallback(Rewardingcode,-1,false);
        }

        @Override
        public void onUnComplete() {
            DoCallback(Rewardingcode,-1,false);
        }

        @Override
        public void onComplete() {
            DoCallback(Rewardingcode,1,false);
        }
    };
    private static CBLisenter exitgamecblisenter=new CBLisenter() {
        @Override
        public void onError() {
            ExitDefault();
        }

        @Override
        public void onUnComplete() {
            ExitDefault();
        }

        @Override
        public void onComplete() {
            ExitDefault();
        }
    };
    private static CBLisenter payitemcblisenter=new CBLisenter() {
        @Override
        public void onError() {
            ShowNores();
        }
        @Override
        public void onUnComplete() {
            ShowNores();
        }
        @Override
        public void onComplete() {

        }
    };
    public static int BeginReward(String rewardcode){
        Rewardingcode=rewardcode;
        DoReward(rewardcode);
        return 0;
    }
    public static void DoRewardEnd( String rewardcode,int succstate)
    {
        DoCallback(rewardcode,succstate,false);
    }
    public static void AddCashRewardcodeInfo(int id, String payname,String paydetail,int price,int repeattype) {
        Lays.AddCashRewardcodeInfo(id, payname, paydetail, price, repeattype);
    }
    public static void AddFreeRewardcodeInfo(int id, String payname,String paydetail,int intervaltime,int repeattype) {
        Lays.AddFreeRewardcodeInfo(id, payname, paydetail, intervaltime, repeattype);
    }public static void AddVideoRewardcodeInfo(int id, String payname,String paydetail,int needpaycount,int repeattype) {
        Lays.AddVideoRewardcodeInfo(id, payname, paydetail, needpaycount, repeattype);
    }
    public static void ExitGame(){
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (appdata.getmainActivity()!=null)
                {
                    ExitChannel();
                }else{
                    ExitDefault();
                }
            }
        });
    }
    public static void ShowNores( ){
        if (appdata.SupportPayMode<1&&Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)<=0&&appdata.getchannelid().indexOf("huawei")<0){
            appdata.getmainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        Toast.makeText(appdata.getmainActivity()," 道具暂未开放,敬请期待...",Toast.LENGTH_SHORT).show();
                    }
            });
        }
    }

    public static void ExitDefault(){
        if (appdata.getmainActivity() != null)
            appdata.getmainActivity().finish();
        if (appdata.getchannelid().indexOf("huawei")<0)
            android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static String getDBValue(Context context, String key) {
        if (context == null)
            return "";
        SharedPreferences sp = context.getSharedPreferences("apppur",Context.MODE_PRIVATE);
        String temp = sp.getString(key, "");
        if (temp != null&& !temp.trim().isEmpty())
            return temp;
        return "";
    }
    public static void setDBValue(Context context, String key, String value) {
        if (context == null)
            return;
        try {
            SharedPreferences sp = context.getSharedPreferences("apppur",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sp.edit();
            editor.putString(key,value);
            editor.commit();
            editor.apply();
        } catch (Exception e) {
        }
    }

}
