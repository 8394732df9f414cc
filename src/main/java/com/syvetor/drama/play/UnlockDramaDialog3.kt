/*
 * Shows a dialog that offers to unlock a drama episode, with a reward amount and a second,
 * doubled-reward option. Each of the open, double-open and close clicks stores its matching
 * caller-supplied Runnable and then dismisses the dialog. callDismiss runs the stored Runnable, so
 * the caller's action happens only after the dialog is gone. onStart fills the reward texts from
 * the preset addBalance/addBalanceHalf strings, or from ecpm values when addBalance is empty. show
 * and show2 differ only in needIvNoWatchA, which changes how the double-reward text is built.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.ArithmeticUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyler

/**
 * 解锁短剧弹窗
 */
class UnlockDramaDialog3(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    /**
     * Holds the action chosen by the last click. It is never cleared here, so it keeps its last
     * value between shows.
     */
    private var runnable: Runnable? = null
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * When addBalance is non-empty, onStart passes these two strings straight to dealShowRebate
     * and skips the ecpm path.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    /**
     * A positive jlEcpm is divided by 1000 for the main amount. For example, 2500.0 becomes "2.5".
     * Zero or a negative value falls back to the minimum ecpm from DataCenter.
     */
    var jlEcpm: Double = 0.0
    /**
     * A positive kpEcpm drives tvDouble the same way. Zero or a negative value shows fixed text
     * instead.
     */
    var kpEcpm: Double = 0.0
    var doubleRunnable: Runnable? = null

    override fun callDismiss() {
        // The base dismissal runs first, so the stored action executes after the dialog has
        // closed.
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // runnable is assigned before dismiss() so it is already in place whenever callDismiss
        // runs.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        TextStyler.applyGradientText(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        TextStyler.applyGradientText(tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private var needIvNoWatchA = true
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvDouble: TextView?  by lazy { findViewById<TextView>(R.id.tv_double) }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // An empty or null addBalance selects the ecpm-based path.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().getMinEcpm(callback = {
                var tagg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tagg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.jlEcpm;
                if (jlEcpm <= 0) {
                    // Here it is the minimum ecpm string passed to the callback. It is divided by
                    // a decoded divisor before formatting.
                    DataCenter.getInstance().dealShowRebate(ArithmeticUtils.divideStringDefault(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                        tvBalanceNum?.setText(it)
                    }
                } else {
                    DataCenter.getInstance().dealShowRebate(ArithmeticUtils.divideDouble(jlEcpm, 1000.0).toString()) {
                        tvBalanceNum?.setText(it)
                    }
                }
                if (!needIvNoWatchA) {
                    var log = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var log2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                var log = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var log2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.kpEcpm
                if (kpEcpm <= 0) {
                    val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvDouble?.setText(s)
                } else {
                    // The rebate text is produced asynchronously through dealShowRebate's
                    // callback.
                    DataCenter.getInstance().dealShowRebate(ArithmeticUtils.divideDouble(kpEcpm, 1000.0).toString()) {
                        // show leaves the rebate as returned. show2 divides it again to 4 decimal
                        // places and formats it.
                        if (needIvNoWatchA) {
                            tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                        } else {
                            tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ArithmeticUtils.formatDecimalSafe(ArithmeticUtils.divideString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4)) + "")
                        }
                    }
                }
            })
        } else {
            var tagg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tagg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.addBalance;
            // A null addBalanceHalf leaves tvDouble at its layout text.
            addBalance?.let {
                DataCenter.getInstance().dealShowRebate(it) {
                    tvBalanceNum?.setText(it)
                }
            }
            if (!needIvNoWatchA) {
                var log = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var log2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            tagg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tagg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.addBalanceHalf
            addBalanceHalf?.let {
                DataCenter.getInstance().dealShowRebate(it) {
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                }
            }
        }
        // Hidden in both branches, regardless of which show method was used.
        ivNoWatchA?.visibility = View.INVISIBLE

    }

    /**
     * The lazy views resolve on first access, so they need the layout to be set before init or
     * onStart touches them.
     */
    private val ivNoWatchA: ImageView? by lazy {
        findViewById<ImageView>(R.id.iv_no_watch_a);
    }
    private val ivClose: View? by lazy { findViewById(R.id.iv_close) }

    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null

    private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }


    /**
     * Stores the item and episode and selects the plain double-text format before showing.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show, but selects the re-divided double-text format.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

}
