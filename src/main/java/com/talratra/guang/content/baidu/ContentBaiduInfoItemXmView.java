/*
 * List row that shows ad slots, keeping one AdContainer2 per StringHolder so a recycled row that
 * shows the same holder again reuses its container. showAd fetches or creates the container, makes
 * every other child invisible, then asks the container to show its ad or retry. release frees all
 * cached containers and sets the map to null, so it must be the last call on the view.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AdContainer2;
import unnamed.ContentInfo;
import unnamed.StringDecoder;
import unnamed.StringHolder;

/**
 * @name com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView
 */
public final class ContentBaiduInfoItemXmView extends RelativeLayout {
    /**
     * Keyed by the holder itself, so lookups depend on the holder's equals and hashCode; the map
     * is set to null by release.
     */
    private Map<ContentInfo, AdContainer2> itemViews = new HashMap<>();
    private ItemClickListener itemClickListener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAd(StringHolder ads) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null holder is ignored.
        if (ads == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239179804L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdContainer2 adView = itemViews.get(ads);
        if (adView == null) {
            adView = new AdContainer2(this, ads);
            // The listener is captured when the container is created, so setItemClickListener must
            // come before the first showAd for a holder; later calls do not reach containers that
            // already exist.
            adView.setListener(itemClickListener);
            itemViews.put(ads, adView);
        }
        //隐藏其他子view
        final View nextView = adView.getAdView();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // The ad's own view is skipped so it keeps its visibility; other children become
            // INVISIBLE, not GONE, so they still take up layout space.
            if (nextView == child || child == null) {
                continue;
            }
            // Visibility is only set when it changes, which avoids redundant calls.
            if (child.getVisibility() != View.INVISIBLE) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        adView.showAdOrRetry();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179804L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Affects only containers created after this call.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.itemClickListener = itemClickListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179804L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // The null check makes a second release a no-op; after release, showAd would fail on the
        // null map.
        if (itemViews != null) {
            final Set<ContentInfo> objects = itemViews.keySet();
            for (ContentInfo contentInfo : objects) {
                final AdContainer2 container = itemViews.get(contentInfo);
                if (container != null) {
                    container.release();
                }
            }
            itemViews.clear();
            itemViews = null;
        }
        itemClickListener = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179804L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the clicked ad holder; the fragment uses it to remove that holder from its list.
     */
    public interface ItemClickListener {
        void onItemClicked(ContentInfo info);
    }
}
