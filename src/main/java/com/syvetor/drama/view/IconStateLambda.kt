/*
 * Adjusts the new-user tip view for a withdrawGuideTest group value: matching groups get the
 * drama_video_icon2 image and a new button suffix, and the freeGetTv label text is then set in
 * every case.
 */
package com.syvetor.drama.view

import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 图标状态 + 文案 Lambda
 *
 * 包含两段逻辑:
 * 1. 命中指定分组时切换视频图标 (drama_video_icon2) 并更新按钮文案
 * 2. 设置 freeGetTv 文字
 */
class IconStateLambda(
    private val tipView: NewUserTipView
) : (Int) -> Unit {

    override fun invoke(withdrawGuideTest: Int) {
        // True when any of the UserUtil checks for 1101, 1102, 1103, 1106 or 1104 matches the
        // value.
        val isDeep = UserUtil.isCode1101(withdrawGuideTest) ||
                UserUtil.isCode1102(withdrawGuideTest) ||
                UserUtil.isCode1103(withdrawGuideTest) ||
                UserUtil.isCode1106(withdrawGuideTest) ||
                UserUtil.isCode1104(withdrawGuideTest)
        if (isDeep) {
            val videoIconIv: ImageView? = tipView.videoIconIvOf
            // The view is nullable, so a missing view is skipped by the safe call rather than
            // failing; the same holds for freeGetTv below.
            videoIconIv?.setImageResource(R.drawable.drama_video_icon2)
            tipView.buttonSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // Same group set as isDeep plus 1004, so any value that passes isDeep also passes here.
        val isUnsuccess = UserUtil.isCode1004(withdrawGuideTest) ||
                UserUtil.isCode1101(withdrawGuideTest) ||
                UserUtil.isCode1102(withdrawGuideTest) ||
                UserUtil.isCode1103(withdrawGuideTest) ||
                UserUtil.isCode1106(withdrawGuideTest) ||
                UserUtil.isCode1104(withdrawGuideTest)
        if (isUnsuccess) {
            val freeGetTv: TextView? = tipView.freeGetTvOf
            freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val freeGetTv: TextView? = tipView.freeGetTvOf
            freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
