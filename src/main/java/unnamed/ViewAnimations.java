/*
 * Builds view animations of two kinds. The create methods return unstarted view-tween
 * AnimationSets that the caller attaches to a view. animateViewHeight, playIntroAnimation and
 * shakeView start property or tween animations right away. makeSceneTransitionOptions builds the
 * options Bundle for a shared-element activity transition. The interpolators held in static fields
 * are shared by every playIntroAnimation call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimations {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the overshoot stronger than the no-argument OvershootInterpolator used
     * elsewhere in this class.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on every call, so no instance can be created through this constructor.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
    }

    /**
     * 创建view渐显/缩放/的动画
     */
    public static AnimationSet createFadeScaleInAnimation(Context ctx) {
        // The fade runs 100 ms and the scale from 80% about the view's center runs 150 ms, so the
        // view is fully opaque before it reaches full size.
        AnimationSet animation = new AnimationSet(ctx, null);
        Animation fadeIn = new AlphaAnimation(0, 1);
        Animation scale = new ScaleAnimation(
                0.8f, 1, 0.8f, 1,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        fadeIn.setDuration(100);
        scale.setDuration(150);
        animation.addAnimation(fadeIn);
        animation.addAnimation(scale);
        animation.setInterpolator(new BounceInterpolator());
        return animation;
    }

    /**
     * 创建view的上移动画
     */
    public static AnimationSet createSlideUpAnimation(Context ctx) {
        AnimationSet set = new AnimationSet(ctx, null);
        // Y starts at 1.0 of the view's own height, so over 250 ms the view rises from one height
        // below its place up to its place.
        Animation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideUp.setDuration(250);

        set.addAnimation(slideUp);
        return set;
    }

    /**
     * 创建view渐隐/缩小 动画
     */
    public static AnimationSet createFadeScaleOutAnimation(Context ctx) {
        AnimationSet animation = new AnimationSet(ctx, null);
        Animation fadeOut = new AlphaAnimation(1, 0);
        Animation scale = new ScaleAnimation(
                1, .8f, 1, .8f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        fadeOut.setDuration(100);
        scale.setDuration(150);
        animation.addAnimation(fadeOut);
        animation.addAnimation(scale);
        animation.setInterpolator(new OvershootInterpolator());
        return animation;
    }

    /**
     * 创建view缩放动画
     */
    public static AnimationSet createZoomInAnimation(Context ctx) {
        AnimationSet animation = new AnimationSet(ctx, null);
        Animation fadeIn = new AlphaAnimation(0, 1);
        Animation scale = new ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        // Only the scale is added to the set. It grows from 50% to full size over 3000 ms with its
        // own bounce, and fill-after keeps the final scale once it ends.
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        animation.addAnimation(scale);
        return animation;
    }

    public static void animateViewHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        // The start height is read once here, so the view should already be laid out. Every frame
        // then writes into getLayoutParams(), which must not be null.
        final int initialHeight = view.getHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Animated values 1..100 map to fractions 0.01..1.0. With an initial height of 200
                // and a target of 400, value 50 gives 0.5 and a height of 300, and the first frame
                // already sets 202.
                float fraction = (int) animation.getAnimatedValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(fraction, initialHeight, targetHeight);
                // requestLayout is needed because changing the height field alone does not
                // re-measure the view.
                view.requestLayout();
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
    }

    /**
     * 创建view下移动画
     */
    public static AnimationSet createSlideDownAnimation(Context ctx) {
        AnimationSet set = new AnimationSet(ctx, null);
        TranslateAnimation slideDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slideDown.setDuration(250);
        set.addAnimation(slideDown);
        return set;
    }

    /**
     * 布局之间跳转动画
     */
    public static Bundle makeSceneTransitionOptions(Activity activity, View targetView, String targetViewId) {
        List<Pair<View, String>> sharedElement = new ArrayList<>();
        // A null target view leaves the shared-element list empty, and a transition Bundle is
        // still built with no shared elements.
        if (targetView != null) {
            sharedElement.add(Pair.create(targetView, targetViewId));
        }
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity
                , sharedElement.toArray(new Pair[sharedElement.size()]));
        return activityOptions.toBundle();
    }

    public static void playIntroAnimation(TextView textView, AnimatorListenerAdapter animatorListenerAdapter) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}
                , new byte[]{}), 0, 360f);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator followAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}
                , new byte[]{}), .2f, 1);
        followAnimator.setDuration(250);
        followAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator pairedAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}
                , new byte[]{}), .2f, 1);
        pairedAnimator.setDuration(250);
        pairedAnimator.setInterpolator(overshootInterpolator);
        pairedAnimator.addListener(animatorListenerAdapter);
        // The lead animator runs first for 250 ms with acceleration. The follow and paired
        // animators then start together, both from 0.2 to 1 with the shared tension-4 overshoot,
        // so the whole sequence takes about 500 ms. The listener sits on the paired animator, so
        // its end callback fires as the second phase ends.
        set.play(followAnimator).with(pairedAnimator).after(leadAnimator);
        set.start();
    }

    public static void shakeView(View textView) {
        // Moves the view 5 pixels left and back. Each run takes 100 ms and repeats 3 times in
        // reverse mode, giving 4 runs and 400 ms in total. The view ends where it started because
        // the last run is a reverse one.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);

        OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
        translateAnimation.setInterpolator(overshootInterpolator);
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);  //动画重复的方式为逆转
        textView.startAnimation(translateAnimation);
    }
}
