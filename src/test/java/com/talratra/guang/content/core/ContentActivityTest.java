package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.content.R;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdRequest2;
import unnamed.ServerRequest;

/**
 * The content page opened for a content id: it shows its title and its loading view and asks the content server
 * for the page's config. Its extras are read under one hidden (here empty) key, so the id is the title too; the
 * request stops at its hidden header name before it is sent (README), so the feed page is never shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        ComponentManager.Companion.getInstance().getAdService().init(RuntimeEnvironment.getApplication(), new AdRequest2()); // the SDK settings, as the app's start makes them
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsItsTitleAndLoadingAndRequestsTheConfigUntilTheHiddenHeader() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ContentActivity.class).putExtra("", "news-1");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, intent);
        try {
            controller.setup();
            fail("the config request was sent");
        } catch (IllegalArgumentException stop) {
            assertEquals(ServerRequest.class.getName(), findFrame(stop));
        }
        ContentActivity activity = controller.get();
        ViewGroup bar = activity.findViewById(R.id.content_sdk_content_layout_actionbar);
        assertEquals("news-1", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_sdk_content_layout_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content_sdk_content_layout_error).getVisibility());
        assertEquals(0, server.getRequestCount());
    }

    private static String findFrame(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().startsWith("unnamed.")) return frame.getClassName();
        }
        return null;
    }
}
