/*
 * Inflates a loading layout into this frame, sets its description text and sends clicks to an
 * analytics click tracker. Child views are found through lazy holders that read rootView, so
 * rootView must be set before either holder is first read; init does this before touching tvDesc.
 * Callers start the animation with playLottieAnimation.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.LazyFactory
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        @JvmField
        val LABEL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Declared above the init block, so both holders already exist when init reads tvDesc.
     */
    private val lottieViewLazy = LazyFactory.lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val descViewLazy = LazyFactory.lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    /**
     * Stored for callers; no code in this class invokes it.
     */
    var loadingCallback: ((isFinished: Boolean) -> Unit)? = null

    /**
     * Uses context directly when it is an Activity, otherwise resolves one from the wrapped
     * context.
     */
    private val activity: Activity?
        get() = if (context is Activity) context as Activity else ActivityUtils.getActivityByContext(context)

    private lateinit var rootView : View

    init {
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Must come before the tvDesc access below, because that lookup reads rootView.
        rootView = layoutView
        // With attachToRoot true, inflate returns this frame, so the listener covers the whole
        // view.
        layoutView.setOnClickListener { view -> onLayoutClick(view) }
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val tvDesc: TextView?
        get() = descViewLazy.value

    private val lottieView : LottieAnimationView?
        get() = lottieViewLazy.value

    @SensorsDataInstrumented
    private fun onLayoutClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Does nothing if the animation view lookup returned null.
     */
    fun playLottieAnimation() {
        lottieView?.playAnimation()
    }
}
