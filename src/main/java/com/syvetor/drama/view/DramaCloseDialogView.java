/*
 * Shows a banner at the top of the current activity's content area that offers to close that
 * activity. The constructor chooses one of three layouts by style. setCloseListener places the
 * banner only when the top activity is not a BaseActivity, and it wires the close icon to finish
 * the top activity and then run the caller's callback. For style 1 the icon starts unclickable
 * while a three-step countdown runs on the shared Handler. Removing the view, or attaching it
 * again, clears that Handler, which stops any countdown in progress.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CloseableActivity;
import unnamed.StringDecoder;

/**
 * 关闭剧情的提示
 */
public class DramaCloseDialogView extends FrameLayout {
    private TextView titleView;
    private View arrowView;
    private View closeIcon;
    private int style;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so
     * construction must happen on a thread with a looper; the countdown steps then run there.
     */
    private Handler handler = new Handler();

    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        this.style = style;
        switch (style) {
            case 1:
                View.inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                View.inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                View.inflate(context, R.layout.drama_close_dialog_view, this);
                break;
        }

        closeIcon = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }

    private void removeFromParent() {
        // Cancels pending countdown steps first, so no delayed callback touches a view that has
        // been detached.
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
        }
    }

    private void finishTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            // A BaseActivity is finished only if it is also a CloseableActivity; any other
            // activity is always finished. Exceptions thrown by finish are swallowed.
            if (topActivity instanceof BaseActivity) {
                if (topActivity instanceof CloseableActivity) {
                    try {
                        topActivity.finish();
                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    topActivity.finish();
                } catch (Exception e) {
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void handleCloseClick(Runnable callback, View view) {
        // The activity is finished before the caller's callback runs, and click tracking comes
        // last.
        finishTopActivity();
        callback.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("")
    private void startCountdown(int count) {
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The arrow stays hidden for every countdown step and reappears only in the final step.
        arrowView.setVisibility(INVISIBLE);
        handler.postDelayed(() -> countdown(count), 1000);
    }

    private void attachToView(View parentView, String tag) {
        ViewGroup parentVg = ((ViewGroup) parentView);
        setTag(tag);
        // A view that already has a parent cannot be added to another one. Removing it first also
        // cancels a countdown left over from an earlier attach.
        removeFromParent();
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.TOP;
        parentVg.addView(this, layoutParams);
        bringToFront();
        if (style == 1) {
            initCountdown();
        }
    }

    private void initCountdown() {
        closeIcon.setClickable(false);
        // Trace: 3 is shown; after one second countdown(3) shows 2; after another countdown(2)
        // shows 1; after a third countdown(1) sets the final text, shows the arrow and makes the
        // icon clickable, about three seconds in total.
        startCountdown(3);
    }

    private void countdown(int count) {
        if (count == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(VISIBLE);
            closeIcon.setClickable(true);
        } else {
            startCountdown(count - 1);
        }
    }

    /**
     * 展示在当前界面的view内
     */
    private void showOnContent() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Inside a BaseActivity the banner is never attached.
        if (topActivity instanceof BaseActivity) {
              //不做处理
        } else {
                View parentView = topActivity.findViewById(android.R.id.content);
                String tag = getClass().getName();
                if (parentView instanceof ViewGroup) {
                    // Posting defers the attach to a later pass of the content view's message
                    // queue, so it runs after setCloseListener has returned.
                    parentView.post(() -> {
                        attachToView(parentView, tag);
                    });
                }
        }
    }

    public void setCloseListener(Runnable callback) {
        showOnContent();
        // setOnClickListener makes the icon clickable at once. The attach posted by showOnContent
        // runs later, so a style 1 countdown still disables the icon after this line.
        closeIcon.setOnClickListener(v -> {
            handleCloseClick(callback, v);
        });
    }

    public void dismiss() {
        // Hidden before removal, so the view stays gone even if removal is skipped because it has
        // no ViewGroup parent.
        setVisibility(GONE);
        removeFromParent();
    }
}
