/*
 * Routes a new user down one of two paths chosen by withdrawGuideTest. When UserUtil.isCode1106
 * accepts that value, it shows the CPOnSPage page and re-checks new-user status. It then loads the
 * drama list on the main service, launches playback of the first drama, and 300 ms later navigates
 * by a route built from a decoded prefix plus that drama's name. Otherwise it only shows the
 * presenter's loading state, and a false flag does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityRouter
import unnamed.BackgroundExecutor
import unnamed.PromptStrings
import unnamed.StringDecoder

class WithdrawGuideCallback(private val withdrawGuideTest: Int, private val activity: Activity, private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
    override fun invoke(isNew: Boolean, code: Int) {
        if (isNew) {
            if (UserUtil.isCode1106(withdrawGuideTest)) {
                val str = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val combined = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptStrings.altText
                CPOnSPage.showPage(activity, PromptStrings.altText)
                // This second check starts only after the page is shown; a false result from it
                // ends the flow before any list is loaded.
                UserUtil.checkIsNewUser {
                    if (it) {
                        val manager = ComponentManager.getInstance()
                        manager.getMainService().execute {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            DataCenter.getInstance().loadDramaList {
                                // An empty list skips both the playback launch and the delayed
                                // navigation.
                                if (it.isNotEmpty()) {
                                    val bean = it[0]
                                    DramaPlayActivity.launchDramaPlay(bean.getDramaId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", activity)
                                    BackgroundExecutor.postDelayed({
                                        val router = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ActivityRouter.navigate(activity, router + bean.getDramaName(), true)
                                    }, 300L)
                                }
                            }
                        }
                    }
                }
            } else {
                presenter.showLoading()
            }
        }
    }
}
