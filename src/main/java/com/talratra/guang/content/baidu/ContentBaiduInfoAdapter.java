/*
 * Feeds a ListView with a mixed news list, kept in its own copy. Each row is either an ad slot, a
 * StringHolder drawn by ContentBaiduInfoItemXmView with the shared click listener, or a news item
 * drawn by ContentBaiduInfoItemBaiduView. getItemViewType and getView use the same instanceof
 * test, so the list hands a recycled row back only for a slot of the same kind.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfo;
import unnamed.ContentWrapper;
import unnamed.StringHolder;

/**
 * The Baidu news list: a news item ({@link ContentWrapper}) shows as {@link ContentBaiduInfoItemBaiduView},
 * an ad slot ({@link StringHolder}) as {@link ContentBaiduInfoItemXmView}.
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentInfo> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemClickListener itemClickListener;

    /**
     * Copies the given items rather than keeping the caller's list, so later changes to that list
     * do not show here; null leaves the adapter empty.
     */
    public void setData(List<ContentInfo> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void setItemClickListener(ContentBaiduInfoItemXmView.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, which are 0 and 1
        // here.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof StringHolder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentInfo info = data.get(position);
        if (info instanceof StringHolder) {
            // A recycled view is reused only when it is already an ad row; otherwise a fresh one
            // is made.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            view.setItemClickListener(itemClickListener);
            view.showAd((StringHolder) info);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // An item that is neither kind still gets the news view but is left unbound.
        if (info instanceof ContentWrapper) {
            view.bindData((ContentWrapper) info);
        }
        return view;
    }
}
