/*
 * Builds SpannableStrings whose text, link colors and, in one builder, link positions come from
 * StringDecoder, turning keyword ranges into tappable links. For each range, every builder stacks
 * three spans on the same start and end: a RouteClickSpan for the tap, a NoUnderlineSpan to remove
 * the underline, and a ForegroundColorSpan parsed from a decoded color string. Each call returns a
 * new object, so calls share no state.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import unnamed.StringDecoder

object DramaStringUtil {

    fun buildDynamicLinkSpan(): SpannableString {
        val spannableString =
            SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // 动态计算关键词的起始位置和结束位置
        var startIndex: Int = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        var endIndex: Int = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        // 为每个关键词设置不同的 ClickableSpan

        spannableString.setSpan(RouteClickSpanB(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 可选：设置文本色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // The same variables are reused for the second keyword, whose range again comes from
        // decoded string lengths.
        startIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        endIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        spannableString.setSpan(RouteClickSpanE(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 可选：设置文本色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    fun buildSingleLinkSpan(): SpannableString {
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The end is exclusive, so the link covers the eight characters at indices 2 through 9,
        // and the decoded text needs at least 10 characters.
        spannableString.setSpan(RouteClickSpanA(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 可选：设置文本色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun buildFixedLinkSpan(): SpannableString {
        val spannableString =
            SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 为每个关键词设置不同的 ClickableSpan

        spannableString.setSpan(RouteClickSpanC(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 可选：设置文本色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 2, 10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second link covers indices 11 through 18 and leaves index 10 unlinked, so the text
        // needs at least 19 characters.
        spannableString.setSpan(RouteClickSpanD(), 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), 11, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 可选：设置文本色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 11, 19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    // 自定义 UnderlineSpan 去掉下划线
    class NoUnderlineSpan : UnderlineSpan() {
        /**
         * Runs as each covered run is drawn, giving it the paint's link color and turning the
         * underline off.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 设置文本颜色为链接颜色，并去掉下划线
            ds.color = ds.linkColor
            ds.isUnderlineText = false // 去掉下划线
        }
    }

}
