/*
 * Hosts a web page inside this fragment. When the view is created, it resets the shared load flag,
 * asks DramaRouterPath for a page URL, builds a child fragment through ARouter with that URL and
 * places it in R.id.container. When that child starts, if it is a CommonWebViewFragment, its
 * WebView gets a WebViewCallback. A companion-level gate holds callbacks until
 * notifyFragmentLoaded is called; because the flag and queue live in the companion, all instances
 * share them. Back presses are forwarded to the child.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.FragmentGuard
import unnamed.StringDecoder

class DramaFuliFragment : LayoutBaseFragment() {
    /**
     * Child created by the router; it stays null until the URL request returns or if navigation
     * yields null, and in either case back presses report false.
     */
    private var fuliFragment:LayoutBaseFragment? = null
    companion object {
        /**
         * Copy-on-write list, so the forEach in notifyFragmentLoaded iterates over a snapshot.
         */
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        private val isFragmentLoadFinish = AtomicBoolean(false)

        /**
         * Returns the same AtomicBoolean instance, so callers can read or set the flag directly
         * without taking the companion lock.
         */
        val fragmentLoadFinish: AtomicBoolean
            get() = isFragmentLoadFinish

        /**
         * Runs and then drops every queued callback, and only then marks the fragment loaded, all
         * under the companion lock, so whenFragmentLoaded cannot queue a callback in between that
         * would never run. For example, two queued callbacks run in the order they were added, the
         * list is emptied and the flag becomes true.
         */
        fun notifyFragmentLoaded() {
            synchronized(DramaFuliFragment) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    // 回调所有通知中的内容
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                fragmentLoadFinish.set(true)
            }
        }

        /**
         * If the fragment is already loaded, the callback runs at once on the caller's thread
         * while the lock is held; otherwise it waits for the next notifyFragmentLoaded.
         */
        fun whenFragmentLoaded(callback: () -> Unit) {
            synchronized(DramaFuliFragment) {
                if (isFragmentLoadFinish.get()) {
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }
    }


    override fun layoutResID(): Int = R.layout.gz_drama_fuli_fragment
    override fun onBackPressed(): Boolean {
        return fuliFragment?.onBackPressed() ?: false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view reopens the gate, so callbacks registered from here on wait for the next
        // notify even if an earlier page had loaded.
        isFragmentLoadFinish.set(false)
        // The URL arrives in this lambda; a null navigation result leaves fuliFragment null and
        // skips addFragment.
        DramaRouterPath.instance.requestFuLiPage { url ->
            fuliFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation() as LayoutBaseFragment?
            fuliFragment?.let {
                addFragment(it)
            }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // Stops before touching childFragmentManager when FragmentGuard.isHostGone returns true
        // for this fragment and its parent.
        if (FragmentGuard.isHostGone(this@DramaFuliFragment, parentFragment)) return
        // Registered non-recursively (false), so only direct children of this manager are
        // reported; the identity check below ignores every other child.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f) {
                    // 目标 fragment 启动后为其 WebView 设置回调
                    if (f is CommonWebViewFragment) {
                        f.mQuanWebView.setWebViewCallback(WebViewCallback())
                    }
                }
            }
        }, false)

        // replace removes any earlier child in the container, the max lifecycle lets the child
        // reach RESUMED, and commitAllowingStateLoss lets the commit go through even after state
        // has been saved.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }
}
