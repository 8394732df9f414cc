/*
 * Makes a LinearLayoutManager act as a one-item-per-page pager. A PagerSnapHelper snaps each
 * scroll onto a single child, and each scroll call records its last delta. When scrolling stops on
 * a page that needs no more vertical movement, the listener gets the scroll direction, the page's
 * adapter position and whether that page is near the end of the list. onAttachedToWindow must run
 * before the other callbacks, because it stores the RecyclerView they read and registers this
 * object as its child-attach and recycler listener.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayHelper;
import unnamed.LifecycleCallback;
import unnamed.StringDecoder;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {

    private PagerSnapHelper mPagerSnapHelper;
    private RecyclerView mRecyclerView;
    /**
     * Last dx or dy handed to the scroll methods, kept until the scroll goes idle. Its sign picks
     * the direction flag passed to onPageSelected.
     */
    private int mDrift;
    private LifecycleCallback mOnViewPagerListener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(LifecycleCallback onViewPagerListener) {
        this.mOnViewPagerListener = onViewPagerListener;
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 is extra space on the start side and index 1 on the end side. A full screen
        // height past the end lets the next page be laid out before it scrolls into view.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DisplayHelper.getScreenHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // Runs only on the idle state; dragging and settling are ignored.
                View viewIdle = mPagerSnapHelper.findSnapView(this);
                if (viewIdle == null) {
                    return;
                }
                int[] distances = mPagerSnapHelper.calculateDistanceToFinalSnap(this, viewIdle);
                if (distances == null) {
                    return;
                }
                // Only the y component is checked. An idle state that leaves the snapped view
                // unaligned reports nothing.
                if (distances[1] == 0) {
                    int position = mRecyclerView.getChildAdapterPosition(viewIdle);
                    // The third argument is true for the last three pages. With 10 items, position
                    // 7 gives (10 - 1) - 7 = 2, and 2 >= 2 is true; position 6 gives 3, which is
                    // false. A drift of exactly 0 counts as the first direction.
                    if (mOnViewPagerListener != null && position != RecyclerView.NO_POSITION) {
                        //direction:  if mDrift > 0 drift to bottom        if mDrift < 0  drift to top
                        mOnViewPagerListener.onPageSelected(mDrift >= 0, position, 2 >= (getItemCount() - 1) - position);
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // Attaching the snap helper here makes flings and drags settle on one page, and it is the
        // same helper that onScrollStateChanged asks for the snap view.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
        // setRecyclerListener holds a single listener, so this replaces any listener set on the
        // view before.
        view.setRecyclerListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String position = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);

        // Fires whenever exactly one child is attached at that moment, which includes the first
        // child of the initial layout.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String position = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String mPosition = StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.getAdapterPosition();
    }
}
