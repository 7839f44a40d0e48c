/*
 * Hosts the game in the main activity. It keeps a partial wake lock while in the foreground, loads
 * channel and ad configuration through SdkManager and appdata, starts the Egret native runtime and
 * shows a welcome layer. InitEgretSdk registers the named interfaces the JavaScript game calls
 * into. These route to ad display, exit, a QQ group page and the UDP pairing and messaging code,
 * and the runtime is handed to UDP so it can call back. The static td_activity and shootinstance
 * expose the running instance to static code such as InitChannelSdk. Lifecycle callbacks forward
 * resume and pause to the runtime and to Umeng statistics.
 */
package com.torvolio.fistfight2.meta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ss.union.game.sdk.v.ad.VGameAd;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.utils.Udate;
import com.welvolin.tools.ChannelSdk;
import com.welvolin.tools.SdkManager;

import java.io.IOException;
import java.util.Timer;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class shootAndroid extends Activity {

    public final static String TAG = "shootAndroid";

    /**
     * Set in onCreate only after the expiry check passes; InitChannelSdk and the showInsert
     * handlers read it, so they depend on onCreate having run.
     */
    public static Activity td_activity = null;
    public static shootAndroid shootinstance = null;

    PowerManager powermanager;
    PowerManager.WakeLock wakeLock;

    public ViewGroup rootvg = null;

    private int specialflag = 0;

    public EgretNativeAndroid nativeAndroid = null;

    private static Timer VersionTipTimer = null;
    private int VersionTipidx = 0;
    private String[] Versiontipstr = "0".split("#");

    private WelcomeLayer welcomelayer = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The same check runs in onNewIntent for intents that reach an existing instance.
        SdkManager.checkStartFromGameCenter(getApplicationContext(), getIntent());

        //保持CPU运行
        powermanager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running; onPause releases and drops it and onResume
        // rebuilds and reacquires it, so it is held only while the activity is in the foreground.
        this.wakeLock = this.powermanager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getName());
        if (this.wakeLock != null) {
            this.wakeLock.acquire();
        }


        //过期则不继续执行
        if(SdkManager.GameIsExpire())
            return;

        //实例初始化
        td_activity = this;
        shootinstance = this;
        appdata.SetContext(this);


        //游戏sdk参数设置初始化
        SdkManager.InitGloblParaBeforeInitFsSdk();

        // 加载配置
        appdata.GetChannelConf(this);

        //默认广告设置
        SdkManager.SetChannelImportFsDefConf();

        //egret sdk初始化
        InitEgretSdk(td_activity);


        // For languageid above 1 the welcome layer attaches to the window's content view;
        // otherwise it uses the Egret root frame that InitEgretSdk stored in rootvg.
        if(SdkManager.languageid > 1)
            rootvg = this.findViewById(android.R.id.content);

        //欢迎图
        welcomelayer = new WelcomeLayer(td_activity, rootvg);

    }


    public void HideSplash() {

    }



    /**
     * 初始化渠道SDK
     */
    public static void InitChannelSdk() {

        //渠道sdk初始化
        ChannelSdk.InitSdk(td_activity);


        //"手机页面统计分类规则"这里选择[页面+Fragment统计]和[普通统计]的区别：
        //1.[页面+Fragment统计]：除了普通统计的功能之外，还可以统计Fragment级别的页面访问路径
        //(使用MobclickAgent.onPageStart统计时需要加包名前缀)；
        //2.[普通统计]：只有Activity级别的页面访问路径统计

        UMConfigure.init(td_activity, "YOUR_UMENG_APPKEY", appdata.GameCode + "_" + appdata.BusChannelid, UMConfigure.DEVICE_TYPE_PHONE, null);	// 渠道统计，以供不同渠道下情况统计

        // Legacy manual mode counts pages at Activity level through the MobclickAgent.onResume and
        // onPause calls in this class.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        UMConfigure.setProcessEvent(true);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    protected void onStop() {


        super.onStop();
    }



    @Override
    protected void onResume() {

        super.onResume();

        // onPause nulls the lock, so it is rebuilt here; the isHeld check skips a second acquire
        // on the first resume, when onCreate already acquired it.
        if (this.wakeLock == null) this.wakeLock = this.powermanager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getName());
        if (this.wakeLock != null && !this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
        }

        //检测并调用关闭
        SdkManager.DoMainActivityCloseFs();


        //友盟
        MobclickAgent.onResume(this);

        nativeAndroid.resume();
    }


    @Override
    protected void onPause() {
        super.onPause();

        if (this.wakeLock != null) {
            this.wakeLock.release();
            this.wakeLock = null;
        }

        //友盟
        MobclickAgent.onPause(this);

        nativeAndroid.pause();

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }



    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (this.wakeLock != null) {
            this.wakeLock.release();
            this.wakeLock = null;
        }

        Udate.BetweenTimeOfDD(appdata.CheckfinishDateno);
    }




    /**
     * 已经存在实例且使用了singleTask或者singleInstance启动模式时才会走到
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        SdkManager.checkStartFromGameCenter(getApplicationContext(), intent);
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press goes to the channel SDK exit flow and is
        // consumed; repeats from a held key, up events and other keys fall through to default
        // handling.
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            switch(event.getKeyCode()){
                case KeyEvent.KEYCODE_BACK:
                    if(event.getRepeatCount() == 0) {
                        ChannelSdk.ExitGame();
                        return true;
                    }
            }
        }
        return super.dispatchKeyEvent(event);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


    }


    @Override
    public void onWindowFocusChanged(boolean onwindowfocus) {

        super.onWindowFocusChanged(onwindowfocus);
    }



    /**
     * egret sdk初始化
     * @param activity
     */
    private void InitEgretSdk(Activity activity)
    {
        // 构建nativeAndroid,第一个参数必须是activity.
        nativeAndroid = new EgretNativeAndroid(activity);
        // 检查是否支持WebGL模式,支持WebGL有更好的性能.建议在初始化runtime之前做这个检查.
        if (!nativeAndroid.checkGlEsVersion()) {
            // Returning here, or after a failed initialize below, leaves every interface
            // unregistered, sets no content view and leaves UDP.nativeAndroid unset.
            return;
        }
        // nativeAndroid的config属性包含runtime初始化需要的参数.
        // showFPS：是否一直显示fps.
        // fpsLogTime：当showFPS为false，每隔fpsLogTime毫秒打一次fps到控制台.disableNativeRender：是否禁用native渲染,用web模式替代.
        // clearCache：启动游戏前清理下缓存.loadingTimeout：等待js超时时间，小于0则无超时机制。
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;
        // 初始化引擎native
        // 第一个参数是url, http://tool.egret-labs.org/Weiduan/game/index.html
        // 里面配置的是游戏地址.
        if (!nativeAndroid.initialize("http://tool.egret-labs.org/Weiduan/game/index.html")) {
            return;
        }


        // Lets UDP call back into JavaScript through the javaClose and meet interfaces.
        UDP.nativeAndroid = nativeAndroid;


        /*interface define start*/


        //弹窗
        nativeAndroid.setExternalInterface("callInsert1",new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message){
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Marks the Egret display type as 2 and keeps the group serial id that
                        // ShowAdv returns; moreGame below resets the type to -1.
                        SdkManager.EgretShowtype = 2;
                        SdkManager.EgretRunningGroupserialid = SdkManager.ShowAdv(2, 2,
                                1, 5, "", 0,
                                -1, -1, 0);
                    }
                });
            }
        });

        /**退出**/
        nativeAndroid.setExternalInterface("exitApp",new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message){
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ChannelSdk.ExitDefault();
                    }
                });
            }
        });


        //QQ群
        nativeAndroid.setExternalInterface("QQGroup",new INativePlayer.INativeInterface(){
            @Override
            public void callback(String message){
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String key = "YOUR_QQ_GROUP_KEY";
                        Intent intent = new Intent();
                        // Builds a custom-scheme URI with the group key appended; if no installed
                        // app can open it, the start error is caught and nothing happens.
                        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
                        try {
                            shootAndroid.this.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });


        nativeAndroid.setExternalInterface("receive",new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                System.out.println(message);
                // Join side: waits on a background thread for the host's UDP announcement; the
                // message text is only printed.
                UDP.receive();
            }
        });

        nativeAndroid.setExternalInterface("send",new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                System.out.println(message);
                try {
                    // Host side: starts the TCP listener and the repeating UDP announcement.
                    UDP.send();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        nativeAndroid.setExternalInterface("close",new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                System.out.println(message);
                try {
                    UDP.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        nativeAndroid.setExternalInterface("hair",new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // Runs off the calling thread at top priority because the write and the following
                // meet() block on the socket. Each message is written raw to the peer, and then
                // one reply chunk is read and forwarded to JavaScript, so the two sides exchange
                // messages in turn. sendCount rises even while os is still null. A write error
                // closes everything, and meet() handles its own read errors.
                Thread t1 =new Thread( new Runnable() {
                    @Override
                    public void run() {
                        try {
                            System.out.println("ffff"+UDP.sendCount+":"+message);
                            if(UDP.os!=null) {
                                UDP.os.write(message.getBytes());
                            }
                            UDP.sendCount++;
                            UDP.meet();
                        } catch (IOException e) {
                            try {
                                UDP.close();
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                            e.printStackTrace();
                        }
                    }
                });
                t1.setPriority(Thread.MAX_PRIORITY);
                t1.start();
            }
        });


        /*interface define end*/



        //广告视频
        nativeAndroid.setExternalInterface("callVideo", new INativePlayer.INativeInterface() {
            @Override public void callback(String message) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //显示视频广告
                        VGameAd.getAdService().showAd(1,"Video", 1,4, "Reward More", new IAdListener() {
                            @Override
                            public void onError(int code, String msg) {
                                appdata.ShowLog(8, "播放广告失败，"+"code = " + code + " msg = " + msg, false);
                            }

                            @Override
                            public void onSuccess(int type, String rewardName, int rewardAmount, int style, String ext) {
                                appdata.ShowLog(8, "播放广告成功，发放奖励。"+"类型 = " + type + " 奖励名称 = " + rewardName + " 奖励数量 = " + rewardAmount + " 传入广告类型 = "
                                        + style + " 提示信息 = " + ext, false);
                            }
                        });
                    }
                });
            }

        });

        nativeAndroid.setExternalInterface("callInsert", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run(){

                    }
                });
            }
        });

        nativeAndroid.setExternalInterface("bannerShow",new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }

                });
            }

        });

        nativeAndroid.setExternalInterface("bannerHide", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override public void run() {

                    }

                });
            }
        });


        nativeAndroid.setExternalInterface("moreGame", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                appdata.getmainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run(){
                        // Resets the display type that callInsert1 sets to 2.
                        SdkManager.EgretShowtype = -1;
                    }
                });
            }
        });


        nativeAndroid.setExternalInterface("showInsert", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                td_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });


        nativeAndroid.setExternalInterface("showInsertForce", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
                td_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });


        // 添加使用runtime创建出来的view.
        setContentView(nativeAndroid.getRootFrameLayout());

        // rootvg holds the runtime frame here; onCreate may replace it with the content view
        // before building the welcome layer.
        rootvg = nativeAndroid.getRootFrameLayout();

        setInterfaces();
        // WelcomeState becomes 2 only when the runtime started and every interface above was
        // registered.
        SdkManager.WelcomeState = 2;
    }




    private void setExternalInterfaces(){
        nativeAndroid.setExternalInterface("sendToNative",
                new INativePlayer.INativeInterface(){
                    @Override public void callback(String message){
                        // Echoes any sendToNative message back to JavaScript through sendToJS,
                        // prefixed with fixed text.
                        nativeAndroid.callExternalInterface("sendToJS", "Native get message: " + message);
                    }
                });
    }



    private void setInterfaces() {
    }
}
