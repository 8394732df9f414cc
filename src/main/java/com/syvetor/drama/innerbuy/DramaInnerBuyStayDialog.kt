/*
 * A dismissible dialog shows a price, an expiry time and several decoded labels, and hands its
 * close, cancel and pay taps to optional callbacks. The price and expiry time are stored in
 * fields, so they can be set before or after init binds the views. When set before, init copies
 * them into the views. When set after, the setters write straight to the bound views. Every tap is
 * also reported to the analytics helper.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    private var openNowPrice: String = ""
    private var titleDescTv: TextView? = null
    private var expireTimeTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    /**
     * These view references stay null until init binds them, so the setters' safe calls only store
     * values before then.
     */
    private var freeDramaNumTv: TextView? = null


    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val v = findViewById<TextView?>(R.id.title_tv)
        v?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

        var v2 = findViewById<TextView?>(R.id.sure_tv)
        v2?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

        val openNowTextTv = findViewById<TextView?>(R.id.open_now_text_tv)
        openNowTextTv?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

        val freeDramaNumDescTv = findViewById<TextView?>(R.id.free_drama_num_desc)
        freeDramaNumDescTv?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

        val openNowPriceTvUnit = findViewById<TextView?>(R.id.open_now_price_tv_unit)
        openNowPriceTvUnit?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

        expireTimeTv = findViewById<TextView?>(R.id.expire_time_tv)
        // This decoded default stays only if no non-empty expireTime is stored; the check below
        // overwrites it.
        expireTimeTv?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

        freeDramaNumTv = findViewById<TextView?>(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

        titleDescTv = findViewById<TextView?>(R.id.title_desc_tv)
        openNowPriceTv = findViewById<TextView?>(R.id.open_now_price_tv)

        // An empty expireTime leaves both the default expiry text and the layout's own title
        // description untouched.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            // This is the same rule as setExpireTime: a match with the decoded value clears the
            // description, and any other value shows the decoded description.
            if (StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            }
        }

        openNowPriceTv?.text = openNowPrice

        val closeIv = findViewById<View?>(R.id.close_iv)
        // The close button dismisses first, then runs onCloseCallback, so the callback runs after
        // the dialog is gone.
        closeIv?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
                if (onCloseCallback != null) {
                    onCloseCallback?.run()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
        v2 = findViewById(R.id.sure_tv)
        // The pay button does not dismiss, so the dialog stays open unless onPayCallback closes
        // it.
        v2?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (onPayCallback != null) {
                    onPayCallback?.run()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
        val cancelTv = findViewById<TextView?>(R.id.cancel_tv)
        cancelTv?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        // The cancel button works like close but runs onLeaveCallback, so callers can tell leaving
        // apart from closing.
        cancelTv?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
                if (onLeaveCallback != null) {
                    onLeaveCallback?.run()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * All four callbacks are optional; a null one means a tap only dismisses (where it does) and
     * tracks.
     */
    var onShowCallback: Runnable?=null
    var onCloseCallback: Runnable?=null
    var onLeaveCallback:Runnable?=null
    var onPayCallback:Runnable ?= null

    /**
     * The price is stored for a later init and also shown at once if the view is already bound.
     */
    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = openNowPrice
    }
    private var expireTime: String=""

    /**
     * Unlike init, this writes the view even for an empty string, which clears the expiry text.
     */
    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        if (StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    /**
     * onShowCallback runs on each call, after the base show returns.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }
}
