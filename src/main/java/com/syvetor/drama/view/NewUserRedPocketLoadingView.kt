/*
 * A loading overlay that inflates its layout into itself, sets a decoded description and swallows
 * taps so nothing beneath reacts. The Lottie and text views are looked up lazily from the inflated
 * view, and playAnimation starts the animation on demand.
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
import unnamed.StringDecoder

/**红包loading*/
class NewUserRedPocketLoadingView: FrameLayout {

    private lateinit var inflatedView: View

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(context, attrs, defStyleRes) {
        // Because attachToRoot is true, this returns the FrameLayout itself, so the empty click
        // listener sits on this view. This line must run before tvDesc is read, since the lazy
        // lookups need inflatedView.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        //文案描述

        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //拦截点击，不传递到下层
        inflatedView.setOnClickListener {

        }

    }

    //红包loading动画
    private val lottieView by lazy {
        inflatedView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    //描述
    private val tvDesc by lazy { inflatedView.findViewById<TextView>(R.id.tv_desc) }

    //获取所在的Activity
    private fun getActivity(): Activity? {
        var activity: Activity? = null
        if (context is Activity) {
            activity = context as Activity
        }
        // A context that is not an Activity is resolved by ActivityUtils, and the result may still
        // be null.
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    //开启动画
    fun playAnimation() {
        lottieView?.playAnimation()
    }

    //状态变化的回调
    var onStateChanged: ((show: Boolean) -> Unit)? = null
}
