/*
 * Hosts one inner-buy fragment, choosing the B variant when UserGroupTestManager reports a matched
 * filter and the standard one otherwise; both are built through ARouter with activityPageEntry
 * forwarded as a string argument. Back presses go to the fragment while it is attached and not yet
 * removed. When the fragment reports through its callback that it is finished, the activity
 * removes it, sets isRemovedFragment and calls onBackPressed again, which now falls through to the
 * default handling. Destruction posts InnerBuyPageDestroyEvent on the default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.InnerBuyPageDestroyEvent
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

    /**
     * Filled from the launch intent by the matching ISyringe injector when injection runs; stays
     * "" if the extra is absent.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    /**
     * Assigned only in onCreate, so onBackPressed must not run before onCreate, or the lateinit
     * access throws.
     */
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>
    /**
     * Becomes true only in onFragmentRemoved and is never reset, so every later back press skips
     * the fragment.
     */
    var isRemovedFragment = false
    override fun onBackPressed() {

        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.common_include_fragment_activity)
        // Users in the matched test group get the B variant of the inner-buy page
        innerBuyFragment = if (UserGroupTestManager.instance.isAnyFilterMatched()) {
            // The cast requires the route to resolve to a DramaInnerBuyFragmentB instance; any
            // other result throws ClassCastException here.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragmentB
        } else {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragment
        }

        innerBuyFragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onFragmentRemoved(fragment: Fragment, isPaySuccess: Boolean) {
                // The fragment is removed before the flag is set and before onBackPressed runs, so
                // that call takes the super branch.
                supportFragmentManager.beginTransaction().remove(innerBuyFragment).commitAllowingStateLoss()
                isRemovedFragment = true
                onBackPressed()
            }

        })

        // Replacing the container's content and capping the max lifecycle at RESUMED lets the
        // fragment reach the resumed state.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so subscribers hear of the teardown while the activity is
        // still finishing.
        EventBus.getDefault().post(InnerBuyPageDestroyEvent())
        super.onDestroy()
    }

}
