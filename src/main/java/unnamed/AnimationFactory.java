/*
 * Static helpers for view animation. Four builders return an unstarted AnimationSet for the caller
 * to hand to a view: fade and scale in or out about the view's centre, or a slide of one view
 * height up or down. animateViewHeight, startFlipAnimation and shakeView instead start their
 * animation at once on the view they are given. createSceneTransitionBundle wraps an optional
 * shared view into activity-transition options. The static interpolators are shared by every call
 * to startFlipAnimation, and the class cannot be instantiated.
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

/**
 * 动画工厂类
 */
public class AnimationFactory {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    /**
     * Used for the first phase of startFlipAnimation, so that phase speeds up toward its end.
     */
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes the curve overshoot its end value farther than the default tension of 2
     * before settling. This one instance serves both of the parallel phases in startFlipAnimation.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * 工具类，不允许实例化
     */
    public AnimationFactory() {
        // Every constructor call throws, so the class is used only through its static methods.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 创建弹跳进入动画
     */
    public static AnimationSet createBounceInAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Pivots of 0.5 of the view's own width and height put the scale centre in the middle, so
        // the view grows from 80% to full size without drifting.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Alpha runs 100 ms and scale 150 ms, so the view is fully opaque while it is still
        // growing, and the whole set lasts 150 ms.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // The bounce curve is set on the set rather than on each child.
        animationSet.setInterpolator(new BounceInterpolator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 创建上滑动画
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        // Y runs from 1.0 to 0.0 of the view's own height while X stays at 0, so the view starts
        // one full height below its laid-out place and rises into it. A 200 px tall view starts
        // 200 px lower.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 创建淡出缩放退出动画
     */
    public static AnimationSet createFadeScaleOutAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        // Mirror of the bounce-in set: opacity drops to 0 in 100 ms while the view shrinks about
        // its centre to 80% over 150 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // Overshoot with default tension, set at the set level as the bounce curve is in
        // createBounceInAnimation.
        animationSet.setInterpolator(new OvershootInterpolator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 创建缩放进入动画
     */
    public static AnimationSet createScaleInAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Starts at half size and grows to full size about the centre over 3000 ms. Only this
        // scale is added to the set, so the view's opacity is not animated.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        // fillAfter keeps the full-size end state after the animation ends, and fillBefore false
        // applies no start transform before it begins.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        // Here the bounce curve goes on the scale itself, not on the set.
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 动画视图高度
     */
    public static void animateViewHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        long startTime = System.currentTimeMillis();
        // The start height is read once, at call time; a view that is not yet laid out reports 0
        // and grows from 0.
        final int startHeight = view.getHeight();
        // Animating the integers 1 to 100 gives progress in hundredths, so even the first frame
        // has fraction 0.01, not 0.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long updateStartTime = System.currentTimeMillis();
                // Example: with start 100, target 300 and animated value 50, the fraction is 0.5
                // and IntEvaluator returns 100 + 0.5 × 200 = 200 px.
                float fraction = ((int) valueAnimator.getAnimatedValue()) / 100.0f;
                IntEvaluator evaluator = new IntEvaluator();
                // Writes the height into the view's layout parameters in place, so the view must
                // already have layout parameters; requestLayout on the next line makes the new
                // height take effect.
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, targetHeight);
                view.requestLayout();
                long updateElapsed = System.currentTimeMillis() - updateStartTime;
                if (updateElapsed > 1715239180459L) {
                    System.out.println(updateElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The listener is optional; with null, only the height updates run.
        if (listener != null) {
            animator.addListener(listener);
        }
        // Android throws if an animator is started on a thread without a Looper, so this must run
        // on a Looper thread such as the main thread.
        animator.setDuration(duration).start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建下滑动画
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        // Reverse of the slide-up: Y moves from 0 to one full view height down, so the view leaves
        // through its bottom edge over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 创建场景过渡包
     */
    public static Bundle createSceneTransitionBundle(Activity activity, View transitionView, String transitionName) {
        long startTime = System.currentTimeMillis();
        // With a null transitionView the list stays empty, and the options describe a transition
        // with no shared element.
        List<Pair<View, String>> pairs = new ArrayList<Pair<View, String>>();
        if (transitionView != null) {
            // transitionName is the name matched against the shared element in the activity being
            // started.
            pairs.add(Pair.create(transitionView, transitionName));
        }
        ActivityOptionsCompat option = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()]));
        // The returned bundle is meant to be passed as the options argument of startActivity so
        // the transition runs.
        Bundle bundle = option.toBundle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    /**
     * 开始组合动画：先播放第一段，再同时播放后两段
     */
    public static void startFlipAnimation(TextView textView, AnimatorListenerAdapter listenerAdapter) {
        long startTime = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        // Property names come from StringDecoder at run time, and ObjectAnimator resolves each
        // name to a setter on the TextView. This first phase animates from 0 to 360 over 250 ms on
        // the accelerating curve.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        firstAnimator.setDuration(250);
        firstAnimator.setInterpolator(accelerateInterpolator);
        // The second and third phases both go from 0.2 to 1.0 over 250 ms on the tension-4
        // overshoot, so their values pass 1.0 briefly before settling.
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        secondAnimator.setDuration(250);
        secondAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        thirdAnimator.setDuration(250);
        thirdAnimator.setInterpolator(overshootInterpolator);
        // The listener is attached to the third animator only. Its start callback therefore fires
        // as the parallel phase begins, at about 250 ms, and its end callback at about 500 ms.
        thirdAnimator.addListener(listenerAdapter);
        // The second and third animators start together once the first ends, so the whole sequence
        // takes about 500 ms.
        animatorSet.play(secondAnimator).with(thirdAnimator).after(firstAnimator);
        animatorSet.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 晃动视图动画
     */
    public static void shakeView(View view) {
        long startTime = System.currentTimeMillis();
        // These are absolute pixel offsets, not fractions of the view: X moves from 0 to -5 px and
        // Y stays put.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, -5.0F, 0.0F, 0.0F);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100L);
        // Three repeats in reverse mode give four 100 ms legs: 0 to -5, back to 0, to -5, back to
        // 0. The view ends where it began after about 400 ms.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
