package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/** Withdraw-guide operate mode: preloads the ads of the user's withdraw-guide group (PreLoadDramaCallback1) for a new user. */
internal class PreLoadWithdrawGuideCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(withdrawGuideTest: Int) {
        UserUtil.checkIsNewUser(PreLoadDramaCallback1(activity, withdrawGuideTest))
    }
}
