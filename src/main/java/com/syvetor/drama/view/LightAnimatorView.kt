/*
 * Shows a light image sliding diagonally across the view together with a looping Lottie animation,
 * both coming from a layout inflated into this FrameLayout. startLightAnimation creates the slide
 * animation and looks up the Lottie view only on its first call, then starts both. stopAnimation
 * halts both, and a later start reuses the same objects.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var contentView: View? = null

    /**
     * Looked up on first use from the inflated layout; it stays null if the layout has no
     * light_iv.
     */
    private val lightImage: ImageView? by lazy {
        contentView?.findViewById<ImageView>(R.id.light_iv)
    }

    private var slideAnimation: Animation? = null

    private var lottieView : LottieAnimationView? = null

    init {
        // Passing this as the root attaches the layout to this view, and inflate then returns this
        // view itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    fun stopAnimation() {
        lightImage?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun startLightAnimation() {
        if (slideAnimation == null) {
            // The offsets are multiples of the image's own size, so it moves from one width left
            // and one height up to one width right and one height down.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
            )
            slideAnimation!!.apply {
                duration = 3000
                repeatCount = -1
                repeatMode = Animation.RESTART
            }
        }
        lightImage?.startAnimation(slideAnimation)
        if(lottieView == null){
            lottieView = contentView?.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
            lottieView?.apply {
                // The animation file is chosen only on the first start, so a later change to
                // UserUtil.guideStatus does not switch it.
                if (UserUtil.guideStatus == 1){
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }else{
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = -1
                repeatMode = LottieDrawable.RESTART
            }
        }
        lottieView?.playAnimation()
    }
}
