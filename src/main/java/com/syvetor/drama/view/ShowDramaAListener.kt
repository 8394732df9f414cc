/*
 * Reacts to the comparison load started by ShowDramaALambda: completion, error and failure all
 * reset the started state and go to watching, while closing resets the state, calls showCompare
 * for the target and then unregisters it.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.CompareTarget
import unnamed.AdLoadListener2
import unnamed.StringDecoder
import unnamed.TaggedValue

/**
 * 短剧 A 比价加载回调
 */
class ShowDramaAListener(
    private val tipView: NewUserTipView,
    private val target: CompareTarget
) : AdLoadListener2() {

    override fun onCompleted() {
        super.onCompleted()
        // Every terminal outcome except closing ends in goToWatch after the reset.
        tipView.resetDramaStartedFor()
        tipView.goToWatch()
    }

    override fun onError(error: TaggedValue?) {
        super.onError(error)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.getMessage()
        tipView.resetDramaStartedFor()
        tipView.goToWatch()
    }

    override fun onFailed(msg: String?) {
        super.onFailed(msg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fullMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        tipView.resetDramaStartedFor()
        tipView.goToWatch()
    }

    override fun onClosed() {
        super.onClosed()
        tipView.resetDramaStartedFor()
        ACompareLoadCenter.instance.showCompare(target)
        ACompareLoadCenter.instance.unregister(target)
    }

    override fun onShown() {
        super.onShown()
        // Only the shown event triggers the toast; it neither resets state nor navigates.
        tipView.showToastFromDataFor()
    }
}
