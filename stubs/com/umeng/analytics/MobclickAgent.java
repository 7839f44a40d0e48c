// Stand-in for Umeng's page statistics (an analytics service, not served here): it keeps what it is
// told and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { LEGACY_MANUAL }

    public static PageMode pageMode = null;
    public static Context resumedContext = null;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        resumedContext = context;
    }

    public static void onPause(Context context) {
        resumedContext = null;
    }
}
