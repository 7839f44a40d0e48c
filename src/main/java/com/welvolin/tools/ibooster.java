/*
 * Gives ad views a parent: the main activity's content frame, whatever serial ids are passed.
 */
package com.welvolin.tools;

import android.view.ViewGroup;

import com.umeng.commsdk.srtx.datas.appdata;

public class ibooster {
    //广告的父容器: 主界面的内容区
    public static ViewGroup GetFatherVg(int groupserialid, int serialid) {
        return appdata.getmainActivity().findViewById(android.R.id.content);
    }
}
