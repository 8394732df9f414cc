/*
 * Chooses which reward result to show from the code and from whether receiving the award
 * succeeded. Three code groups each show their own success dialog or view and fall back to the
 * new-user tip on failure; any other code ignores success, updates the float window and shows the
 * strong-net dialog with false.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.AdResult

/**
 * 领取奖励后的回调，根据用户分组展示对应的弹框
 */
class ReceiveAwardCallback(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: AdResult?
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        if (UserUtil.isCode1001(code) || UserUtil.isCode1002(code) || UserUtil.isCode1107(code)
            || UserUtil.isCode1105(code) || UserUtil.isCode1003(code) || UserUtil.isCode1005(code)
        ) {
            if (success) {
                // 展示翻倍红包弹框
                fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
            } else {
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code)) {
            if (success) {
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
            } else {
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isCode1101(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1104(
                code
            )
        ) {
            if (success) {
                fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
            } else {
                fragment.showNewUserTip(true)
            }
        } else {
            // 悬浮窗页面切换处理
            fragment.pageChangeForFloatWindow()
            // Example: an unmatched code with success false still reaches this dialog.
            fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
        }
    }
}
