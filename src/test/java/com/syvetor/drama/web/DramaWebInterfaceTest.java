package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.syvetor.drama.home.DramaHomeFragmentTest;

import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.DramaEvent;
import unnamed.DramaHistoryListener;
import unnamed.DramaItem;
import unnamed.DramaItemsHolder;
import unnamed.HeatTypeListener;
import unnamed.UserData;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The H5 pages' dramaHistory bridge call: the page gets at most the number of dramas it asked for, and the
 * app's own (ZP) dramas in the shape of the content SDK's dramas (gzdpDrama), with their title and cover.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaWebInterfaceTest {

    private static DramaItem zpDrama(String id, String name, String cover) {
        UserData.ConfigInfo.DramaItem zp = new UserData.ConfigInfo.DramaItem();
        zp.dramaId = id;
        zp.dramaName = name;
        zp.coverUrl = cover;
        DramaItem item = new DramaItem();
        item.dramaSourceType = 3;
        item.gzZpDrama = zp;
        return item;
    }

    private static CompletionHandler<String> page(List<String> answers) {
        return new CompletionHandler<String>() {
            @Override public void complete(String retValue) { answers.add(retValue); }
            @Override public void complete() { answers.add(null); }
            @Override public void setProgressData(String value) { }
        };
    }

    /** Hears the tab mask's events, as the main tab bar would. */
    public static class TabMask {
        final List<DramaEvent> heard = new ArrayList<>();

        @Subscribe
        public void onMask(DramaEvent event) {
            heard.add(event);
        }
    }

    /** controlMainTabMask (the mask by event, as the app's drama switch has it): the page's show goes out on the event bus. */
    @Test
    public void tabMaskGoesToTheTabBarAsAnEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabMask mask = new TabMask();
        EventBus.getDefault().register(mask);
        DramaWebInterface bridge = new DramaWebInterface();
        bridge.onCreate(new DWebView(activity), null);
        bridge.controlMainTabMask(new JSONObject());
        DramaHomeFragmentTest.idleUntil(() -> !mask.heard.isEmpty());
        assertTrue(mask.heard.get(0).show); // the show type is named by a hidden (here empty) string
        EventBus.getDefault().unregister(mask);
    }

    /** isMemberUser: answers whether the home data DataCenter holds from the drama server names a membership. */
    @Test
    public void memberUserAnswersFromTheHomeData() throws Exception {
        MockWebServer server = new MockWebServer();
        DramaHomeFragmentTest.arrange(server, "{\"\":\"{\\\"configInfo\\\":{},\\\"memberInfo\\\":{}}\"}");
        try {
            List<String> answers = new ArrayList<>();
            new DramaWebInterface().isMemberUser(new JSONObject(), page(answers));
            DramaHomeFragmentTest.idleUntil(() -> !answers.isEmpty());
            assertEquals("true", answers.get(0));
        } finally {
            DramaHomeFragmentTest.restore(server);
        }
    }

    @Test
    public void historyAnswersAtMostTheAskedNumberWithOwnDramasInTheSdkShape() {
        List<String> answers = new ArrayList<>();
        CompletionHandler<String> page = new CompletionHandler<String>() {
            @Override public void complete(String retValue) { answers.add(retValue); }
            @Override public void complete() { answers.add(null); }
            @Override public void setProgressData(String value) { }
        };
        List<DramaItem> history = new ArrayList<>();
        history.add(zpDrama("zp-1", "First", "https://cdn.example/1.png"));
        history.add(zpDrama("zp-2", "Second", "https://cdn.example/2.png"));

        new DramaHistoryListener(1, page).invoke(history);

        assertEquals(1, answers.size());
        JSONArray dramas = JSON.parseArray(answers.get(0));
        assertEquals(1, dramas.size());
        assertEquals("https://cdn.example/1.png", dramas.getJSONObject(0).getJSONObject("gzdpDrama").getString("coverImage"));
        assertEquals("First", dramas.getJSONObject(0).getJSONObject("gzdpDrama").getString("title"));
    }

    /** The heat-type lists: a group within the asked number also gets its own dramas in the SDK shape. */
    @Test
    public void heatTypeGroupWithinTheAskedNumberHasOwnDramasInTheSdkShape() {
        List<String> answers = new ArrayList<>();
        DramaItemsHolder group = new DramaItemsHolder();
        group.dramaItems.add(zpDrama("zp-1", "First", "https://cdn.example/1.png"));

        new HeatTypeListener(10, page(answers)).invoke(java.util.Collections.singletonList(group));

        assertEquals("First", JSON.parseArray(answers.get(0)).getJSONObject(0).getJSONArray("dramaItems")
                .getJSONObject(0).getJSONObject("gzdpDrama").getString("title"));
    }
}
