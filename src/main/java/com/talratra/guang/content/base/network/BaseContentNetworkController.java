/*
 * Base for network clients on BaseApiClient2 that tie their own teardown to the host screen's
 * lifecycle. The constructor finds an Activity from the context and, if it is a ComponentActivity,
 * registers this object as a lifecycle observer. An ON_DESTROY event then calls destroy(), which
 * unregisters the observer and then delegates to the superclass. Subclasses create requests with
 * newContentRequest() and attach response parsers with parse().
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.BaseApiClient2;
import unnamed.DataRequest;
import unnamed.ResponseParser;
import unnamed.RequestBuilder2;
import unnamed.StringDecoder;

/**
 * 内容网络请求的控制类
 */
public abstract class BaseContentNetworkController extends BaseApiClient2 implements LifecycleEventObserver {

    /**
     * Holds the lifecycle being observed. It stays null when the context does not lead to a
     * ComponentActivity, and destroy() clears it.
     */
    private Lifecycle mLifecycle;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public BaseContentNetworkController(Context context) {
        super(context);
        // If the resolved activity is null or not a ComponentActivity, instanceof fails and
        // nothing is registered. Teardown then depends on an explicit destroy() call.
        Activity activity = ActivityHelper.getActivity(context);
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The null check means only the first destroy() removes the observer; a later call,
        // whether from ON_DESTROY or made by hand, skips the removal.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        // Runs after the observer is removed, so no further lifecycle events reach this object
        // while the superclass tears down.
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建一个用于网络请求的构造
     *
     * @return 一个网络请求的构造者
     */
    public RequestBuilder2 newContentRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call returns a new builder made from the superclass's mContext. Callers chain
        // options onto it and call build().
        RequestBuilder2 builder = RequestBuilder2.create(mContext);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only ON_DESTROY has an effect; events such as ON_PAUSE or ON_STOP pass through
        // untouched.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 给网络请求创建数据返回的解析方法
     *
     * @param request 数据请求
     * @param parser  数据的解析方法
     */
    public <T> void parse(DataRequest<T> request, ResponseParser<T, JSONObject> parser) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only attaches the parser; the request is not sent here.
        request.setResponseParser(parser);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239185346L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
