package com.syvetor.basis.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppContext;
import unnamed.ServiceRegistry;
import unnamed.WxApiListener;

/**
 * The screen WeChat returns to after a login or share: hands WeChat's answer to the registered
 * {@link WxApiListener} (the WeChat login/pay handler) with the kind of request the handler said is waiting
 * ({@code tempFrom}, set on the SDK's entry screen) and closes. The app's
 * {@code wxapi.WXEntryActivity} extends it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppContext.getSettings().resetAds(), false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (RuntimeException e) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxApiListener listener = ServiceRegistry.get(WxApiListener.class);
        if (listener != null) {
            listener.onWxResponse(com.talratra.guang.pack.activity.WXEntryActivity.tempFrom, resp);
        }
        finish();
    }
}
