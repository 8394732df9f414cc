/*
 * Turns player and UI callbacks from the drama play screen into changes on the activity, EventBus
 * PlayEvent posts and DataCenter requests, whose callback objects carry on the work. onVideoStatus
 * is shared state: an episode change sets it to 0, while progress, page and seek changes set it to
 * 1. onPlayerStarted reads it to decide which PlayEvent to post and whether the presenter shows
 * pause content. Red-packet scanning resumes when the player is ready or paused, and pauses when a
 * video completes. The companion builds the drama-over dialog and its close and open actions.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.StringDecoder

/**
 * 播放页回调
 */
open class DramaPlayCallbackImpl(private val playActivity: DramaPlayActivity) : DramaPlayActivity.DramaPlayCallback {

    companion object {
        /**
         * This is the only public entry point to the companion. It hands off to the private dialog
         * setup.
         */
        fun showDramaOver(activity: DramaPlayActivity) {
            showDramaOverDialog(activity)
        }

        /**
         * Navigates to the route with one string extra, then finishes the play activity so it does
         * not stay under the new screen.
         */
        private fun navigateAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
            activity.finish()
        }

        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            // Posts PlayEvent(0) before the dialog appears. The close action later posts
            // PlayEvent(1), so the two events bracket the dialog.
            EventBus.getDefault().post(PlayEvent(0))
            // The dialog belongs to the activity and is reused. Each call replaces both actions,
            // and they are set before show() so they are in place when the dialog is used.
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postDialogClosedEvent() }
            activity.dramaOverDramaDialog.openRunnable = Runnable { navigateAndFinish(activity) }
            activity.dramaOverDramaDialog.show()
        }

        private fun postDialogClosedEvent() {
            EventBus.getDefault().post(PlayEvent(1))
        }
    }

    override fun onDramaOver(dramaItem: DramaItem) {
        // The user-mode result is handled by OnDramaOverCallback, which receives the finished item
        // and the activity.
        DataCenter.instance.getUserMode(OnDramaOverCallback(dramaItem, playActivity))
    }

    override fun onPlayerReady() {
        playActivity.resumeScanRedPacked()
    }

    override fun closeOnClick() {
        playActivity.onBackPressed()
    }

    override fun onDramaItemSelected(dramaItem: DramaItem) {
        playActivity.dramaItem = dramaItem
    }

    override fun onEpisodeChanged(index: Int) {
        playActivity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        // Status 0 makes the next onPlayerStarted post PlayEvent(1) only, without asking the
        // presenter for pause content.
        playActivity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onVideoProgress(pos: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        playActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        playActivity.onVideoStatus = 1

        EventBus.getDefault().post(PlayEvent(1))

        val userData = DataCenter.instance.dramaIndexByCache
        val userStatisticalData = userData?.userStatisticalData
        // Tracking needs cached index data, its statistics, and totalViewEpisode equal to 0. With
        // totalViewEpisode 3, or with no cache, nothing is tracked.
        if (userData != null && userStatisticalData != null && userStatisticalData.totalViewEpisode == 0) {
            DramaTracker.trackDramaItemClick(playActivity.dramaItem)
        }
    }

    override fun onVideoCompleted() {
        playActivity.pauseScanRedPacked()
    }

    override fun showAdIfNeeded(episode: DramaItem.Episode) {
        // Does the same member check as checkUseMovieTicket, using the same callback type.
        DataCenter.instance.checkMemberUser(CheckUseMovieTicketCallback(playActivity, episode))
    }

    override fun onPageChanged(index: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        playActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        playActivity.onVideoStatus = 1
    }

    override fun checkUseMovieTicket(episode: DramaItem.Episode) {
        DataCenter.instance.checkMemberUser(CheckUseMovieTicketCallback(playActivity, episode))
    }

    override fun onPlayerStarted() {
        // Status 0 posts PlayEvent(1). Status 1 posts PlayEvent(0) and shows pause content. Any
        // other value does nothing. The cast throws if the presenter is not a DramaPlayPresenter.
        when (playActivity.onVideoStatus) {
            0 ->
                EventBus.getDefault().post(PlayEvent(1))
            1 -> {
                EventBus.getDefault().post(PlayEvent(0))
                (playActivity.getPresenter() as DramaPlayPresenter).showAOnPause(playActivity)
            }
        }
    }

    override fun onVolumeChanged(i: Int) {
        playActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onPlayerPaused() {
        playActivity.resumeScanRedPacked() // 继续扫描红包
    }

    override fun onProgressChanged(progress: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        playActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        playActivity.onVideoStatus = 1
    }

    override fun onDramaPlaySuccess() {
        // Passes the next episode number, so currentEpisode 2 gives seekIndex 3. Nothing happens
        // when no drama item is set.
        playActivity.dramaItem?.let { viewDrama1CallFinish(it.currentEpisode + 1) }
    }

    override fun viewDrama1CallFinish(seekIndex: Int) {
        // ViewDrama1CallFinishResultCallback receives the version check result together with
        // seekIndex.
        DataCenter.instance.isLotteryAndLevelWithdrawVersion(ViewDrama1CallFinishResultCallback(playActivity, seekIndex))
    }
}
