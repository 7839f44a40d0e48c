/*
 * Looks up resource ids by name through the activity stored in appdata, so appdata.SetContext must
 * have run first; getIdentifier returns 0 for a name that does not exist.
 */
package com.umeng.commsdk.srtx.datas;

import android.app.Activity;

public class ResInfo {
    private static int GetResid(String name, String type) {
        Activity activity = appdata.getmainActivity();
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    public static int GetFsFreeMain() {
        return GetResid("ameng_fsfree_layout", "layout");
    }

    public static int GetFsFreeKeyid(int keyidx) {
        // keyidx 21 resolves the id named ameng_fsfree_key21.
        return GetResid("ameng_fsfree_key" + keyidx, "id");
    }
}
