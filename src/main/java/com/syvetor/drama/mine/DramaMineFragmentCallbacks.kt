/*
 * Attaches a new WebViewCallback to the web view each time the tracked fragment starts, if it is a
 * CommonWebViewFragment; starts of other fragments are ignored.
 */
package com.syvetor.drama.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.syvetor.web.CommonWebViewFragment

class DramaMineFragmentCallbacks(private val fragment: Fragment) :
    FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        super.onFragmentStarted(fm, f)
        if (fragment == f) {
            if (f is CommonWebViewFragment) {
                f.mQuanWebView.setCallback(WebViewCallback())
            }
        }
    }
}
