/*
 * String emptiness, percentage chance and typed JSON reads with defaults.
 */
package com.umeng.commsdk.srtx.utils;

import java.util.Random;

import org.json.JSONObject;

public class Ustr {
    private static final Random random = new Random();

    public static boolean IsEmpty(String str) {
        return str == null || str.length() == 0;
    }

    //按百分比概率返回true
    public static boolean GetInRandom(int percent) {
        // nextInt(100) yields 0..99, so percent 30 is true for 30 of the 100 values; 0 or less
        // never passes and 100 or more always does.
        return random.nextInt(100) < percent;
    }

    //type: 0 int, 1 String, 其他 boolean
    public static Object GetJsonValue(JSONObject json, String key, Object defvalue, int type) {
        // A missing key returns defvalue unchanged, so callers keep their old value.
        if (json == null || !json.has(key)) return defvalue;
        // defvalue must box to the type the code selects, Integer for 0, String for 1, Boolean
        // otherwise, or the cast throws.
        if (type == 0) return json.optInt(key, (Integer) defvalue);
        if (type == 1) return json.optString(key, (String) defvalue);
        return json.optBoolean(key, (Boolean) defvalue);
    }
}
