/*
 * Checks the ad-free screen: its score texts, a video button that credits 10 points and closes the
 * screen, a second press inside the wait interval that only shows a countdown toast, and a close
 * button.
 */
package com.torvolio.fistfight2.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.umeng.commsdk.srtx.datas.ResInfo;
import com.umeng.commsdk.srtx.datas.appdata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FsFreeActivityTest {
    @Test
    public void adButtonPlaysTheAdOnceAndAsksToWaitWithinItsInterval() {
        // The main activity starts first so appdata holds an activity and the channel settings
        // before the ad-free screen reads them.
        Robolectric.buildActivity(shootAndroid.class).setup();
        FsFreeActivity screen = Robolectric.buildActivity(FsFreeActivity.class).setup().get();
        assertEquals("只要30积分,已积0积分", text(screen, 1));
        assertEquals("10积分", text(screen, 20));

        screen.findViewById(ResInfo.GetFsFreeKeyid(21)).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(10, appdata.GetFsTotalScore());

        screen = Robolectric.buildActivity(FsFreeActivity.class).setup().get();
        assertEquals("只要30积分,已积10积分", text(screen, 1));
        screen.findViewById(ResInfo.GetFsFreeKeyid(21)).performClick();
        assertFalse(screen.isFinishing());
        // Only the tens digit is fixed, since the remaining seconds depend on how long the steps
        // above took.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("请等待 8[0-9] 秒即可使用..."));
        assertEquals(10, appdata.GetFsTotalScore());

        // Reloading from SharedPreferences shows the 10 points were stored, not only held in
        // memory.
        appdata.LoadUserFsState();
        assertEquals(10, appdata.GetFsTotalScore());
        screen.findViewById(ResInfo.GetFsFreeKeyid(0)).performClick();
        assertTrue(screen.isFinishing());
    }

    private static String text(FsFreeActivity screen, int key) {
        return ((TextView) screen.findViewById(ResInfo.GetFsFreeKeyid(key))).getText().toString();
    }
}
