/*
 * Converts yyyyMMdd numbers and epoch seconds into elapsed days or seconds measured up to now.
 */
package com.umeng.commsdk.srtx.utils;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class Udate {
    //从日期(yyyyMMdd)到今天的天数, 日期未到时为负
    public static int BetweenTimeOfDD(int dateno) {
        // Starts at the first day of year dateno / 10000 and adds month - 1 months and day - 1
        // days, e.g. month 12 and day 31 add 11 months and 30 days.
        LocalDate date = LocalDate.of(dateno / 10000, 1, 1).plusMonths(dateno / 100 % 100 - 1).plusDays(dateno % 100 - 1);
        return (int) ChronoUnit.DAYS.between(date, LocalDate.now());
    }

    //从该秒(epoch)到现在的秒数
    public static int BetweenTimeOfMMSS(int seconds) {
        return (int) (System.currentTimeMillis() / 1000 - seconds);
    }
}
