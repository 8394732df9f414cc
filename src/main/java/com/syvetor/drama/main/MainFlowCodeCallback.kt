/*
 * Routes an integer result code to one new-user red pocket flow. Codes that match the UserUtil
 * checks each pass their own listener to UserUtil.needShowNewUserRedPocket, and so do the literal
 * codes 1005, 1003, 1004 and 1001. Any other code falls back to presenter.showNewUserTipIfNeeded.
 * The 1005 branch builds its listener inline: after the create animation completes, it waits for
 * the main service, shows a loading view, stamps presenter.startTimeMillis and requests an ad. It
 * then starts a timer whose body shows the dialog and starts two more loads.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaTracker
import unnamed.PromptStrings
import unnamed.StringDecoder

/**
 * The class implements (Int) -> Unit, so it can stand in for a code-listener lambda. It holds the
 * presenter and activity so the listeners it builds can be given both.
 */
internal class MainFlowCodeCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Order matters here: the UserUtil predicate groups are tested before the literal codes. A
        // code that satisfies a predicate never reaches the 1005, 1003, 1004 or 1001 cases, even
        // if it equals one of them.
        when {
            UserUtil.isCode1002(code) ||
            UserUtil.isCode1107(code) ||
            UserUtil.isCode1105(code) -> {
                // All three codes end with the same RedPocketNoOp listener; the inner checks only
                // choose which decode calls run before it.
                if (UserUtil.isCode1002(code) || UserUtil.isCode1107(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (UserUtil.isCode1105(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                UserUtil.needShowNewUserRedPocket(RedPocketNoOp(presenter))
                return
            }

            UserUtil.isCode1101(code) ||
            UserUtil.isCode1102(code) ||
            UserUtil.isCode1103(code) ||
            UserUtil.isCode1106(code) ||
            UserUtil.isCode1104(code) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Unlike the first group, this group passes the matched code into
                // RedPocketCodeAction, along with the activity and presenter.
                UserUtil.needShowNewUserRedPocket(
                    RedPocketCodeAction(code, activity, presenter)
                )
                return
            }

            else -> when (code) {
                1005 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The listener's second argument is ignored, and nothing happens unless its
                    // first flag is true.
                    UserUtil.needShowNewUserRedPocket { onCreateAnimComplete, _ ->
                        if (onCreateAnimComplete) {
                            val mainService = ComponentManager.getInstance().mainService
                            // The work is wrapped in a Runnable and handed to the main service's
                            // runWhenReady instead of running here directly.
                            mainService.runWhenReady(
                                Runnable {
                                    presenter.view?.showNewUserRedPocketLoadingView()
                                    // The time is stamped after the loading view appears and
                                    // before the ad request, so it marks when this loading began.
                                    presenter.startTimeMillis = System.currentTimeMillis()
                                    // Both callbacks share the presenter; RedPocketLoadingCallback
                                    // also receives the activity, while RedPocketTimeoutCallback
                                    // does not.
                                    presenter.loadAndShowAdStatic(
                                        activity,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        RedPocketLoadingCallback(presenter, activity),
                                        RedPocketTimeoutCallback(presenter)
                                    )
                                    // The timer body matches RedPocketFallbackAction step for
                                    // step: track, dismiss the loading view, show the dialog,
                                    // start the ad load with PromptStrings.altText and true, then
                                    // run two ACompareLoadCenter loads. Keep the two in step when
                                    // changing either.
                                    presenter.startTimerStatic {
                                        DramaTracker.trackStatusUpdate()
                                        presenter.view?.dismissNewUserRedPocketLoadingView()
                                        presenter.view?.showNewUserRedPocketDialog(true)
                                        presenter.loadAdWithTimeoutStatic(
                                            activity,
                                            PromptStrings.altText,
                                            true
                                        )
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ACompareLoadCenter.getInstance().startLoad(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                        ACompareLoadCenter.getInstance().startLoad(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                    }
                                }
                            )
                        }
                    }
                }

                // 1003 passes only the presenter to NewUserRedPocketRetry, while 1004 and 1001
                // also pass the activity to their listeners.
                1003 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(NewUserRedPocketRetry(presenter))
                }

                1004 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(NewUserRedPocketLoad(presenter, activity))
                }

                // This is the last literal case; any other code goes to
                // presenter.showNewUserTipIfNeeded without calling needShowNewUserRedPocket at
                // all.
                1001 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(NewUserRedPocketAction(presenter, activity))
                }

                else -> presenter.showNewUserTipIfNeeded()
            }
        }
    }
}
