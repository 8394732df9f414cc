/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), which no registry serves. It stands for
 * its maker's content service: plain classes with the members the app calls; requests answer through the
 * callers' callbacks, widgets are plain views that play what the caller hands them; it invents no dramas.
 */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPNewsListener {
    public boolean onDPNewsClickShare(Map<String, Object> params) {
        return false;
    }

    public void onDPNewsDetailEnter(Map<String, Object> params) {
    }

    public void onDPNewsDetailExit(Map<String, Object> params) {
    }

    public void onDPNewsDetailExitOnce(Map<String, Object> params) {
    }

    public void onDPNewsDetailLoad() {
    }

    public void onDPNewsFavor(Map<String, Object> params, IDPNativeData nativeData) {
    }

    public List<Long> onDPNewsFilter(List<Map<String, Object>> newsList) {
        return null;
    }

    public void onDPNewsItemClick(Map<String, Object> params) {
    }

    public void onDPNewsLike(Map<String, Object> params, IDPNativeData nativeData) {
    }

    public void onDPNewsOtherA(Map<String, Object> params) {
    }

    public void onDPNewsOtherB(Map<String, Object> params) {
    }

    public void onDPNewsOtherC(Map<String, Object> params) {
    }

    public void onDPNewsOtherD(Map<String, Object> params) {
    }

    public void onDPNewsOtherE(Map<String, Object> params) {
    }

    public void onDPNewsScrollTop(Map<String, Object> params) {
    }

    public void onDPNewsVideoDetailOrientation(Map<String, Object> params) {
    }

    public void onDPRefreshStart() {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPRelatedNewsClick(Map<String, Object> params) {
    }

    public View onDPStickView(Context context, ViewGroup parent) {
        return null;
    }

    public void onDPVideoContinue(Map<String, Object> params) {
    }

    public void onDPVideoOver(Map<String, Object> params) {
    }

    public void onDPVideoPause(Map<String, Object> params) {
    }

    public void onDPVideoPlay(Map<String, Object> params) {
    }
}
