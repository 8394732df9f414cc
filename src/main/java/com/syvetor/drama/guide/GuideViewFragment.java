/*
 * Shows a one-time guide overlay for new users. Once a drama holder has been supplied, the first
 * onStart hands it to the guide view, can lay a sweeping-light animation over the holder's target
 * view, and shows the guide. The back key and the guide view's mask listener both report through
 * the optional look-more callback and then remove the fragment. Removal records the guide as shown
 * and stops the light animation. setDramaHolderBUIDone has to run before the first onStart,
 * because the guide is attempted only once and is skipped when no holder is present.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.DramaEventHandler;
import unnamed.ResultCallback;
import unnamed.DramaTracker;
import unnamed.StringDecoder;

public class GuideViewFragment extends LayoutBaseFragment {

    public static final String TAG;
    private GuideView guideView;
    private boolean isShowing;
    private boolean enableBackPressed = true;
    private boolean enableDismissByClickTheMask = true;
    private DramaEventHandler mDramaHolderBUIDone;
    private LightAnimatorView lightAnimatorView = null;
    private ResultCallback<Boolean> clickLookMoreRunnable;
    private boolean enableLightAnimator = true;

    public GuideViewFragment() {
    }
    
    /**
     * 获取view在屏幕中的位置
     */
    private int[] getTargetViewPosition(View view) {
        // A view with zero width or height has not been laid out yet, so null is returned and
        // addLightAnimatorView then skips creating the overlay.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        int[] location = new int[2];
        // getLocationOnScreen writes x into index 0 and y into index 1, which is the order
        // addLightAnimatorView reads them in.
        view.getLocationOnScreen(location);
        return location;
    }
    
    public static GuideViewFragment newInstance(ResultCallback<Boolean> runnable) {
        GuideViewFragment fragment = new GuideViewFragment();
        // The callback is assigned straight onto this instance rather than passed through
        // arguments, so it lives only as long as this object.
        fragment.clickLookMoreRunnable = runnable;
        return fragment;
    }

    private void removeMySelf() {

        // The guide is marked as shown before teardown, so both the back path and the mask path
        // record it.
        UserUtil.INSTANCE.setNewUserGuideShown(true);
        stopLightAnimator();

        // commitNowAllowingStateLoss removes the fragment synchronously and does not throw if the
        // host state has already been saved.
        getParentFragmentManager().beginTransaction()
                .remove(this)
                .commitNowAllowingStateLoss();

    }

    private void showGuideView() {
        // With no holder nothing is shown, and because onStart has already set isShowing, a later
        // start will not try again.
        if (mDramaHolderBUIDone == null) {
            return;
        }
        guideView.setDramaHolder(mDramaHolderBUIDone);
        if (enableLightAnimator) {
            View targetView = mDramaHolderBUIDone.targetView;
            if (targetView != null) {
                // position is null for an unsized target; addLightAnimatorView then returns early,
                // and startLightAnimator only runs an overlay left over from an earlier call.
                int[] position = getTargetViewPosition(targetView);
                //添加扫光动画
                addLightAnimatorView(targetView, position);
                startLightAnimator();
            }
        }
        guideView.show();
        DramaTracker.trackAppLaunch();
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }

    @Override
    public boolean onBackPressed() {
        // When back is disabled, the press is still reported as handled, so the fragment stays in
        // place.
        if (!enableBackPressed) {
            return true;
        }
        if (clickLookMoreRunnable != null) {
            // A back press counts as the look-more choice, so the callback always receives true on
            // this path.
            clickLookMoreRunnable.onResult(true);
        }
        removeMySelf();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation is stopped here too, in case the fragment is destroyed without going
        // through removeMySelf.
        stopLightAnimator();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, but isShowing is never reset, so showGuideView runs at most
        // once per instance.
        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideView = view.findViewById(R.id.guide_view);
        // The callback gets the flag first. If mask dismissal is enabled, any click removes the
        // fragment; otherwise only a click that reports false does.
        guideView.setOnMaskClickListener(isClickTheMask -> {
            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.onResult(isClickTheMask);
            }
            if (enableDismissByClickTheMask) {
                removeMySelf();
            } else {
                if (!isClickTheMask) {
                    removeMySelf();
                }
            }
        });
    }

    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.startLightAnimation();
        }
    }

    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopAnimation();
        }
    }

    public void addLightAnimatorView(View targetView, int[] position) {
        if (position == null) {
            return;
        }
        if (lightAnimatorView == null) {
            // The overlay is created lazily on first use and reused on later calls.
            lightAnimatorView = new LightAnimatorView(getContext());
        }

        // The overlay matches the target's size and is offset by its screen coordinates. For
        // example, a 200x80 target at (40, 300) gives a 200x80 view with left margin 40 and top
        // margin 300 inside the fragment's root view.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(targetView.getWidth(), targetView.getHeight());
        marginLayoutParams.topMargin = position[1];
        marginLayoutParams.leftMargin = position[0];

        // addView throws IllegalStateException for a child that already has a parent, so the
        // reused overlay is detached from any earlier parent first.
        final ViewParent viewParent = lightAnimatorView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeViewInLayout(lightAnimatorView);
        }

        View viewById = getView();
        if (viewById instanceof ViewGroup) {
            ((ViewGroup) viewById).addView(lightAnimatorView, marginLayoutParams);
        }

    }

    public void setDramaHolderBUIDone(DramaEventHandler holderBUIDone) {
        // Only the first non-null holder is kept; later calls leave it unchanged.
        if (mDramaHolderBUIDone == null) {
            this.mDramaHolderBUIDone = holderBUIDone;
        }
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }

    static {
        byte[] bytes = new byte[0];
        byte[] bytes1 = new byte[0];
        TAG = StringDecoder.decode(bytes, bytes1);
    }
}
