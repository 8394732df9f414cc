package com.syvetor.drama.mine

import com.syvetor.drama.web.DisableTouchAreaBean

/** The mine tab's H5 page: once it has loaded, what waits for the tab (TabSwitchUtil) runs. */
class WebViewCallback : unnamed.WebViewCallback {
    override fun enableOnBackPressed(enableOnBackPressed: Boolean) {
    }

    override fun onDisableTouchAreas(touchAreas: List<DisableTouchAreaBean>) {
    }

    override fun onPageFinished(url: String?) {
        DramaMineFragment.notifyFragmentLoadFinish()
    }
}
