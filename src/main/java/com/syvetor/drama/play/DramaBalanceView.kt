/*
 * Wraps one of two balance views inside a FrameLayout and forwards every BalanceDelegate call to
 * it. OperateModeUtil reports the mode asynchronously and decides which child is used. Until that
 * child is added, forwarded calls do nothing and onBackPressed returns false. While attached to a
 * window, it listens on EventBus for BalanceEvent and refreshes the child, unless animation has
 * been turned off.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BalanceDelegate
import unnamed.BalanceEvent
import unnamed.UserProfile

class DramaBalanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    BalanceDelegate {

    /**
     * Null until the operate-mode callback (and, outside mode 5, the user-info callback) has added
     * a child.
     */
    private var delegateView: BalanceDelegate? = null

    init {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            // operate mode 5 uses DramaBalanceView2
            if (operateMode == 5) {
                val view = DramaBalanceView2(context)
                delegateView = view
                addView(view)
            } else {
                // In this branch DramaBalanceView1 is created and added only once fetchUserInfo
                // calls back.
                DataCenter.getInstance().fetchUserInfo {
                    val view = DramaBalanceView1(context)
                    delegateView = view
                    addView(view)
                }
            }
        }
    }

    override fun onRelease() {
        delegateView?.onRelease()
    }

    override fun setVisible(visible: Boolean) {
        delegateView?.setVisible(visible)
    }

    override fun show(
        parent: ViewGroup?,
        buttonBoundInWindow: IntArray?,
        buttonRootBoundInWindow: IntArray?,
        userProfile: UserProfile
    ) {
        // Makes the container visible too, since a visible child cannot show inside a hidden
        // parent.
        visibility = VISIBLE
        delegateView?.show(parent, buttonBoundInWindow, buttonRootBoundInWindow, userProfile)
    }

    /** Shows the balance: the view with its current amounts. */
    fun showBalance() {
        visibility = VISIBLE
        delegateView?.setVisible(true)
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers on attach and unregisters on detach, so a view that is off screen gets no
        // balance events.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        return delegateView?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        delegateView?.refresh()
    }

    // Off: the view leaves balance events alone and changes only through show() (the red-pocket dialog drives it).
    private var animateEnabled = true

    fun setAnimateEnabled(enabled: Boolean) {
        animateEnabled = enabled
    }

    /**
     * Delivered on the main thread, so refresh() can update the child's views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceEvent) {
        if (animateEnabled) refresh()
    }
}
