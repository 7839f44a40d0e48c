/*
 * Shows a screen where the player earns points by watching ads: it fills a score summary and three
 * reward labels from appdata, then wires up the close button and three ad buttons, each with its
 * own cooldown. When a button's cooldown has run out, a click records the time, finishes the
 * activity and asks SdkManager to show an ad with settings chosen for that button. An early click
 * only shows a toast with the seconds left. The cooldown timestamps are static, so they outlive
 * this activity and carry over when it is opened again in the same process.
 */
package com.torvolio.fistfight2.meta;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.commsdk.srtx.datas.ResInfo;
import com.umeng.commsdk.srtx.datas.appdata;
import com.welvolin.tools.SdkManager;

public class FsFreeActivity extends Activity {
    private static final String TAG = "FsFreeActivity";

    /**
     * Time of the last ad per button, indexed by button number; the start value 0 makes the first
     * click of each button pass the cooldown check.
     */
    private static long[] PreDoneTime = {0, 0, 0, 0};
    /**
     * Cooldown per button, read at the same index as PreDoneTime: button 1 waits 75 s, button 2
     * waits 90 s and button 3 waits 65 s.
     */
    private static int[] IntervalTime = {120000, 75000, 90000, 65000};   //单位ms


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取当前布局的信息
        AddFsFreePackage();
    }


    private void AddFsFreePackage()
    {
        setContentView(ResInfo.GetFsFreeMain());

        //关闭按钮
        ImageView bakimg = this.findViewById(ResInfo.GetFsFreeKeyid(0));
        bakimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FsFreeActivity.this.close();
            }
        });

        //积分
        TextView tf = this.findViewById(ResInfo.GetFsFreeKeyid(1));
        tf.setText("只要" + appdata.FsScoreOfNoShow + "积分,已积" + appdata.GetFsTotalScore() + "积分");

        //广告获取积分
        for(int idx = 1; idx < 4; idx++)
        {
            // Reward labels use layout key ids 10, 20 and 30, and the matching clickable images
            // below use 11, 21 and 31.
            tf = this.findViewById(ResInfo.GetFsFreeKeyid(idx*10));
            tf.setText(appdata.GetAddedScore(idx) + "积分");
        }

        //广告位置
        for(int idx = 1; idx < 4; idx++)
        {
            //界面调用类型
            int showtype;
            // Buttons 1 and 3 pass 3 as the display type to ShowAdv and button 2 passes 1; button
            // 3 also gets link type -1, which turns the eighth ShowAdv argument from 2 into -1.
            if(idx == 3 || idx == 1) {
                showtype = 3;
            }
            else {
                showtype = 1;
            }

            //链接交叉切换
            int linkshowtype = idx;
            if(idx == 3)
                linkshowtype = -1;

            //界面调用类型
            final int finalFs_idx = idx;
            final int linkShowTypeCopy = linkshowtype;

            //广告界面点击
            bakimg = this.findViewById(ResInfo.GetFsFreeKeyid(idx * 10 + 1));
            bakimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果时间间隔未到
                    long difftime = System.currentTimeMillis() - PreDoneTime[finalFs_idx];
                    // Seconds left, rounded down: if button 1 is clicked 10000 ms after its last
                    // ad, (75000 - 10000) / 1000 gives 65 and the toast says 65; zero or less
                    // means the cooldown has passed.
                    final int remainss = (int)Math.floor((IntervalTime[finalFs_idx] - difftime) / 1000.0f);
                    // The time is stored before closing and showing the ad, so the cooldown runs
                    // from the click itself.
                    if(remainss <= 0)
                    {
                        //点击前当前时间
                        PreDoneTime[finalFs_idx] = System.currentTimeMillis();

                        //关闭界面
                        close();

                        //展示广告
                        SdkManager.ShowAdv(999, showtype, 1, 5, "",
                                0, linkShowTypeCopy, linkShowTypeCopy > -1 ? 2 : -1, 10);
                    }
                    else {

                        //在UI层提示
                        appdata.getmainActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(appdata.getmainActivity(),
                                        "请等待 " + remainss + " 秒即可使用...",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        }


    }


    /**
     * 关闭界面
     */
    private void close(){
        finish();
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }



    @Override
    protected void onResume() {

        super.onResume();
    }



    @Override
    protected void onPause() {

        super.onPause();
    }
}
