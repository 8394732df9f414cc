/*
 * Hosts a video feed fragment supplied by the video provider from ComponentManager, and passes
 * pause and resume signals on to it. Once the view exists, buildDrawWidget asks the provider to
 * build the widget. It passes a PageController whose view factory returns a bare FrameLayout and
 * whose other callbacks do nothing. The provider's result callback stores the fragment it returns
 * and places it into R.id.container as a child. onVideoPause and onVideoResume act only after that
 * callback has run.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

import unnamed.PageController

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    /**
     * Set only by the provider's result callback in buildDrawWidget, so it is null until the
     * provider delivers a fragment.
     */
    private var csjFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    /**
     * Tells the child it is hidden through onHiddenChanged rather than by moving its lifecycle
     * state; does nothing while csjFragment is null.
     */
    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }

    /**
     * The widget is built only after super.onViewCreated, because the child fragment goes into
     * R.id.container of this fragment's inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    /**
     * replace drops any fragment already in the container. The RESUMED cap lets the child reach
     * resume. commitAllowingStateLoss commits even after this fragment's state has been saved, and
     * such a transaction is not restored.
     */
    private fun addFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    /**
     * The arguments true and 2 are passed to the provider unchanged.
     */
    private fun buildDrawWidget() {
        // provider对外提供能力
        ComponentManager.getInstance().getVideoProvider()
            .buildDrawWidget(context, true, 2, object : PageController {
                override fun onCreatePageView(group: ViewGroup): View {
                    return FrameLayout(group.context)
                }

                override fun onPageData(map: Map<String, Any>) {
                }

                override fun onPageBind(
                    view: View,
                    list: List<String>,
                    position: Int,
                    count: Int,
                    callback: PageController.PageCallback,
                    map: Map<String, Any>,
                ) {
                }

                override fun onPageShow() {
                }

                override fun onPageParams(map: Map<String, Any>) {
                }

                override fun onPageError(code: Int, map: Map<String, Any>?) {
                }

                override fun onPageEnd(map: Map<String, Any>?) {
                }
            }) { fragment, _ ->
                csjFragment = fragment
                addFragment(fragment)
            }
    }
}
