/*
 * Checks the state after a plain start of the main activity: reset globals, channel settings from
 * the config asset, the default ad positions, the game URL, the exact set of script calls and the
 * layered root view. It then checks the day counting in Udate and the expiry test.
 */
package com.torvolio.fistfight2.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.utils.Udate;
import com.welvolin.tools.SdkManager;

import java.time.LocalDate;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startRunsTheGameUnderTheWelcomeLayer() {
        // Preset to 5 so the later -1 proves start-up resets it.
        SdkManager.EgretRunningGroupserialid = 5;
        shootAndroid activity = Robolectric.buildActivity(shootAndroid.class).setup().get();

        assertEquals(-1, SdkManager.EgretRunningGroupserialid);
        // The channel id and the threshold of 30 are the values the config asset supplies.
        assertEquals("mmy", appdata.getchannelid());
        assertEquals(30, appdata.FsScoreOfNoShow);
        assertEquals(0, appdata.GetFsType(1));
        assertEquals(1, appdata.GetFsType(2));
        assertEquals(2, appdata.GetFsType(999));
        assertEquals("http://tool.egret-labs.org/Weiduan/game/index.html", activity.nativeAndroid.url);
        assertEquals(Set.of("callInsert1", "exitApp", "QQGroup", "receive", "send", "close", "hair", "callVideo",
                        "callInsert", "bannerShow", "bannerHide", "moreGame", "showInsert", "showInsertForce"),
                activity.nativeAndroid.interfaces.keySet());
        ViewGroup root = activity.nativeAndroid.getRootFrameLayout();
        // The game's root frame is the first child of the content view.
        assertSame(root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(2, root.getChildCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_author).getVisibility());
        assertEquals(2, SdkManager.WelcomeState);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void daysAndExpiryCountFromToday() {
        LocalDate today = LocalDate.now();
        assertEquals(0, Udate.BetweenTimeOfDD(dateno(today)));
        assertEquals(1, Udate.BetweenTimeOfDD(dateno(today.minusDays(1))));
        assertEquals(-1, Udate.BetweenTimeOfDD(dateno(today.plusDays(1))));
        // 400 days crosses a year and several month ends, exercising the month and day arithmetic.
        assertEquals(400, Udate.BetweenTimeOfDD(dateno(today.minusDays(400))));
        assertEquals(today.isAfter(LocalDate.of(2027, 12, 31)), SdkManager.GameIsExpire());
    }

    private static int dateno(LocalDate date) {
        // Encodes a date as yyyyMMdd: year times 10000 plus month times 100 plus day.
        return date.getYear() * 10000 + date.getMonthValue() * 100 + date.getDayOfMonth();
    }
}
