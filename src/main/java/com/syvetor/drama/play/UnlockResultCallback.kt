package com.syvetor.drama.play

/** The answer of an unlock-ticket request made from the splash-ad ("KP") unlock: the loading goes. */
class UnlockResultCallback(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.hideLoading()
    }
}
