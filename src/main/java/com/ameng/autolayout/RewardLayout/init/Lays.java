/*
 * Registers billing points in one static map keyed by the decimal string of their id. Each Add
 * method stores the same four-slot array {name, description, amount, repeat type}. The third slot
 * holds a price, an interval or a view count, depending on which method stored it, and
 * GetRewardcodeInfo hands the array back.
 */
package com.ameng.autolayout.RewardLayout.init;

import java.util.HashMap;
import java.util.Map;

public class Lays {
    //计费点: id -> {名称, 描述, 价格/间隔时间/需看次数, 重复类型}
    private static final Map<String, Object[]> Rewardcodes = new HashMap<>();

    /**
     * A second registration with the same id replaces the first, whichever Add method made it.
     */
    public static void AddCashRewardcodeInfo(int id, String payname, String paydetail, int price, int repeattype) {
        Rewardcodes.put(String.valueOf(id), new Object[]{payname, paydetail, price, repeattype});
    }

    public static void AddFreeRewardcodeInfo(int id, String payname, String paydetail, int intervaltime, int repeattype) {
        Rewardcodes.put(String.valueOf(id), new Object[]{payname, paydetail, intervaltime, repeattype});
    }

    public static void AddVideoRewardcodeInfo(int id, String payname, String paydetail, int needpaycount, int repeattype) {
        Rewardcodes.put(String.valueOf(id), new Object[]{payname, paydetail, needpaycount, repeattype});
    }

    /**
     * Lookup needs the string form of the id, e.g. id 7 is found with "7"; an unregistered code
     * gives null.
     */
    public static Object[] GetRewardcodeInfo(String rewardcode) {
        return Rewardcodes.get(rewardcode);
    }
}
