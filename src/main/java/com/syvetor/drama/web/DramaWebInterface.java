/*
 * Bridges JavaScript in a DWebView to native screen actions and drama data queries. The one-way
 * methods read a JSON argument, then change the UI on the main thread or post EventBus events. The
 * query methods pass a CompletionHandler into a DataCenter request and answer it with a JSON
 * string. The static handle methods trim and enrich the returned drama lists before completing
 * that handler; they take the same limit and handler that the matching listeners are built with.
 * onCreate must run first, because until then the tab-mask and touch-area methods skip their work.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.BalanceEvent;
import unnamed.CoinEvent;
import unnamed.DramaEvent;
import unnamed.DramaHistoryListener;
import unnamed.DramaItem;
import unnamed.DramaItemsHolder;
import unnamed.FirstHeatTypeListener;
import unnamed.ie0;
import unnamed.HeatTypeListener;
import unnamed.JsBridgePlugin;
import unnamed.JsInjectContainer;
import unnamed.StringDecoder;
import kotlin.Unit;
import unnamed.UnlockEvent;
import unnamed.DisableTouchAreaReceiver;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Keep stops code shrinking from removing this class and its bridge methods, which are reached
 * only by name from JavaScript.
 */
@Keep
public class DramaWebInterface implements JsBridgePlugin {

    /**
     * Set in onCreate; controlMainTabMask returns at once while it is null.
     */
    private DWebView dWebView;
    /**
     * Set in onCreate; touch areas reach it only if it also implements DisableTouchAreaReceiver.
     */
    private JsInjectContainer injectJSContainer;

    @JavascriptInterface
    public void controlMainTabMask(JSONObject _obj) {
        // A missing argument or a web view not yet attached ends the call silently.
        if(_obj == null || dWebView == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String param = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(_obj.toString());

        // The whole body runs on the UI thread because the bridge calls this method off it and
        // getOriginalUrl must be read on the UI thread.
        ThreadUtils.runOnUiThread(() -> {
            // The URL is read before the delay, so the event carries the page that made the
            // request even if navigation happens later.
            String currentUrl = dWebView.getOriginalUrl();
            String showType = _obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String packageName = _obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The delay defaults to 0 and the animation duration to 250, so a caller that sends
            // only the show type gets an immediate change with a 250 ms animation.
            long delayTime = _obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            long animationDuration = _obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250);
            // The config picks the mode: listeners get a DramaEvent, or this method colours the
            // navigation bar of the top activity itself.
            if (ComponentManager.INSTANCE.getProvider().getConfig().isTabMaskByEvent()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // One show type posts a DramaEvent with visible true and another posts it with
                    // false; any other value does nothing.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(showType)) {
                        EventBus.getDefault().post(new DramaEvent(true, packageName, animationDuration, currentUrl));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(showType)) {
                        EventBus.getDefault().post(new DramaEvent(false, packageName, animationDuration, currentUrl));
                    }

                }, delayTime);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // No activity may be in front once the delay has passed, and then nothing is
                    // coloured.
                    if (topActivity == null) {
                        return;
                    }
                    // One show type sets the navigation bar black and the other sets it white;
                    // unmatched values leave it unchanged.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(showType)) {
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(showType)) {
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_ffffff));
                    }

                }, delayTime);

            }

        });
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject _obj, final CompletionHandler _handler) {
        // Unlike the one-way methods, this has no null check on its argument. The limit defaults
        // to 10 and the retrieve-all flag to true.
        int historyCount = _obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean retrieveAllHistory = _obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        // Retrieve-all passes Long.MAX_VALUE to the request, and otherwise 30000L. The listener
        // keeps the limit and handler for the reply.
        DataCenter.Companion.getInstance().requestDramaListHistory(retrieveAllHistory ? Long.MAX_VALUE : 30000L, new DramaHistoryListener(historyCount, _handler));
    }

    /**
     * Returns null as the Kotlin Unit value so it can serve as the body of a Kotlin-style
     * callback.
     */
    public static Unit handleDramaHistory(int limit, CompletionHandler _handler, List<DramaItem> dramaItems) {
        List<DramaItem> dramaList = new ArrayList<>();
        // Takes at most the first limit items. For example, 15 items with limit 10 give 10, and 4
        // items give all 4.
        if (dramaItems.size() > limit) {
            dramaList.addAll(dramaItems.subList(0, limit));
        } else {
            dramaList.addAll(dramaItems);
        }
        // The new list holds the same item objects, so setting gzdpDrama here also changes the
        // items in the caller's list.
        for (DramaItem dramaItem : dramaList) {
            if (DramaUtil.INSTANCE.containsMarker(dramaItem.getDramaId())) {
                dramaItem.gzdpDrama = dramaItem.gzZpDrama.toDramaInfo();
            }
        }
        // The handler gets the trimmed and enriched list as one JSON array string.
        _handler.complete(JSON.toJSONString(dramaList));
        return null;
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject _obj, final CompletionHandler _handler) {
        int historyCount = _obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean retrieveAllHistory = _obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(retrieveAllHistory ? Long.MAX_VALUE : 30000L, new FirstHeatTypeListener(historyCount, _handler));
    }

    /**
     * The limit applies to each holder separately, so three holders with limit 10 may return up to
     * 30 items.
     */
    public static Unit handleFirstHeatTypeList(int limit, CompletionHandler _handler, List<DramaItemsHolder> dramaItemHolders) {
        for (DramaItemsHolder dramaItemHolder : dramaItemHolders) {
            // The holder's list is replaced in place by a subList view, which changes the caller's
            // holders too.
            if (dramaItemHolder.dramaItems.size() > limit) {
                dramaItemHolder.dramaItems = dramaItemHolder.dramaItems.subList(0, limit);
            }
            for (DramaItem dramaItem : dramaItemHolder.dramaItems) {
                if (DramaUtil.INSTANCE.containsMarker(dramaItem.getDramaId())) {
                    dramaItem.gzdpDrama = dramaItem.gzZpDrama.toDramaInfo();
                }
            }
        }
        // The whole holder list is serialized, including holders whose lists were already short
        // enough.
        _handler.complete(JSON.toJSONString(dramaItemHolders));
        return null;
    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject _obj, final CompletionHandler _handler) {
        int historyCount = _obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean retrieveAllHistory = _obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(retrieveAllHistory ? Long.MAX_VALUE : 30000L, new HeatTypeListener(historyCount, _handler));
    }

    /**
     * Follows the same steps as handleFirstHeatTypeList but serves the heat-type request.
     */
    public static Unit handleHeatTypeList(int limit, CompletionHandler _handler, List<DramaItemsHolder> dramaItemHolders) {
        for (DramaItemsHolder dramaItemHolder : dramaItemHolders) {
            if (dramaItemHolder.dramaItems.size() > limit) {
                dramaItemHolder.dramaItems = dramaItemHolder.dramaItems.subList(0, limit);
            }
            for (DramaItem dramaItem : dramaItemHolder.dramaItems) {
                if (DramaUtil.INSTANCE.containsMarker(dramaItem.getDramaId())) {
                    dramaItem.gzdpDrama = dramaItem.gzZpDrama.toDramaInfo();
                }
            }
        }
        _handler.complete(JSON.toJSONString(dramaItemHolders));
        return null;
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject _obj) {
        // A missing argument is ignored, but an attached container is not required before parsing.
        if(_obj == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String param = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(_obj.toString());

        String jsonString = _obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The field holds a JSON array in text form, which is parsed into beans here, off the UI
        // thread.
        List<DisableTouchAreaBean> list = JSON.parseArray(jsonString, DisableTouchAreaBean.class);
        // The areas are applied on the UI thread, and only when the attached container can receive
        // them; otherwise the parsed list is dropped.
        ThreadUtils.runOnUiThread(() -> {
            JsInjectContainer container = injectJSContainer;
            if (container instanceof DisableTouchAreaReceiver) {
                ((DisableTouchAreaReceiver) container).setDisableTouchAreas(list);
            }
        });
    }

    @JavascriptInterface
    public void floatWindowStateChange(JSONObject _obj) {
        if(_obj == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String param = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(_obj.toString());

        String state = _obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or missing state stops the whole method, so no event is posted.
        if (!TextUtils.isEmpty(state)) {
            // Every non-empty state goes to the shared web view first; the checks below only add
            // events for certain values.
            DramaCommonWebView.Companion.getInstance().handleFloatWindowState(state);

            // Two different states each request a balance refresh through a BalanceEvent.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new BalanceEvent());

            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new CoinEvent());
            }

            // This state posts an unlock event and then closes the play activity, found by its
            // simple class name.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new UnlockEvent());
                DramaCommonWebView.Companion.getInstance().finishActivity(DramaPlayActivity.class.getSimpleName());
            }

        }

    }

    @JavascriptInterface
    public void isMemberUser(JSONObject _obj, final CompletionHandler handler) {

        // The argument is ignored; the DataCenter callback completes the handler with the boolean
        // as JSON, such as true.
        DataCenter.Companion.getInstance().isMemberUser(new ie0<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject _obj, final CompletionHandler handler) {

        // Like isMemberUser, but answers from checkMemberUser instead.
        DataCenter.Companion.getInstance().checkMemberUser(new ie0<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }


    /**
     * Stores the web view and container that controlMainTabMask and videoDisableTouchArea depend
     * on.
     */
    @Override
    public void onCreate(DWebView dWebView, JsInjectContainer _injectJSBContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = _injectJSBContainer;
    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

}
