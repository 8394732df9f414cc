package com.talratra.guang.content.baidu;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvetor.drama.ShadowHiddenColor;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ContentCallback;
import unnamed.ContentItem;
import unnamed.ContentSource;
import unnamed.ContentWrapper;
import unnamed.StringDecoder;

/**
 * The Baidu news feed (the page ContentActivity shows for a Baidu info config): shows the items its loader hands it
 * and, once the list rests at its end, asks the loader for more and shows them too. The config reaches the page
 * over the content server, whose request stops at its hidden header name, and the Baidu SDK stand-in has no news:
 * here the page gets its loader from the test, through the callback the Baidu module calls (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class ContentBaiduInfoFragmentTest {

    private static ContentItem news(String title) {
        return item(title, null);
    }

    private static ContentItem item(String title, InfoType infoType) {
        return (ContentItem) Proxy.newProxyInstance(ContentItem.class.getClassLoader(), new Class<?>[]{ContentItem.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getTitle")) return title;
                    if (method.getName().equals("getInfoType")) return infoType;
                    if (method.getName().equals("getUpdateTime")) return "2024-05-01";
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    return null;
                });
    }

    /** The loader: hands one news item per request. */
    private static final class PageLoader implements ContentSource {
        final List<String> requests = new ArrayList<>();

        @Override public void loadContent(String channel, ContentCallback listener) {
            requests.add(channel);
            listener.onLoadedContent(channel, Collections.singletonList(news("News " + requests.size())));
        }
        @Override public Fragment createFragment(String contentLabel) { return null; }
        @Override public ContentType getType() { return ContentType.UNKNOWN; }
        @Override public void onDestroy() { }
    }

    @Test
    public void showsTheLoadedNewsAndLoadsMoreAtTheEndOfTheList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the news item view asks for the layout inflater under a hidden (here empty) name
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService("", LayoutInflater.from(activity));
        ContentBaiduInfoFragment feed = new ContentBaiduInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), new ContentConfig());
        feed.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();

        PageLoader loader = new PageLoader();
        feed.onLoaded(loader, Collections.singletonList("1022"));
        ContentBaiduInfoLoadView loadView = feed.requireView().findViewById(R.id.content_sdk_content_layout);
        ListView list = loadView.getListView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        assertEquals(1, loader.requests.size());
        assertEquals(2, list.getCount()); // the news item and the footer

        loadView.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, loader.requests.size());
        assertEquals("1022", loader.requests.get(1));
        assertEquals(3, list.getCount());
    }

    /** An item view the list recycles from an ad to a news item: tapping the news item's time opens nothing. */
    @Test
    public void aRecycledAdViewsTimeTextOpensNothingForNews() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService("", LayoutInflater.from(activity));
        ContentBaiduInfoAdapter adapter = new ContentBaiduInfoAdapter();
        adapter.setData(java.util.Arrays.asList(new ContentWrapper(item("Ad", InfoType.Ad)),
                new ContentWrapper(item("News", InfoType.INFO))));
        android.widget.FrameLayout parent = new android.widget.FrameLayout(activity);
        android.view.View view = adapter.getView(1, adapter.getView(0, null, parent), parent);
        view.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2).performClick();
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
