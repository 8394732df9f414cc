/*
 * Keeps a list of search tags, newest first and capped at ten, and mirrors it as TagTextView
 * children of the flow layout. tags changes at once on the caller's thread, while the matching
 * view changes are posted, so getTags can show a change before the layout does. tagViews follows
 * tags index by index. Each tag view captures the click listener current when it is built, so the
 * listener should be set before tags are added.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenResolver;
import unnamed.StringDecoder;

/**
 * 搜索流式布局
 */
public class SearchFlowLayout extends FlowLayout {

    /**
     * Copy-on-write lists let addTag loop over the tags without a ConcurrentModificationException
     * if the list changes during the loop.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();
    private OnTagClickListener onTagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addTagView(String tag) {
        TagTextView tagView = new TagTextView(getContext(), tag, getOnTagClickListener());
        // Inserted at index 0 in both the list and the layout, which matches the front insert into
        // tags.
        tagViews.add(0, tagView);
        addView(tagView, 0);
    }

    private void rebuildTags() {
        // Throws away every existing view and builds one per tag in list order, which restores the
        // index match between tags and tagViews.
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagTextView tagView = new TagTextView(getContext(), tags.get(i), getOnTagClickListener());
            tagViews.add(tagView);
            addView(tagView);
        }
    }

    private void removeTagView(TagTextView v) {
        removeView(v);
    }


    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    public List<String> getTags() {
        // Returns the live internal list, not a copy, so changes a caller makes to it reach the
        // layout's state.
        return tags;
    }

    public void setTags(List<String> flowLayoutTagList) {
        // A null list is ignored and the current tags stay. An empty list clears them all.
        if (flowLayoutTagList == null) {
            return;
        }
        tags.clear();
        tags.addAll(flowLayoutTagList);
        post(() -> {
            rebuildTags();
        });
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public boolean addTag(String flowLayoutTag) {
        // isEmpty covers null and "", and the trim check rejects strings made only of whitespace.
        if (TextUtils.isEmpty(flowLayoutTag) || flowLayoutTag.trim().length() == 0) {
            return false;
        }
        //是否存在相同的标签
        for (String tag : tags) {
            // Duplicates are found by exact, case-sensitive equals, and a duplicate is rejected
            // rather than moved to the front.
            if (flowLayoutTag.equals(tag)) {
                return false;
            }
        }
        int size = tags.size();
        // At ten tags the oldest, at the last index, is dropped before the new one goes to the
        // front, so the count stays at ten. Example: tags 0 to 9 are full, adding "x" removes
        // index 9 and then inserts "x" at 0.
        if (size >= 10) {
            tags.remove(size - 1);
            TagTextView lastView = tagViews.remove(size - 1);
            if (lastView != null) {
                post(() -> removeTagView(lastView));
            }
        }
        tags.add(0, flowLayoutTag);
        // The new view is added on a later UI pass, after the string is already in tags.
        post(() -> {
            addTagView(flowLayoutTag);
        });
        return true;
    }

    /**
     * A text view styled as one tag. The constructors without a tag string only apply the style,
     * with no text and no click handler.
     */
    public static class TagTextView extends AppCompatTextView {

        public TagTextView(@NonNull Context context) {
            super(context);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bind(flowLayoutTag, onTagClickListener);
        }

        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            // Horizontal padding comes from gz_dp_8 and vertical padding from gz_dp_4.
            setPadding(DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_4),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bind(String flowLayoutTag, OnTagClickListener onTagClickListener) {
            applyStyle();

            // Without a listener the view gets no click handler. The lambda keeps the tag string
            // it was built with.
            if (onTagClickListener != null) {
                setOnClickListener(v -> {
                    onTagClickListener.onTagClick(flowLayoutTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }
    }

    /**
     * Called with the text of the tag that was clicked.
     */
    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
