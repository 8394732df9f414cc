/*
 * Inflates an overlay layout into this frame, wires a close control that sends a popup-click
 * analytics event and then asks the listener to dismiss, and sends a popup-name event each time
 * the view is attached. The host must set dismissListener to actually remove the overlay, because
 * dismiss only forwards to it. setTopMargin offsets the animator view inside its ConstraintLayout
 * parent.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * The lazy lookups run on first access, after init has assigned rootView, so their declaration
     * order ahead of rootView is harmless.
     */
    private val tipRootLazy = lazy { rootView.findViewById<ViewGroup?>(R.id.tip_root_cl) }
    private val closeViewLazy = lazy { rootView.findViewById<View?>(R.id.close_v) }

    private lateinit var rootView: View

    private val animatorView: KSNewUserTipAnimatorView
        get() = animatorViewLazy.value
    private val animatorViewLazy = lazy {
        rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)
    }

    private val tipRootLayout: ViewGroup?
        get() = tipRootLazy.value

    private val closeView: View?
        get() = closeViewLazy.value

    var dismissListener: DismissListener? = null

    init {
        // With attachToRoot true, inflate returns this frame itself, so the lookups search the
        // whole inflated tree.
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)

        tipRootLayout?.also {
            // Swallows clicks on the tip area
            it.setOnClickListener {
            }
        }
        closeView?.also {
            it.setOnClickListener {
                SensorsTrackHelper.trackPopupClick(
                    DramaItem().apply { dramaSourceType = 2 },
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    0,
                    "",
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The analytics event is sent before the listener can detach the view.
                dismiss()
            }
        }

        // The navigation bar is recolored only when an Activity can be resolved; otherwise this
        // step is skipped.
        getActivity()?.also {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    private fun getActivity(): Activity? {
        // A context that is itself an Activity is used directly; any other context goes to
        // ActivityUtils, and the result may still be null.
        val activity = when (context is Activity) {
            true -> context as Activity
            false -> null
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so detaching and re-attaching records another event.
        SensorsTrackHelper.trackPopupName(DramaItem().apply { dramaSourceType = 2 }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun setTopMargin(topMarginPixe: Int) {
        val params = animatorView.layoutParams

        (params as ConstraintLayout.LayoutParams).run {
            // The stroke width is subtracted and the result truncated, e.g. 100 px with a stroke
            // of 4.5 gives 95. The cast above throws if the animator's parent is not a
            // ConstraintLayout.
            this.topMargin = (topMarginPixe - animatorView.strokeWidth).toInt()
            animatorView.layoutParams = this
        }
    }

    /**
     * With no listener set, nothing happens and the view stays visible.
     */
    fun dismiss() {
        dismissListener?.onDismiss(this)
    }

    interface DismissListener {
        fun onDismiss(selfView: View)
    }

    companion object {
        @JvmField
        val defaultText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
