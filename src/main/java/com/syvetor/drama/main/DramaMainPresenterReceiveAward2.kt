/*
 * Handles a failed award: outside quiet mode, an attached view is told the award was not received,
 * with no ad result.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class DramaMainPresenterReceiveAward2(private val quiet: Boolean, private val presenter: DramaMainPresenter) :
    Function1<String, Unit> {

    override fun invoke(message: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            val view = presenter.view
            if (view != null) {
                view.receiveAward(false, null)
            }
        }
    }
}
