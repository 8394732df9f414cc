/*
 * Shows a dialog that the back key and outside touches cannot cancel, with two tappable ranges in
 * its body text and two buttons that pick which caller-supplied runnable runs after it closes.
 * init fills the texts, installs the spanned body and wires the buttons. Each button stores its
 * runnable in the private runnable field before dismissing, and callDismiss runs that stored
 * value.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

class DramaPlayTipDialog(context:Context) : AnimationDialog(context){

    /**
     * Both are read when a button is tapped, not when init runs, so they can be assigned after
     * construction; a null value means nothing runs for that button.
     */
    var agreeRunnable:Runnable? = null
    var cancelRunnable:Runnable? = null

    private var runnable:Runnable? = null


    internal class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openWithdrawPage()
        }
    }

    internal class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openAdPage()
        }
    }

    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val strProtocol = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(strProtocol)
        var startIndex: Int
        var endIndex: Int

        // Span bounds are the lengths of two prefix strings
        startIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        endIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // setSpan needs 0 <= startIndex <= endIndex <= text length or it throws
        // IndexOutOfBoundsException. Example: prefix lengths 5 and 9 give a clickable range
        // covering characters 5 through 8.
        spannableString.setSpan(PrivacyPolicySpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string, which
        // would abort init.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        startIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        endIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        spannableString.setSpan(UserAgreementSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun callDismiss() {
        super.callDismiss()

        // runnable stays null unless a button was tapped, so a dismissal from any other path runs
        // nothing.
        runnable?.run()
    }

    override fun getLayoutResource(): Int = R.layout.hh_drama_play_tip_dialog

    override fun init() {
        // Back presses and outside touches do not close the dialog, so in normal use it closes
        // through one of the two buttons.
        setCancelable(false)
        val tv_content = findViewById<TextView>(R.id.tv_content)
        val tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        val tv_agree = findViewById<TextView>(R.id.tv_agree)
        val tv_title = findViewById<TextView>(R.id.tv_title)

        tv_title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tv_content?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_cancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_agree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // LinkMovementMethod routes taps to the ClickableSpans. The transparent highlight hides
        // the tint drawn over a tapped range.
        tv_content?.apply {
            text = getVipAndSubscribeProtocolSpanB()
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        tv_cancel?.setOnClickListener {
            // Stored before dismiss() so that callDismiss finds the cancel choice.
            runnable = cancelRunnable
            this.dismiss()
        }
        tv_agree?.setOnClickListener {
            runnable = agreeRunnable
            this.dismiss()
        }
    }
}
