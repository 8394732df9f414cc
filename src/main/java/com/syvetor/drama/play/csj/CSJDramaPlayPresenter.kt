/*
 * Fetches one drama's detail from DataCenter and passes it to the listener. It also builds a drama
 * detail widget through the third-party drama service, choosing its spacing from the lottery and
 * withdraw-level flags. Every callback reads the listener when it fires, not when the request was
 * made.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DimenResolver
import unnamed.DownloadLogWriter
import unnamed.DramaItem
import unnamed.PlayListener
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: PlayListener?) :
    BasePresenter {
    /**
     * Each dimension resource is read in pixels and converted to dp once, when the presenter is
     * constructed, and passed on as a dp value.
     */
    private val dp10 =
        SizeUtils.px2dp(DimenResolver.getDimension(R.dimen.gz_dp_10))
    private val dp20 =
        SizeUtils.px2dp(DimenResolver.getDimension(R.dimen.gz_dp_20))
    private val dp62 =
        SizeUtils.px2dp(DimenResolver.getDimension(R.dimen.gz_dp_62))

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestSingleDramaDetail(dramaId) {
            DownloadLogWriter.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DownloadLogWriter.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null)
            )
            // If the listener is null when the callback fires, the result is dropped.
            listener?.requestDramaDetailResult(it)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        // For example, isLottery true with level 2 passes dp62 as the second spacing, and any
        // other pair passes dp20.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isLottery, level ->
            val isViewPagerCacheIdSetter = isLottery && level == 2
            // If the listener is null, or it returns null for the drama listener, the callback
            // returns before createDramaDetail is called.
            ComponentManager.getThirdGGSdkService()
                .getDramaService()
                .createDramaDetail(
                    context,
                    dramaItem.gzdpDrama,
                    dp10,
                    if (isViewPagerCacheIdSetter) { dp62 } else { dp20} ,
                    null,
                    listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem) ?: return@isLotteryAndLevelWithdrawVersion,
                    {
                        listener?.requestDramaDetailResultDpWidget(it)
                    })
        }

    }

    /**
     * resume, pause and destroy do nothing.
     */
    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
    }

}
