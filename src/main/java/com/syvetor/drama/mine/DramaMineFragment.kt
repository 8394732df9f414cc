/*
 * Hosts a child fragment obtained through an ARouter route, and shares a process-wide gate for
 * code that must wait until that content has loaded. Each view creation closes the gate and places
 * the route's fragment in R.id.container under DramaMineFragmentCallbacks. While the gate is
 * closed, callbacks are queued; notifyFragmentLoadFinish runs and clears them, then opens the gate
 * so later callbacks run at once.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.lil11lll

class DramaMineFragment : LayoutBaseFragment() {
    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int = R.layout.gz_drama_mine_fragment

    /**
     * Back presses go to the hosted fragment; with no hosted fragment the press is reported as
     * unhandled.
     */
    override fun onBackPressed(): Boolean = mineFragment?.onBackPressed() ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentLoadFinish.set(false)
        val fragment = ARouter.getInstance().build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
            .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), DramaRouterPath.instance.taskPath)
            .withBoolean(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), true).navigation()
        // The cast throws if the route yields null or a type that is not a LayoutBaseFragment.
        mineFragment = fragment as LayoutBaseFragment

        mineFragment?.let { addFragment(it) }

    }


    private fun addFragment(fragment: Fragment) {
        // Passing false limits these callbacks to fragments directly under childFragmentManager.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            DramaMineFragmentCallbacks(fragment),
            false
        )
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    companion object {
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        private val fragmentLoadFinished = AtomicBoolean(false)

        val isFragmentLoadFinish: AtomicBoolean
            get() = fragmentLoadFinished

        fun notifyFragmentLoadFinish() {
            // Both methods lock the same companion object, so a callback added from another thread
            // during a notify waits, then sees the open gate and runs at once.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

        fun addFragmentLoadFinishCallback(xd: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    xd.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(xd)
                }
            }
        }
    }
}
