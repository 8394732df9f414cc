package com.syvetor.basis.componentprovider.reward

/**
 * The app's side of a reward video's end ([unnamed.RewardVideoManager]): told whether an ad showed
 * and whether its reward was reported, or that the wait for a reward ran out. The app registers it.
 */
interface IRewardService {

    fun onRewardFinished(show: Boolean, withAd: Boolean)

    fun onRewardTimeout()
}

/** The app's reward status, reloaded once a reward video ends ([unnamed.RewardVideoManager]). The app registers it. */
interface IStatusService {

    fun refresh()
}
