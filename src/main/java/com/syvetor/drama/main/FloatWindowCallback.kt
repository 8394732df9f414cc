/*
 * Decides, from a user-info result and an account status, whether the presenter's view shows its
 * float window: a successful lookup with status 2 skips it, and every other combination shows it.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

internal class FloatWindowCallback(private val presenter: DramaMainPresenter) : Function2<Boolean, Int, Unit> {
    override fun invoke(userInfoSuccess: Boolean, accountStatus: Int) {
        when {
            userInfoSuccess && accountStatus == 2 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            else -> {
                val view = presenter.view
                // A null view makes this call a no-op.
                view?.showFloatWindow()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
