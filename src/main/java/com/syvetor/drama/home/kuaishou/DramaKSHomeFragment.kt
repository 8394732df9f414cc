/*
 * Shows a home screen with a balance header and an embedded content page hosted in
 * container_layout. When the view is created, it fills the header text, shows the loading view and
 * asks DataCenter for the unlock-episode config and then the membership status. From those it
 * builds a content page and swaps its fragment into the container. On every resume it resumes that
 * child page and asks the presenter for the balance, which comes back through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.AppInfoProvider2
import unnamed.DramaKSHomeView
import unnamed.HomeViewContract
import unnamed.StringDecoder
import unnamed.UserData

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaKSHomeView, HomeViewContract {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each lazy lookup runs once against the current view, so a lookup made while view is null
     * keeps returning null afterwards.
     */
    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }
    private val amountTv: TextView? by lazy { view?.findViewById(R.id.amount_tv) }
    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }
    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }
    private val containerLayout: View? by lazy { view?.findViewById(R.id.container_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }

    /**
     * Stays null until the nested callbacks in requestData build the page, so onResume skips it
     * until then.
     */
    private var ksTubePageFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    /**
     * Stores the presenter in the inherited field and attaches this fragment as its view before
     * returning, so balance callbacks reach amountTv.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        presenter.attachView(this)
        return presenter
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithDrawDefault(activity)
        }
    }

    private fun requestData() {
        // The membership check runs only after the config callback, and the page is built only
        // after both results are in.
        DataCenter.getInstance().getUnlockEpisodeConfig { globalUnlockEpisode ->
            DataCenter.getInstance().checkMemberUser { isMember ->
                try {
                    // For example, a config value of 5 stays 5 for a non-member and becomes
                    // Int.MAX_VALUE for a member.
                    var unlockEpisode = globalUnlockEpisode
                    if (isMember) {
                        // 如果是会员，解锁集数设置为Int.MAX_VALUE
                        unlockEpisode = Int.MAX_VALUE
                    }
                    //获取一个页面的 fragment
                    val tubePage = ComponentManager.getInstance().drawAdProvider().createContentPage(
                        context,
                        AppInfoProvider2.getInstance().userInfo.userId,
                        unlockEpisode, 1
                    ) { item ->
                        //页面回调
                        if (item != null) {
                            // A tapped item opens playback only while the fragment still has a
                            // context.
                            context?.let { DramaPlayActivity.launchWithDramaItem(it, item) }
                        }
                    }
                    ksTubePageFragment = tubePage.fragment;
                    ksTubePageFragment?.let {
                        // commitAllowingStateLoss keeps the replace from throwing if the callback
                        // arrives after the fragment's state was saved.
                        childFragmentManager.beginTransaction().replace(R.id.container_layout, it)
                            .commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
                // This sits outside the try, so the loading view is hidden even when building the
                // page throws.
                hideLoading()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // The child page is resumed and marked visible by hand, and only once it is added.
        ksTubePageFragment?.let {
            if (it.isAdded) {
                it.onResume()
                it.setUserVisibleHint(true)
            }
        }
        // The balance is fetched again on every resume.
        presenter.requestBalanceInfo();
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun balanceInfoCallback(balanceInfo: UserData.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun getDramaDataTop(): Int {
        // Gives the container's top offset in its parent, or 0 when the view is not found.
        return containerLayout?.top ?: 0
    }
}
