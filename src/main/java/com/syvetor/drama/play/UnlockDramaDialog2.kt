/*
 * Shows a dialog that cannot be cancelled, with three buttons: open, double open and close. Each
 * click stores the matching caller-supplied Runnable and dismisses the dialog, and callDismiss
 * then runs the stored one. Before calling show or show2, callers set either
 * addBalance/addBalanceHalf or kpEcpm/jlEcpm. Those two methods choose a mode in needIvNoWatchA.
 * On each onStart the dialog reads that mode together with either the preset balances or, when
 * addBalance is null or empty, DataCenter's minimum eCPM. It sends the values through
 * DataCenter.dealShowRebate, whose callbacks fill tvBalanceNum and tvDouble; the mode also decides
 * whether ivNoWatchA is visible.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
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

class UnlockDramaDialog2(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * Set by the caller before the user clicks; if one is null, its button only dismisses the
     * dialog.
     */
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * When non-empty, onStart uses this and addBalanceHalf and does not ask DataCenter for the
     * minimum eCPM.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    /**
     * Read only when addBalance is null or empty; a value of zero or below falls back to the
     * minimum eCPM.
     */
    var kpEcpm: Double = 0.0
    var jlEcpm: Double = 0.0

    /**
     * True for the show mode and false for the show2 mode. onStart reads it on every start, so it
     * must be set before show() is called.
     */
    internal var needIvNoWatchA = true

    private val TAG = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Looked up on first access and then cached. If it is first accessed before the layout is in
     * place, it caches null for good and every later text update does nothing.
     */
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }

    private val tvDouble: TextView? by lazy {
        findViewById(R.id.tv_double)
    }

    private val tvTitle: TextView? by lazy {
        findViewById(R.id.tv_title)
    }

    private val tvTitleDesc: TextView? by lazy {
        findViewById(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }
    private val ivNoWatchA: ImageView? by lazy {
        findViewById(R.id.iv_no_watch_a)
    }

    private val ivClose: View? by lazy {
        findViewById(R.id.iv_close)
    }

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    // Action chosen by the clicked button, run once the dialog is dismissed
    private var runnable: Runnable? = null

    /**
     * The stored action runs only after the base dismissal logic, so the dialog is already closing
     * when the caller's Runnable starts.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog, so unless code calls dismiss
        // directly, it closes through the three buttons, and each sets runnable first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener {

            // Assigned before dismiss so that callDismiss sees which button was chosen.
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

        tvTitle?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        tvTitleDesc?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        // Styles the amount and its unit label; tvBalanceNum gets its number later, in onStart.
        TextStyler.applyGradientText(
            tvBalanceNum,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        TextStyler.applyGradientText(
            tvBalanceNumUnitRight,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    @SuppressLint("")
    override fun onStart() {
        // Runs on every show, so the amounts are recomputed from the current fields each time the
        // dialog appears.
        super.onStart()
        if (addBalance.isNullOrEmpty()) {
            // No preset balance: derive the shown values from the eCPM figures
            DataCenter.instance.getMinEcpm { minEcpm ->
                if (needIvNoWatchA) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    val s =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + kpEcpm
                    // Example: kpEcpm 0.0 takes this branch and shows the rebate for minEcpm
                    // divided by the decoded value. kpEcpm 3.5 skips it and passes
                    // divideDouble(3.5, 1000.0) as a string instead.
                    if (kpEcpm <= 0) {

                        val addBalance =
                            ArithmeticUtils.divideStringDefault(
                                minEcpm,
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            ).toString()
                        // The views are updated only inside dealShowRebate's callback, which
                        // receives the display text derived from the passed value.
                        DataCenter.instance.dealShowRebate(addBalance) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        DataCenter.instance.dealShowRebate(
                            ArithmeticUtils.divideDouble(kpEcpm, 1000.0).toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                }

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                val s =
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + jlEcpm
                // When jlEcpm is not positive, tvDouble gets fixed text. In show2 mode
                // tvBalanceNum is filled from minEcpm here, because the jlEcpm branch that would
                // otherwise fill it is skipped.
                if (jlEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    if (!needIvNoWatchA) {
                        DataCenter.instance.dealShowRebate(
                            ArithmeticUtils.divideStringDefault(
                                minEcpm,
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            ).toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {
                    DataCenter.instance.dealShowRebate(
                        ArithmeticUtils.divideDouble(
                            jlEcpm,
                            1000.0
                        ).toString()
                    ) {
                        // In show2 mode the balance is derived from the rebate string: it is
                        // divided by the decoded value, with 4 as the third argument, and
                        // formatted. tvDouble shows the rebate itself after a decoded prefix in
                        // both modes.
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.text = ArithmeticUtils.formatDecimalSafe(
                                ArithmeticUtils.divideString(
                                    it,
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ),
                                    4
                                )
                            )
                        }
                        tvDouble?.text = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + it + ""
                    }
                }
            }
        } else {
            if (needIvNoWatchA) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                val s = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + addBalanceHalf
                // If addBalanceHalf is null, tvBalanceNum is left unchanged in show mode.
                addBalanceHalf?.let {
                    DataCenter.instance.dealShowRebate(
                        it
                    ) {
                        tvBalanceNum?.text = it
                    }
                }
            } else {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val s = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + addBalance
            // Follows the same steps as the positive-jlEcpm path but starts from the preset
            // addBalance string, which is known to be non-empty here.
            addBalance?.let {
                DataCenter.instance.dealShowRebate(
                    it
                ) {
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.text = ArithmeticUtils.formatDecimalSafe(
                            ArithmeticUtils.divideString(
                                it,
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ),
                                4
                            )
                        )
                    }
                    tvDouble?.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + it + ""
                }
            }
        }

        // INVISIBLE, unlike GONE, keeps the image's space in the layout, so the other views stay
        // in the same place in both modes.
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }


    /**
     * Stores the item and episode and selects show mode before show() leads to onStart.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show, but sets the mode to false, so onStart hides ivNoWatchA and fills tvBalanceNum
     * from the jlEcpm or addBalance result.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
