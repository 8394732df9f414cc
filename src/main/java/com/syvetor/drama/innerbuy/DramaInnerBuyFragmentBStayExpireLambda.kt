/*
 * Passes each countdown string into the B fragment's stay dialog through setExpireTime, and skips
 * the update when that dialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBStayExpireLambda(private val fragment: DramaInnerBuyFragmentB): Function1<String, Unit> {

    override fun invoke(millisUntilFinished: String) {
        fragment.stayDialog?.setExpireTime(millisUntilFinished)
    }
}
