/*
 * Drives the main activity through the script bridge's callFromJs and checks what each named call
 * does. It covers interstitial state and its closing on resume, the rewarded-score cutoff, video
 * and more-game, leaving the game, and opening the group link.
 */
package com.torvolio.fistfight2.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.welvolin.tools.SdkManager;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    @Test
    public void interstitialShowsUntilTheAdFreePointsAndResumeClosesIt() {
        ActivityController<shootAndroid> controller = Robolectric.buildActivity(shootAndroid.class).setup();
        EgretNativeAndroid egret = controller.get().nativeAndroid;

        egret.callFromJs("callInsert1", "");
        assertEquals(2, SdkManager.EgretShowtype);
        assertTrue(SdkManager.EgretRunningGroupserialid > 0);
        // Pausing and resuming closes the script-opened ad, resetting the running id to -1.
        controller.pause().resume();
        assertEquals(-1, SdkManager.EgretRunningGroupserialid);

        // Rewarded position 999 with addscore 10, twice: 20 points, still below the threshold of
        // 30 asserted in StartTest, so the interstitial still opens.
        for (int i = 0; i < 2; i++) SdkManager.ShowAdv(999, 1, 1, 5, "", 0, 1, 2, 10);
        egret.callFromJs("callInsert1", "");
        assertTrue(SdkManager.EgretRunningGroupserialid > 0);
        // A third reward reaches 30, so IsSupportCFs turns false and the next interstitial does
        // not start.
        SdkManager.ShowAdv(999, 1, 1, 5, "", 0, 1, 2, 10);
        egret.callFromJs("callInsert1", "");
        assertEquals(-1, SdkManager.EgretRunningGroupserialid);
    }

    @Test
    public void videoPlaysAndMoreGameSetsTheShowType() {
        EgretNativeAndroid egret = Robolectric.buildActivity(shootAndroid.class).setup().get().nativeAndroid;
        egret.callFromJs("callVideo", "");
        // Messages logged through appdata.ShowLog carry the tag appdata, which is how the video
        // success is found.
        assertTrue(ShadowLog.getLogsForTag("appdata").stream().anyMatch(log -> log.msg.contains("播放广告成功")));
        egret.callFromJs("moreGame", "");
        assertEquals(-1, SdkManager.EgretShowtype);
    }

    @Test
    public void exitAppAndBackKeyEndTheGame() {
        shootAndroid activity = Robolectric.buildActivity(shootAndroid.class).setup().get();
        activity.nativeAndroid.callFromJs("exitApp", "");
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // Clearing the record makes the second check depend on the back key alone.
        ShadowProcess.clearKilledProcesses();
        activity = Robolectric.buildActivity(shootAndroid.class).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void qqGroupOpensTheGroupLink() {
        shootAndroid activity = Robolectric.buildActivity(shootAndroid.class).setup().get();
        activity.nativeAndroid.callFromJs("QQGroup", "");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        // The link parameters are URL-encoded, so the group key follows %26 and %3D in place of &
        // and =.
        assertTrue(intent.getDataString().endsWith("%26k%3DYOUR_QQ_GROUP_KEY"));
    }
}
