/*
 * Ad-display callbacks: onBegin and onShow are optional no-ops, while every subclass must handle
 * the three outcomes.
 */
package com.umeng.commsdk.srtx.inter;

public abstract class CBLisenter {
    public void onBegin() {
    }

    public void onShow() {
    }

    public abstract void onError();

    public abstract void onUnComplete();

    public abstract void onComplete();
}
