/*
 * Shows a success dialog for a red pocket award, with the amount, an optional exp row, a
 * description and a go button, and it animates a balance view at show time. setRewardInfo stores
 * the award as a UserProfile in the inherited permissionRequester. onStart fills the texts from
 * it, and onPreShow measures the pocket and exp images and passes their rectangles to the balance
 * view. The go and close buttons each store their listener in resultCallback before dismissing,
 * and callDismiss re-measures the images and passes both rectangles to that listener.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView

internal class RedPocketSuccessDialog(activity: Activity) : ActivityPermissionDialog(activity) {

    private var rootContainer: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var expImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var goButton: TextView? = null
    var desc: String = ""
    var buttonText: String = ""
    var animateEnabled: Boolean = false
    /**
     * Window rectangles as [x, y, width, height]; null until measured or when the view has no
     * size, and expRect stays null unless animateEnabled.
     */
    private var expRect: IntArray? = null
    private var pocketRect: IntArray? = null
    private var animContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    /**
     * Holds the listener chosen by the last button press; callDismiss invokes it, and it stays
     * null when dismiss runs without a button press.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var goListener: ((IntArray?, IntArray?) -> Unit)? = null
    private var closeListener: ((IntArray?, IntArray?) -> Unit)? = null

    // The main screen (as NewUserRedPocketSuccessDialog) hands the award, its kind and texts, and
    // listens for the go and close buttons; each listener gets the red pocket's and the exp's
    // window rectangles when the dialog is gone.
    fun setRewardInfo(info: RedPocketSuccessInfo) {
        // The amount is formatted for the title line and also kept as awardBalance; the balance is
        // formatted into contentText; onStart and onPreShow read this object back.
        permissionRequester = UserProfile().apply {
            titleText = ArithmeticUtils.formatDouble(info.amount)
            awardBalance = info.amount
            balance = info.balance
            contentText = ArithmeticUtils.formatDouble(info.balance)
            count = info.count
        }
    }

    /**
     * A legal award turns on the exp row in onStart and the exp measurement in onPreShow and
     * callDismiss.
     */
    fun setLegalAward(legalAward: Boolean) {
        animateEnabled = legalAward
    }

    fun setDescription(description: String) {
        desc = description
    }

    fun setOnGoListener(listener: (IntArray?, IntArray?) -> Unit) {
        goListener = listener
    }

    fun setOnCloseListener(listener: (IntArray?, IntArray?) -> Unit) {
        closeListener = listener
    }

    private fun confirmCallback() = goListener

    private fun closeCallback() = closeListener

    override fun init() {
        super.init()
        // With back and outside taps unable to cancel, only the go and close buttons, of the paths
        // set up here, choose a listener before dismissal.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        rootContainer = findViewById(R.id.container)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        expImage = findViewById(R.id.iv_exp)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        goButton = findViewById(R.id.iv_go)
        // These defaults last only until onStart, which always replaces the description and button
        // text and replaces the unit text only when reward info exists.
        goButton?.setText(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        balanceUnitText?.setText(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        balanceDescText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goButton?.setOnClickListener {
            // resultCallback must be assigned before dismiss, because callDismiss reads it.
            resultCallback = confirmCallback()
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissAndNotifyCallback() }
        balanceView = findViewById(R.id.drama_balance_view)
        // The balance view's own animation is switched off; it is driven through show in onPreShow
        // instead.
        balanceView?.setAnimateEnabled(false)
        animContainer = findViewById(R.id.fl_ani)
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun onStart() {
        super.onStart()
        // Without setRewardInfo the amount and exp rows are left untouched, while the description
        // and button still fall back to decoded defaults when their strings are empty.
        val requester = permissionRequester
        if (requester != null) {
            balanceNumText?.setText("+" + requester.titleText)
            balanceUnitText?.setText(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            if (animateEnabled) {
                expImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.setText("+" + requester.awardExp)
                expUnitText?.setText(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
            } else {
                expImage?.visibility = View.GONE
                expNumText?.visibility = View.GONE
                expUnitText?.visibility = View.GONE
            }
        }
        if (desc.isNotEmpty()) {
            balanceDescText?.setText(desc)
        } else {
            balanceDescText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (buttonText.isNotEmpty()) {
            goButton?.setText(buttonText)
        } else {
            goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onPreShow() {
        super.onPreShow()
        // Rectangles are measured before showing; views that are gone or not yet laid out give
        // null, and show still runs with those nulls.
        if (animateEnabled && expImage != null) {
            expRect = getAbsolutePosition(expImage!!)
        }
        if (redPocketImage != null) {
            pocketRect = getAbsolutePosition(redPocketImage!!)
        }
        val requester = permissionRequester
        if (requester != null && animContainer != null) {
            balanceView?.show(animContainer!!, expRect, pocketRect, requester)
        }
    }

    override fun callDismiss() {
        // Re-measured at close so the listener gets the current positions; the callback receives
        // the pocket rectangle first, the reverse of the exp-first order passed to show.
        if (redPocketImage != null) {
            pocketRect = getAbsolutePosition(redPocketImage!!)
        }
        if (animateEnabled && expImage != null) {
            expRect = getAbsolutePosition(expImage!!)
        }
        resultCallback?.invoke(pocketRect, expRect)
        super.callDismiss()
    }

    private fun dismissAndNotifyCallback() {
        resultCallback = closeCallback()
        dismiss()
    }

    /**
     * Returns window coordinates plus size, e.g. a 120x80 view at 40,300 gives [40, 300, 120, 80];
     * a view with zero width or height gives null.
     */
    private fun getAbsolutePosition(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }
}
