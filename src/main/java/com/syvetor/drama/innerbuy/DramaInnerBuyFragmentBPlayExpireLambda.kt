/*
 * Passes each countdown string into the B fragment's play-stay dialog, and does nothing while that
 * dialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBPlayExpireLambda(private val fragment: DramaInnerBuyFragmentB): Function1<String, Unit> {

    override fun invoke(millisUntilFinished: String) {
        fragment.dramaInnerPlayStayDialog?.expireTime = millisUntilFinished
    }
}
