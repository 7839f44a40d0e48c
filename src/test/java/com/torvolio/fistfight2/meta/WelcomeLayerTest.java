/*
 * Follows the welcome layer over the game. On first start it shows the consent dialog, the cancel
 * tip and confirm. Confirm stores the consent flag, starts the SDK and sets the analytics channel
 * before the splash ad closes the layer. On later starts consent is skipped. A splash waits for
 * the SDK, while a channel without splash closes at its own deadline.
 */
package com.torvolio.fistfight2.meta;

import static com.torvolio.fistfight2.meta.Until.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commsdk.srtx.datas.appdata;
import com.welvolin.tools.ChannelSdk;
import com.welvolin.tools.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeLayerTest {
    @Test
    public void firstStartAsksConsentThenShowsTheSplashAndCloses() throws Exception {
        // Cleared so the later value can only come from start-up after consent.
        UMConfigure.channel = null;
        shootAndroid activity = Robolectric.buildActivity(shootAndroid.class).setup().get();
        ViewGroup root = activity.nativeAndroid.getRootFrameLayout();
        View privacy = root.findViewById(R.id.ameng_common_welcome_privacy);
        View tip = root.findViewById(R.id.ameng_common_welcome_privacy_tip);
        String welcome = ((TextView) root.findViewById(R.id.tv_author)).getText().toString();
        // The welcome text is the failure message, so a mismatch prints what was shown.
        assertTrue(welcome, welcome.contains("《健康游戏忠告》") && welcome.contains("著作权号2022SR0025593"));
        assertTrue(((TextView) root.findViewById(R.id.tv_content)).getText().toString().contains("2021"));
        assertEquals(View.VISIBLE, privacy.getVisibility());

        root.findViewById(R.id.btn_cancle).performClick();
        assertEquals(View.GONE, privacy.getVisibility());
        assertEquals(View.VISIBLE, tip.getVisibility());
        root.findViewById(R.id.btn_close).performClick();
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertEquals(View.GONE, tip.getVisibility());
        // Cancel and close only toggle the two views; neither records consent.
        assertFalse(SdkManager.PrivacyAgreed);

        root.findViewById(R.id.btn_confirm).performClick();
        assertEquals("1", ChannelSdk.getDBValue(activity, "privacyflag"));
        assertTrue(appdata.HaveAuthored);
        // until steps the main looper, so init work posted there can complete.
        until("SDK init", () -> SdkManager.SdkInitFinished);
        assertEquals("fistfight2_mmy", UMConfigure.channel);
        until("layer removed", () -> root.getChildCount() == 0);
        assertTrue(SdkManager.SplashOver);
        // showid=1 is the splash position; the trailing space keeps ids such as 10 or 11 from
        // matching.
        assertTrue(ShadowLog.getLogsForTag("appdata").stream().anyMatch(log -> log.msg.contains("FsPosState showid=1 ")));
    }

    @Test
    public void secondStartSkipsConsentAndClosesOnItsOwn() throws Exception {
        // Storing the flag before launch makes the activity treat consent as already given.
        ChannelSdk.setDBValue(RuntimeEnvironment.getApplication(), "privacyflag", "1");
        shootAndroid activity = Robolectric.buildActivity(shootAndroid.class).setup().get();
        ViewGroup root = activity.nativeAndroid.getRootFrameLayout();
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        assertTrue(SdkManager.PrivacyAgreed);
        until("layer removed", () -> root.getChildCount() == 0);
        assertTrue(SdkManager.SplashOver);
    }

    @Test
    public void splashWaitsForTheSdkWhileNoSplashClosesAtItsDeadline() throws Exception {
        ChannelSdk.setDBValue(RuntimeEnvironment.getApplication(), "privacyflag", "1");
        shootAndroid activity = Robolectric.buildActivity(shootAndroid.class).setup().get();
        ViewGroup root = activity.nativeAndroid.getRootFrameLayout();
        // After 1.5 s of wall time with the SDK not ready, the layer is still attached.
        Thread.sleep(1500);
        assertEquals(2, root.getChildCount());
        assertFalse(SdkManager.SdkInitFinished);

        appdata.LandSpashChannel = "vivo";
        ViewGroup other = new FrameLayout(activity);
        // A second layer built into a detached frame, after changing LandSpashChannel, follows the
        // no-splash path.
        new WelcomeLayer(activity, other);
        Thread.sleep(1500);
        until("no-splash layer removed", () -> other.getChildCount() == 0);
        // Closing without SdkInitFinished shows the no-splash path does not wait for the SDK.
        assertFalse(SdkManager.SdkInitFinished);
    }
}
