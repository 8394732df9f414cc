/*
 * Handles a click on the strong-net popup: it either opens a page for the first drama through the
 * float window controller or launches that drama's play screen, and then, for the withdraw-guide
 * test group, tracks the button click.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

/*isCanWithdraw 为 true 时打开网页，否则进入短剧播放页*/
class StrongNetPopupCallback(
    private val isCanWithdraw: Boolean,
    private val firstDrama: DramaItem,
    private val fragment: DramaMainFragment,
    private val typeName: String
) : Function2<IntArray?, IntArray?, Unit> {
    /**
     * Both position arrays are ignored.
     */
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        if (isCanWithdraw) {
            DramaCommonWebView.getFloatWindowController().openUrl(1,1,firstDrama.dramaId)
        } else {
            // The play screen needs a context, so if the fragment is detached nothing is launched,
            // though the tracking below still runs.
            fragment.context?.let {
                DramaPlayActivity.launchDramaPlay(
                    firstDrama.dramaId,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                    "",
                    it)
            }
        }
        UserUtil.isWithdrawGuideTestGroup { isTestGroup ->
            if (isTestGroup) {
                // 弹框按钮点击埋点
                DramaTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    firstDrama
                )
            }
        }
    }
}
