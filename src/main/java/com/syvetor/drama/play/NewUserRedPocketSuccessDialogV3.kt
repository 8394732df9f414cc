/*
 * Shows a reward-success dialog built around a NewUserRedPocketSuccessView and reports its display
 * and button clicks to DramaTracker. init finds the view and gives it close and go listeners that
 * behave identically. Each logs a click, navigates with DramaRouterPath.jumpWithGuide, stops the
 * view's animation and countdown, dismisses, and posts PlayEvent(1) 300 ms later through
 * BackgroundExecutor. onStart pushes receiveAwardBean's award number into the view when the bean
 * is set. Back press stops and dismisses the same way but posts the event at once and does not
 * navigate.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView

import org.greenrobot.eventbus.EventBus

import unnamed.AdResult
import unnamed.BackgroundExecutor
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.StringDecoder

/**
 * 新用户红包弹框-弱网
 */
class NewUserRedPocketSuccessDialogV3(var activity: Activity) : NavBarColor000000Dialog(
    activity,
    R.style.drama_common_animation_dialog2
) {

    /**
     * Stays null until init runs or if the id is missing; every use goes through a safe call, so
     * those calls then do nothing.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    /**
     * Must be set before the dialog starts for the award number to appear; when it is null,
     * onStart changes nothing.
     */
    var receiveAwardBean: AdResult? = null

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        if (receiveAwardBean != null) {
            // The award number is handed to the view as text through setAutoCloseTimeText.
            weakNetEarnNewUserRedPocketSuccessView?.setAutoCloseTimeText("${receiveAwardBean?.awardNumber}")
        }
    }

    /**
     * This is the single dismiss path shared by both listeners and the back press.
     */
    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // onStart and the listeners reach the view only through this field.
        weakNetEarnNewUserRedPocketSuccessView = findViewById<NewUserRedPocketSuccessView>(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.closeListener = {
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                null
            )
            DramaRouterPath.jumpWithGuide(activity, true)
            weakNetEarnNewUserRedPocketSuccessView?.stopAnimationAndCountdown()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            BackgroundExecutor.runDelayed({
                // The event is posted 300 ms after dismissal instead of immediately.
                EventBus.getDefault().post(PlayEvent(1))
            }, 300)
        }
        weakNetEarnNewUserRedPocketSuccessView?.goListener = {
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                null
            )
            DramaRouterPath.jumpWithGuide(activity, true)
            weakNetEarnNewUserRedPocketSuccessView?.stopAnimationAndCountdown()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            BackgroundExecutor.runDelayed({
                EventBus.getDefault().post(PlayEvent(1))
            }, 300)
        }
    }

    /**
     * The display is tracked after super.show(), once per call to show.
     */
    override fun show() {
        super.show()

        DramaTracker.trackPopupDisplay(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), null
        )

    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The countdown is stopped before dismissing, as the button listeners also do.
        weakNetEarnNewUserRedPocketSuccessView?.stopAnimationAndCountdown()
        dismissWeakNetEarnNewUserRedPocketSuccessView()

        DramaTracker.trackPopupButtonClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        // Unlike the listeners, back press posts PlayEvent(1) immediately and skips jumpWithGuide.
        EventBus.getDefault().post(PlayEvent(1))

    }
}
