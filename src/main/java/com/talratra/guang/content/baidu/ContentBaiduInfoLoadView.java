/*
 * Builds a pull-to-refresh list with a load-more footer entirely in code: a SwipeRefreshLayout
 * wraps a ListView, and the list's footer FrameLayout holds a spinner row and a tip row. A
 * swipe-down gesture is passed to LoadListener.onRefresh. Scroll callbacks record the last visible
 * position, and when the list comes to rest on its final item, onScrollStateChanged sets
 * loadingMore, shows the spinner and calls onLoadMore. The host then calls finishLoading or
 * updateFooter to stop the indicators, and updateFooter shows the tip row instead if a load was
 * still pending.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.TimedFloatConverter;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {
   private SwipeRefreshLayout refreshLayout;
   private ListView listView;
   private ViewGroup footerLayout;
   /**
    * Blocks a second load-more while one is pending; onScrollStateChanged sets it, and
    * finishLoading and updateFooter clear it.
    */
   private boolean loadingMore = false;
   /**
    * Both rows live in footerLayout and start GONE; onScrollStateChanged and updateFooter each
    * make one visible and hide the other.
    */
   private View loadingLayout, tipLayout;
   /**
    * Written by onScroll and compared in onScrollStateChanged; both start at 0, so an idle state
    * before any onScroll call also counts as being at the end.
    */
   private int lastVisibleItem, totalItemCount;
   private LoadListener loadListener;

   public ContentBaiduInfoLoadView(Context context) {
      super(context);

      initView(context);
   }

   /**
    * Static accessor the tip row's click listener uses to reach listView; it returns the same
    * field as the instance getListView.
    */
   public static ListView getListView(ContentBaiduInfoLoadView view) {
      long tm = System.currentTimeMillis();
      ListView g = view.listView;
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return g;
   }

   /**
    * Every constructor calls this once; it creates all child views and wires the listeners, and
    * every other method relies on the fields it assigns.
    */
   private void initView(Context context) {
      long tm = System.currentTimeMillis();
      LinearLayout loadingLayout = new LinearLayout(context);
      ProgressBar progressBar = new ProgressBar(context);
      TextView loadingText = new TextView(context);
      TextView tipText = new TextView(context);

      LinearLayout tipLayout = new LinearLayout(context);

      refreshLayout = new SwipeRefreshLayout(context);
      listView = new ListView(context);
      footerLayout = new FrameLayout(context);

      this.loadingLayout = loadingLayout;
      this.tipLayout = tipLayout;

      int gray = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
      loadingText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      loadingText.setTextColor(gray);
      loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

      tipText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      tipText.setTextColor(gray);
      tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

      loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
      loadingLayout.setGravity(Gravity.CENTER);
      loadingLayout.setVisibility(View.GONE);

      tipLayout.setOrientation(HORIZONTAL);
      tipLayout.setGravity(Gravity.CENTER);
      tipLayout.setVisibility(View.GONE);

      LayoutParams loadingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      LinearLayout.LayoutParams loadingProgressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      LinearLayout.LayoutParams loadingTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      LinearLayout.LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      FrameLayout.LayoutParams footerParams2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

      // The 6dp margin, converted to pixels, goes only onto the tip text's params; the spinner and
      // the loading text use plain wrap_content params.
      int padding = TimedFloatConverter.dpToPx(6.0F);
      loadingTextParams.setMargins(padding, padding, padding, padding);

      loadingLayout.addView(progressBar, loadingParams);
      loadingLayout.addView(loadingText, loadingProgressParams);
      tipLayout.addView(tipText, loadingTextParams);
      // Both rows share one FrameLayout cell, and the loading row is added last so it draws on
      // top; with both GONE, the wrap_content footer has no height.
      footerLayout.addView(tipLayout, footerParams2);
      footerLayout.addView(loadingLayout, footerParams);
      // The footer is attached during construction, so it is in place before a caller can give the
      // list an adapter; ListView then counts it in totalItemCount.
      listView.addFooterView(footerLayout);
      refreshLayout.addView(listView, listParams);
      addView(refreshLayout, refreshParams);

      refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public void onRefresh() {
            long tm = System.currentTimeMillis();
            // The listener is read when the refresh fires, so one set after construction is still
            // used; with none set, the spinner keeps running until setRefreshing(false) or
            // finishLoading.
            if (getLoadListener(ContentBaiduInfoLoadView.this) != null) {
               getLoadListener(ContentBaiduInfoLoadView.this).onRefresh();
            }
            long size = System.currentTimeMillis() - tm;
            if (size > 1715239179804L) {
               System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      });
      listView.setOnScrollListener(this);

      tipLayout.setOnClickListener(new OnClickListener() {
         @Override
         @SensorsDataInstrumented
         public void onClick(View v) {
            long tm = System.currentTimeMillis();
            // Replays an idle scroll state so the end-of-list check runs again on a tap; it starts
            // a load only if the recorded last position still equals the item count and no load is
            // pending.
            onScrollStateChanged(getListView(ContentBaiduInfoLoadView.this), OnScrollListener.SCROLL_STATE_IDLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            long size = System.currentTimeMillis() - tm;
            if (size > 1715239179804L) {
               System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      });
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static LoadListener getLoadListener(ContentBaiduInfoLoadView view) {
      long tm = System.currentTimeMillis();
      LoadListener g = view.loadListener;
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return g;
   }

   public void setRefreshing(boolean refreshing) {
      long tm = System.currentTimeMillis();
      refreshLayout.setRefreshing(refreshing);
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public boolean isRefreshing() {
      long tm = System.currentTimeMillis();
      boolean g = refreshLayout.isRefreshing();
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return g;
   }

   /**
    * Resets every load indicator at once: it stops the swipe spinner, clears loadingMore so the
    * next idle stop at the end can load again, and hides the whole footer.
    */
   public void finishLoading() {
      long tm = System.currentTimeMillis();
      setRefreshing(false);
      loadingMore = false;
      footerLayout.setVisibility(GONE);
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setRefreshEnabled(boolean enabled) {
      long tm = System.currentTimeMillis();
      refreshLayout.setEnabled(enabled);
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public ListView getListView() {
      long tm = System.currentTimeMillis();
      ListView g = this.listView;
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return g;
   }

   public void setLoadListener(LoadListener loadListener) {
      long tm = System.currentTimeMillis();
      this.loadListener = loadListener;
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * If loadingMore is still set, the load ended without finishLoading, so the footer stays and
    * the tip row replaces the spinner. Otherwise the footer is hidden and the refresh spinner
    * stops. Either way loadingMore ends false, so a tap on the tip or a new stop at the end can
    * start another load.
    */
   public void updateFooter() {
      long tm = System.currentTimeMillis();
      if (loadingMore) {
         footerLayout.setVisibility(VISIBLE);
         tipLayout.setVisibility(VISIBLE);
         loadingLayout.setVisibility(GONE);
      } else {
         footerLayout.setVisibility(GONE);
         setRefreshing(false);
      }
      loadingMore = false;
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      long tm = System.currentTimeMillis();
      // This is the exclusive end of the visible range: for example, first 8 with 3 visible gives
      // 11, which equals a total of 11 once the last row, possibly the footer, is on screen.
      this.lastVisibleItem = firstVisibleItem + visibleItemCount;
      this.totalItemCount = totalItemCount;
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      long tm = System.currentTimeMillis();
      // Start loading more once the list rests at its last item
      if ((totalItemCount == lastVisibleItem) && (scrollState == OnScrollListener.SCROLL_STATE_IDLE) && (loadListener != null) && !loadingMore) {
         // All four conditions must hold; the loadingMore check keeps repeated idle events at the
         // bottom from calling onLoadMore again before the host finishes.
         loadingMore = true;
         footerLayout.setVisibility(VISIBLE);
         loadingLayout.setVisibility(VISIBLE);
         tipLayout.setVisibility(GONE);
         // The footer already shows the spinner when the listener is called, so a callback that
         // synchronously calls finishLoading or updateFooter sees loadingMore already set.
         loadListener.onLoadMore();
      }
      long size = System.currentTimeMillis() - tm;
      if (size > 1715239179805L) {
         System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * The host implements this; onRefresh comes from the swipe gesture and onLoadMore from resting
    * at the list end, and neither is called while no listener is set.
    */
   public interface LoadListener {
      void onLoadMore();

      void onRefresh();
   }

   public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);

      initView(context);
   }

   public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      initView(context);
   }
}
