/*
 * A cancelable dialog that shows an expiry time, an "open now" price and a confirm-button label,
 * and passes taps on close, confirm and cancel to Runnables the caller supplies. Callers may set
 * the text properties before or after the views exist. Each setter stores the value and updates
 * its view only once init has bound it, and init copies any stored values in after binding. Close
 * and cancel dismiss the dialog before running their callback. Confirm only runs onPayCallback, so
 * the caller decides when to close.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

class DramaInnerPlayStayDialog(activity: Activity) :
    NavBarColor000000Dialog(activity, com.syvetor.drama.R.style.drama_common_animation_dialog2) {

    var activity = activity

    /**
     * Before init the TextView is still null, so the safe call skips it; init later copies the
     * stored field into the view.
     */
    var openNowPrice: String = ""
        set(value) {
            field = value
            openNowPriceTv?.text = value
        }

    /**
     * Same branch as in init: the value is compared with a decoded constant to pick the title
     * description text, then shown as the expiry time.
     */
    var expireTime: String = ""
        set(value) {
            field = value
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == value) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv?.text = value;
        }

    /**
     * Only read in onStart, so a change made while the dialog is already showing stays hidden
     * until the next start.
     */
    var buttonDesc: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var onCloseCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onShowCallback: Runnable? = null
    /**
     * Runs after the dialog is dismissed from the cancel button.
     */
    var onLookGGUseCallback: Runnable? = null
    override fun getLayoutResource() = com.syvetor.drama.R.layout.gz_drama_inner_play_stay_dialog

    /**
     * These stay null until init binds them, which is why every write to them uses a safe call.
     */
    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var sureTv: TextView? = null

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        expireTimeTv = findViewById(com.syvetor.drama.R.id.expire_time_tv)
        // Placeholder text that stays unless a non-empty expireTime replaces it just below.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(com.syvetor.drama.R.id.title_desc_tv)
        openNowPriceTv = findViewById(com.syvetor.drama.R.id.open_now_price_tv)
        sureTv = findViewById(com.syvetor.drama.R.id.sure_tv)

        // An empty expireTime leaves both the placeholder and the title description as they are.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime;
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice
        findViewById<TextView>(com.syvetor.drama.R.id.title_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(com.syvetor.drama.R.id.free_drama_num_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(com.syvetor.drama.R.id.free_drama_num_tv_desc)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(com.syvetor.drama.R.id.open_now_text_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(com.syvetor.drama.R.id.open_now_price_tv_unit)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(com.syvetor.drama.R.id.sure_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(com.syvetor.drama.R.id.cancel_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(com.syvetor.drama.R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }
        // This listener does not dismiss, so the dialog stays open while the payment runs.
        findViewById<View>(com.syvetor.drama.R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }
        findViewById<View>(com.syvetor.drama.R.id.cancel_tv)?.setOnClickListener {
            dismiss()
            onLookGGUseCallback?.run()
        }
    }

    /**
     * The navigation bar colour is set again on every start, and the button label is applied here
     * rather than in init so the latest buttonDesc is used.
     */
    override fun onStart() {
        super.onStart()
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        sureTv?.text = buttonDesc
    }

    override fun show() {
        super.show()
        // This callback runs only after the base show() has returned.
        onShowCallback?.run()
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
