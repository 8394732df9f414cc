package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ServiceRegistry;
import unnamed.WxApiListener;

/**
 * The screen WeChat returns to after a sign-in or payment: hands WeChat's answer to the WeChat
 * service with the kind of request that started it ({@link #tempFrom}), then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Which request (sign-in screen, payment) is waiting for WeChat's answer. */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WxApiListener listener = ServiceRegistry.get(WxApiListener.class);
        if (listener != null) {
            listener.onWxResponse(tempFrom, resp);
        }
    }
}
