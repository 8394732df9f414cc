/*
 * Decides whether to show a toast once the unlock ad is on screen, using the operate mode passed
 * in and the reward amount held by DataCenter. Modes 5, 4 and 1 each test the amount against their
 * own set of codes, and any other mode does nothing. When a test passes and the presenter still
 * has a view, the pending cancelToastRunnable is removed, a toast is shown on the view's activity,
 * and the same runnable is posted again after 3000 ms.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.BackgroundExecutor
import unnamed.StringDecoder
import unnamed.ToastUtils2

// Shows the unlock toast for the given operate mode once the unlock ad is on screen.
class WatchUnlockMovieSkitAdOnAdShowed : (Int) -> Unit {
    val presenter: DramaPlayPresenter

    constructor(presenter: DramaPlayPresenter) : super() {
        this.presenter = presenter
    }

    override fun invoke(operateMode: Int) {
        if (operateMode == 5) {
            val rewardAmount: Int = DataCenter.Companion.getInstance().getRewardAmount()
            if (UserUtil.isCode2001(rewardAmount) && presenter.view != null) {
                val runnable: () -> Unit = presenter.cancelToastRunnable
                // The runnable is removed before it is re-posted, so it runs 3000 ms after this
                // toast rather than on any timer set earlier.
                BackgroundExecutor.remove(runnable)
                val activity: Activity? = presenter.view?.getActivity()
                ToastUtils2.show(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val runnable2: () -> Unit = presenter.cancelToastRunnable
                BackgroundExecutor.postDelayed(runnable2, 3000L)
            }
        } else if (operateMode == 4 && presenter.isSpecialCode(
                DataCenter.Companion.getInstance().getRewardAmount()
            )
        ) {
            if (presenter.view != null) {
                val runnable3: () -> Unit = presenter.cancelToastRunnable
                BackgroundExecutor.remove(runnable3)
                val activity2: Activity? = presenter.view?.getActivity()
                ToastUtils2.show(activity2, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val runnable4: () -> Unit = presenter.cancelToastRunnable
                BackgroundExecutor.postDelayed(runnable4, 3000L)
            }
        } else if (operateMode == 1) {
            val i: Int = DataCenter.Companion.getInstance().getRewardAmount()
            val userUtil: UserUtil = UserUtil
            // Mode 1 passes on any of five codes. The || chain stops at the first match, and the
            // view null check runs only after a code has matched.
            if ((userUtil.isCode1102(i) || userUtil.isCode1103(i) || userUtil.isCode1107(i) || userUtil.isCode1106(
                    i
                ) || userUtil.isCode1104(i)) && presenter.view != null
            ) {
                val runnable5: () -> Unit = presenter.cancelToastRunnable
                BackgroundExecutor.remove(runnable5)
                val activity3: Activity? = presenter.view?.getActivity()
                ToastUtils2.show(activity3, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val runnable6: () -> Unit = presenter.cancelToastRunnable
                BackgroundExecutor.postDelayed(runnable6, 3000L)
            }
        }
    }
}
