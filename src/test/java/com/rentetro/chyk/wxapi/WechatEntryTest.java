package com.rentetro.chyk.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdRequest2;
import unnamed.LoginCallback2;
import unnamed.PayResultCallback;
import unnamed.WxAuthPayHandler;

/**
 * WeChat's answers, delivered to the app's two wxapi screens, reach the WeChat login and pay handler. (The
 * served SDK's classes carry no stack map frames, which this JVM asks for: they run under Robolectric's
 * instrumentation, which writes them, as Umeng's do.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WechatEntryTest {

    private final List<String> heard = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** What WeChat sends back: the SDK's message channel to the screen, with the token handleIntent checks. */
    private Intent fromWechat(Class<? extends Activity> screen, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    private final int startFrom = WXPayEntryActivity.tempFrom;

    @After
    public void tearDown() {
        WXPayEntryActivity.tempFrom = startFrom;
        WxAuthPayHandler.getInstance().setPayCallback(null);
        shadowOf(app.getPackageManager()).removePackage("");
    }

    @Test
    public void loginAndPayAnswersReachTheirHandlers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the ad SDK's start keeps the settings the screens read the WeChat app id from
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2());
        // the handler looks WeChat up under its hidden (here empty) package name
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        WxAuthPayHandler.getInstance().requestLogin(activity, 2, new LoginCallback2() {
            @Override
            public void onResp(BaseResp resp) {
                heard.add("login " + ((SendAuth.Resp) resp).code);
            }
        });
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "code-1";
        Robolectric.buildActivity(WXEntryActivity.class, fromWechat(WXEntryActivity.class, login)).create();

        WxAuthPayHandler.getInstance().setPayCallback(new PayResultCallback() {
            @Override
            public void onSuccess() {
                heard.add("paid");
            }

            @Override
            public void onFailure(int code, String message) {
                heard.add("pay " + code);
            }
        });
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat(WXPayEntryActivity.class, pay)).create();

        assertEquals(List.of("login code-1", "pay 1"), heard);
    }
}
