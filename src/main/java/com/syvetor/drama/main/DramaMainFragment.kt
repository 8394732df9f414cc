/*
 * Runs the main tab screen: a ViewPager2 of tab fragments paired with a RecyclerView grid of tab
 * buttons, plus full-screen overlays and dialogs for new-user reward flows, a guide, an inner
 * purchase page and a floating web window. The presenter drives the screen through the
 * DramaMainView callbacks, and EventBus subscriptions handle tab jumps, the tab mask and guide
 * triggers; onViewCreated registers the bus and starts the presenter, and onDestroy unregisters
 * and tears them down. Each overlay is added to the fragment's root ViewGroup with MATCH_PARENT
 * params and kept in a nullable field. The field is cleared on removal, so onBackPressed can test
 * the fields in priority order. Many steps finish in DataCenter callbacks or ThreadUtil posts, so
 * the guide hand-off uses a lock and an AtomicBoolean.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityInitHelper
import unnamed.AdIdConfig
import unnamed.AwardBean
import unnamed.CPShowListener
import unnamed.DramaDataTopProvider
import unnamed.DramaHolderBUIDone
import unnamed.DramaMainView
import unnamed.ErrorInfo
import unnamed.FragmentUtil
import unnamed.MainTab
import unnamed.MainTabTrack
import unnamed.MainTransitEvent
import unnamed.NewUserRedPocketSuccessDialog
import unnamed.ProgressRedpackBean
import unnamed.RedPackBean
import unnamed.RedPocketSuccessInfo
import unnamed.ResultCallback
import unnamed.RewardShownEvent
import unnamed.TabMaskEvent
import unnamed.ThreadUtil
import unnamed.TrackUtil
import unnamed.lil11lll
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registered with ARouter under this path so other modules can build the fragment by route instead
 * of by class.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment: BasePresenterFragment<DramaMainPresenter>(), DramaMainView {
    /**
     * These lazy lookups run once, against whatever view exists at first access, and keep that
     * result for the fragment's life; the first read happens in onViewCreated.
     */
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val weatherTabContainer by lazy { view?.findViewById<RecyclerView>(R.id.weather_tab_container) }
    private val tabContainerMask by lazy { view?.findViewById<View>(R.id.tab_container_mask) }
    /**
     * Index of the page last reported by onPageSelected; the float window, tab mask and back
     * handling all read the current tab's fragment through it.
     */
    private var selectedPosition = 0
    private var tabAdapter: MainTabAdapter? = null
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    private var newUserTipView: NewUserTipView? = null
    /**
     * Set once showNewUserTip has run, whichever branch it took; onResume only refreshes the float
     * window after this is true.
     */
    private var checkTipShowFinish = false
    /**
     * Public flag consumed once by onResume, which clears it before calling showNewUserTip(true).
     */
    var needShowNewUserTip = false
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var newUserRedPocketDialog: UnlockDramaDialog?=null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView?=null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2?=null
    /**
     * Built on first access with requireActivity, so that access must happen while the fragment is
     * attached or it throws IllegalStateException.
     */
    private val newUserRedPocketSuccessDialog by lazy {
        NewUserRedPocketSuccessDialog(requireActivity())
    }
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView?=null
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView?=null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog?=null
    private var guideViewFragment: GuideViewFragment?=null
    /**
     * Null until TabSwitchUtil answers the first time; after that the answer is cached and reused
     * for every later tab change.
     */
    private var needShowSwitchAd:Boolean?=null
    /**
     * Holds a guide trigger that arrived before the guide was allowed, so checkShowGuide can
     * replay it later.
     */
    private var mDramaHolderBUIDone: DramaHolderBUIDone?=null
    /**
     * Set only after the guide transaction is committed; from then on newUserRedPocketMaskEvent
     * ignores further triggers.
     */
    private var hasShowGuideViewFragment=false
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>?=null
    /**
     * Gate opened by checkShowGuide; for delayed-guide users a trigger shows the guide at once
     * only when this is already true.
     */
    private var isCanShowGuide:AtomicBoolean= AtomicBoolean(false)

    /**
     * Compares the current page fragment's simple class name with DramaFuliFragment's and fires
     * the route's tracking call only for that tab; a missing adapter yields "", which never
     * matches.
     */
    private fun checkSensorsTrack(position:Int){
        val adapterFragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        if (adapterFragment?.javaClass?.simpleName?:"" == DramaFuliFragment::class.simpleName){
            DramaRouterPath.getToFuliSensorsTrack(SensorsTrackCallback)
        }
    }

    /**
     * Page 0 marks TabSwitchUtil as being on its first resume; any later page clears that flag and
     * may show the switch ad for the target page. Negative positions change nothing.
     */
    private fun checkShowSwitchAd(position:Int){
        if (position > 0) {
            val instance = TabSwitchUtil.getInstance()
            instance.setFirstResume(false)
            // First change to a page above 0 asks TabSwitchUtil asynchronously and stores the
            // answer. For example, an answer of false means no switch ad is shown on this or any
            // later tab change.
            if (needShowSwitchAd == null){
                instance.isNeedShowSwitchAd { openSwitch ->
                    needShowSwitchAd = openSwitch
                    if (openSwitch){
                        val adapterFragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                        activity?.let {
                            TabSwitchUtil.getInstance().showSwitchAd(it, adapterFragment?.javaClass?.simpleName?:"")
                        }
                    }
                }
            }else{
                // In this branch the value is known to be non-null, so the cast only unwraps the
                // cached Boolean.
                if (needShowSwitchAd as Boolean){
                    val adapterFragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                    activity?.let {
                        instance.showSwitchAd(it, adapterFragment?.javaClass?.simpleName?:"")
                    }
                }
            }
        }else if (position == 0){
            TabSwitchUtil.getInstance().setFirstResume(true)
        }
    }

    /**
     * Builds the purchase fragment through ARouter only when none is cached and reuses it
     * otherwise, so isNewUser only shapes the arguments of a newly built instance. onClose in
     * goToInnerBuyPage clears the cache.
     */
    private fun innerBuyFragment(isNewUser: Boolean):AbDramaInnerBuyFragment<*>{
        if (innerBuyFragment == null){
            val isNewUserStr = if (isNewUser){
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            }else {
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
            // The user-group test picks which fragment class is expected. navigation() returns an
            // untyped object, so the hard cast throws if the route yields another type or null.
            if (UserGroupTestManager.getInstance().getToIntGroup()) {
                innerBuyFragment = ARouter.getInstance().build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), isNewUserStr)
                    .withBoolean (lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            }else{
                innerBuyFragment = ARouter.getInstance().build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),isNewUserStr)
                    .withBoolean (lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        // Non-null here, because the branch above either found a cached fragment or just assigned
        // one.
        return innerBuyFragment!!
    }

    /**
     * Shows the guide with a parked trigger, or, when none has arrived yet, opens isCanShowGuide
     * so the next trigger shows it straight away. The check-and-set runs under a lock so the
     * trigger handler cannot slip in between the null check and setting the gate.
     */
    private fun checkShowGuide() {
        synchronized(this) {
            mDramaHolderBUIDone?.let {
                showGuideViewFragment(it)
            }?:run{
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * Asks the presenter whether the float window is active and, only if it is, reports the
     * current tab fragment's simple class name to the shared web view so it can adapt to the page.
     */
    fun pageChangeForFloatWindow(){
        presenter.fetchFWState{
            if (it){
                activity?.let{ activity ->
                    val adapterFragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
                    adapterFragment?.also {
                        DramaCommonWebView.getInstance().onPageChange(activity, adapterFragment.javaClass.simpleName)
                    }
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * Updates each tab's selected flag and redraws only the tabs whose flag changed. Moving from
     * page 0 to page 2 of three tabs notifies items 0 and 2 and leaves item 1 untouched.
     */
    private fun refreshTabUI(mainTabs: List<MainTab>, position: Int) {
        mainTabs.forEachIndexed { index, mainTab ->
            val prevSelect = mainTab.isSelected()
            val curSelect = index == position
            mainTab.setSelected(curSelect)
            if (prevSelect != curSelect){
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Builds the tab bar and the pager from the same list, so tab index i always maps to page i.
     * The grid gets one column per tab; GridLayoutManager needs a span count of at least 1, so the
     * list must not be empty.
     */
    override fun showTabPage(mainTabs: List<MainTab>) {
        weatherTabContainer?.also {container ->
            container.layoutManager = GridLayoutManager(container.context, mainTabs.size)
            tabAdapter = MainTabAdapter().apply {
                // A click jumps to the page without smooth scrolling; the selection UI is then
                // updated by the page callback, not here.
                setOnItemClickListener { _, _, position ->
                    viewPager?.setCurrentItem(position, false)
                    MainTabTrack.trackTabClick(position)
                }
            }
            container.adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }
        viewPager?.also {
            // Keeps every tab's page alive off screen, so switching tabs does not recreate
            // fragments.
            it.offscreenPageLimit = mainTabs.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // ViewPager2 reports the initial page once after the adapter is attached. That
                // first call only updates the selection, and the float window, switch ad and
                // tracking work starts from the second call on.
                private var viewpageInitFinish = false
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(mainTabs, position)
                    // Stored before the side effects below, because pageChangeForFloatWindow reads
                    // selectedPosition rather than the parameter.
                    selectedPosition = position
                    if (viewpageInitFinish){
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish){
                        viewpageInitFinish = true
                    }
                }
            })
        }

    }

    /**
     * Removes the ad loading overlay from the root view and drops the reference; it does nothing
     * when no overlay is showing.
     */
    internal fun dismissAdLoadingAnimatorView() {
        dramaAdLoadingView?.let {
            (view as? ViewGroup)?.apply {
                removeView(it)
            }
            dramaAdLoadingView = null
        }
    }

    /**
     * Waits for the user category first. Direct-reward users skip the overlay and the presenter
     * grants the reward at once. Everyone else gets a full-screen DramaAdLoadingView, whose result
     * goes to AdLoadingAnimatorCallback holding this fragment.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            context?.let { context ->
                DataCenter.getInstance().fetchUserCategory{
                    if (UserUtil.isDirectRewardUser(it)){
                        presenter.receiveRewardDirectly()
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }else{
                        dramaAdLoadingView = DramaAdLoadingView(context).apply {
                            resultCallback = AdLoadingAnimatorCallback(this@DramaMainFragment)
                        }
                        val params = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        (view as ViewGroup).addView(dramaAdLoadingView, params)
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                }

            }

        }
    }

    /**
     * Posted to the UI thread because the presenter may call from elsewhere; the field is read
     * inside the post, so a show posted earlier is already visible here.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        ThreadUtil.runInUIThread({
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.apply {
                    removeView(it)
                }
                newUserRedPocketLoadingView = null
            }
        })
    }

    /**
     * Same removal as the first loading view, for the second loading overlay.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        ThreadUtil.runInUIThread({
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.apply {
                    removeView(it)
                }
                newUserRedPocketLoadingView2 = null
            }
        })
    }

    /**
     * Every call builds a new overlay and overwrites the field, so only the latest instance can
     * later be dismissed. The animation starts after the view is attached.
     */
    override fun showNewUserRedPocketLoadingView() {
        ThreadUtil.runInUIThread({
            if (view is ViewGroup) {
                context?.let { context ->
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(context)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, params)
                    newUserRedPocketLoadingView?.playAnimation()
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    TrackUtil.trackShow(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),null)
                }
            }
        })
    }

    /**
     * Same pattern as showNewUserRedPocketLoadingView, with the second overlay type and its lottie
     * animation.
     */
    override fun showNewUserRedPocketLoadingView2() {
        ThreadUtil.runInUIThread({
            if (view is ViewGroup) {
                context?.let { context ->
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(context)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, params)
                    newUserRedPocketLoadingView2?.playLottieAnimation()
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    TrackUtil.trackShow(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),null)
                }
            }
        })
    }

    /**
     * No-op until the red pocket dialog exists; resume below is the matching call.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        ThreadUtil.runInUIThread({
            newUserRedPocketDialog?.pauseOpenTimber()
        })
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        ThreadUtil.runInUIThread({
            newUserRedPocketDialog?.resumeOpenTimber()
        })
    }

    /**
     * Reports dismissed both when the dialog was never built and when it exists but is hidden;
     * this one runs on the calling thread without posting.
     */
    override fun newUserRedPocketDialogIsDismiss():Boolean{
        return newUserRedPocketDialog == null || newUserRedPocketDialog?.isShowing == false
    }

    /**
     * The dialog is built once and keeps its three runnables: opening and the open timeout both
     * lead to showAdLoadingAnimatorView, and back press asks the presenter to check the new-user
     * tip. Each call then applies enableOpenTimber again and shows the dialog, passing 7 to show()
     * for direct-reward users and 4 for everyone else.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber:Boolean) {
        ThreadUtil.runInUIThread({
            activity?.run {
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(this).apply {
                        enableBackPressedCancel = true
                        openRunnable = Runnable {
                            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            TrackUtil.trackClick(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                            showAdLoadingAnimatorView()
                        }
                        openTimeOutRunnable = Runnable {
                            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            TrackUtil.trackClick(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                            showAdLoadingAnimatorView()
                        }
                        backPressedRunnable = Runnable {
                            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            TrackUtil.trackClick(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                            // Asks the presenter directly, then showNewUserTipAfterDialog asks
                            // again only for users in the new-user tip group.
                            presenter.checkShowNewUserTip(true)
                            showNewUserTipAfterDialog()
                        }
                    }
                }
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                if (UserUtil.isDirectRewardUser(DataCenter.getInstance().getUserCategory())){
                    newUserRedPocketDialog?.show(null, null, 7)
                }else{
                    newUserRedPocketDialog?.show(null, null, 4)
                }
                TrackUtil.trackShow(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            }
        })
    }

    /**
     * The timer is enabled before it is checked, so checkStartOpenTimber sees it as allowed.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        ThreadUtil.runInUIThread({
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        })
    }

    /**
     * With show true, a NewUserTipView is built on the UI thread, and its listener adds the views
     * it supplies to the root and cleans up on dismiss. With show false, the float window refresh
     * is simply delayed.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show){
            if (view is ViewGroup) {
                context?.let { context ->
                    ThreadUtil.runInUIThread({
                        newUserTipView = NewUserTipView(context).apply {
                            setTipListener(object : NewUserTipView.TipListener {
                                override fun onAutoBtnClick() {
                                    showNewUserTipAfterDialog()
                                }

                                override fun onUnlockSuccess() {
                                    showNewUserUnLockSuccessTip()
                                }

                                override fun onAddView(v: View) {
                                    val params = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT)
                                    (view as? ViewGroup)?.addView(v, params)
                                }

                                // Hides and removes the tip and clears the field, so onBackPressed
                                // and onResume stop treating it as open; the float window refresh
                                // is skipped when isCloseClickTipTask is true.
                                override fun onDismiss(selfView: View,isCloseClickTipTask:Boolean) {
                                    selfView.visibility = View.GONE
                                    if (!isCloseClickTipTask) {
                                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                                        pageChangeForFloatWindow()
                                    }
                                    val v = view
                                    if (v is ViewGroup) v.removeView(selfView);
                                    newUserTipView = null
                                }

                                override fun onBtnClick() {
                                    showNewUserTipAfterDialog()
                                }
                            })
                        }
                    })
                }
            }
        }else{
            // Waits 1000 ms before refreshing the float window when no tip is shown.
            ThreadUtil.runInUIThreadDelayed({
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000)
        }
        // Set right away in both branches, even before the posted work has run.
        checkTipShowFinish = true
    }

    /**
     * The activity check guards the requireActivity call, which would otherwise throw while
     * detached.
     */
    override fun showFloatWindow() {
        activity?.let{
            DramaCommonWebView.getInstance().show(requireActivity())
        }
    }

    /**
     * Adds the purchase fragment over the main content in fra_container, capped at RESUMED. Its
     * onClose callback removes it and clears the cache, and tells the presenter only when the
     * close was not made by the user.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        // Captured now so the close callback removes the fragment through the same manager that
        // added it.
        val fragmentManager = parentFragmentManager
        if (isNewUser) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        } else {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        }
        val buyFragment = innerBuyFragment(isNewUser)
        innerBuyFragment = buyFragment
        buyFragment.setMInnerBuyCallback(object :AbDramaInnerBuyFragment.InnerBuyCallback{
            override fun onClose(f: Fragment, isUserClose: Boolean) {
                if (!isUserClose){
                    ( presenter as DramaMainPresenter).onInnerBuyClosed()
                }
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state.
                fragmentManager.beginTransaction().remove(buyFragment).commitAllowingStateLoss()
                innerBuyFragment = null
            }
        })
        fragmentManager.beginTransaction().add(R.id.fra_container,buyFragment
        ).setMaxLifecycle(buyFragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    /**
     * Fetches the user category and asks the presenter to check the new-user tip only for users in
     * the tip group.
     */
    private fun showNewUserTipAfterDialog(){
        DataCenter.getInstance().fetchUserCategory{
            if (UserUtil.isNewUserTipUser(it)){
                presenter.checkShowNewUserTip(true)
            }
        }
    }

    /**
     * Adds the unlock success overlay on the UI thread, aligned with the first tab. The offset is
     * taken from the first tab's fragment when it implements DramaDataTopProvider and reports a
     * top above 0, so a value of 0 keeps the view's default margin. The adapter!! throws if
     * showTabPage has not set the adapter yet.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            context?.let { context ->
                ThreadUtil.runInUIThread({
                    newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)
                    viewPager?.also { viewPager ->
                        val fragment =
                            (viewPager.adapter!! as TabNewsFragmentFragmentStateAdapter).getFragment(
                                0
                            )
                        if (fragment is DramaDataTopProvider) {
                            val dramaDataTop = fragment.getDramaDataTop()
                            if (dramaDataTop > 0) {
                                newUserTipUnlockSuccessView?.setTopMargin(dramaDataTop)
                            }
                        }
                    }
                    // On dismiss the overlay hides itself, is removed from the root and the field
                    // is cleared, which ends its turn in onBackPressed.
                    newUserTipUnlockSuccessView?.dismissListener = (object : NewUserTipUnlockSuccessView.DismissListener{
                        override fun onDismiss(selfView: View) {
                            selfView.visibility = View.GONE
                            val v = view
                            if (v is ViewGroup) v.removeView(selfView);
                            newUserTipUnlockSuccessView = null
                        }
                    })
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                        (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, params)
                })
            }
        }
    }

    /**
     * Internal accessor so collaborating callbacks can reach the lazily built success dialog.
     */
    internal fun getNewUserRedPocketSuccessDialog() = newUserRedPocketSuccessDialog

    /**
     * Fills the success dialog from the award. A legal award gets its title and description, a
     * shared close/go handler, a show call and a RewardShownEvent 300 ms later. Otherwise only the
     * legal flag and a description chosen by the switch state are set and the user is activated;
     * that branch never calls show.
     */
    internal fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        award: AwardBean?,
        isLegalAward: Boolean
    ) {
        // Each field falls back when the award is null: a null award gives id, type and extra
        // null, times and counts 0, and amount, balance and rate 0.0.
        val successInfo = RedPocketSuccessInfo().apply {
            id = award?.id
            type = award?.type
            startTime = award?.startTime ?: 0L
            endTime = award?.endTime ?: 0L
            count = award?.count ?: 0
            amount = award?.amount ?: 0.0
            balance = award?.balance ?: 0.0
            rate = award?.rate ?: 0.0
            extra = award?.extra
            status = award?.status ?: 0
        }
        getNewUserRedPocketSuccessDialog().setRewardInfo(successInfo)
        if (isLegalAward) {
            getNewUserRedPocketSuccessDialog().setLegalAward(true)
            getNewUserRedPocketSuccessDialog().setTitle(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
            getNewUserRedPocketSuccessDialog().setDescription(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
            // Close and go share one handler, so both buttons give the same tracking and the same
            // follow-up tip check.
            val closeOrGoRunnable = {
                TrackUtil.trackClick(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
                showNewUserTipAfterDialog()
            }
            getNewUserRedPocketSuccessDialog().apply {
                setOnCloseListener { _, _ ->
                    closeOrGoRunnable()
                }
                setOnGoListener { _, _ ->
                    closeOrGoRunnable()
                }
            }
            TrackUtil.trackShow(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            getNewUserRedPocketSuccessDialog().show()
            // Posts RewardShownEvent 300 ms after show, so subscribers hear about it after the
            // dialog has started showing.
            ThreadUtil.runDelayed({
                EventBus.getDefault().post(RewardShownEvent())
            }, 300)
        } else {
            getNewUserRedPocketSuccessDialog().setLegalAward(false)
            // The description depends on the switch state returned by DataCenter; the user is then
            // activated with an empty callback.
            DataCenter.getInstance().fetchSwitchState {
                if (it) {
                    getNewUserRedPocketSuccessDialog().setDescription(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                } else {
                    getNewUserRedPocketSuccessDialog().setDescription(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                }
                DramaUtil.activateUser {
                }
            }
        }
    }

    /**
     * Sticky, so a MainTransitEvent posted before registration is delivered as soon as
     * onViewCreated registers. The event is not removed here, so EventBus keeps it for later
     * subscribers. Pages 0, 1 and 2 are picked by the first substring the URL contains, checked in
     * that order; no match leaves the page unchanged.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: MainTransitEvent) {
        val transitUrl = event.url
        val view = viewPager
        if(transitUrl.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))){
            view?.setCurrentItem(0, false)
        }else if(transitUrl.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))){
            view?.setCurrentItem(1, false)
        }else if(transitUrl.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))){
            view?.setCurrentItem(2, false)
        }
    }

    /**
     * Ignores null triggers, detached fragments and any trigger after the guide has been shown.
     * Delayed-guide users see the guide only once checkShowGuide has opened the gate, and until
     * then the trigger is parked; all other users see it at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(dramaHolderBUIDone: DramaHolderBUIDone?){
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        if ( dramaHolderBUIDone == null || FragmentUtil.isInvalid(this) || hasShowGuideViewFragment){
            return
        }
        DataCenter.getInstance().fetchUserCategory {
            if (UserUtil.isDelayGuideUser(it)){
                synchronized(this) {
                    if (isCanShowGuide.get()){
                        showGuideViewFragment(dramaHolderBUIDone)
                    }else{
                        mDramaHolderBUIDone = dramaHolderBUIDone
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                }
            }else{
                showGuideViewFragment(dramaHolderBUIDone)
            }
        }
    }

    /**
     * The dialog is built once, when a context is present, so the amount comes from the award of
     * the first call and later calls reuse it. Both buttons track and then fetch user coins,
     * handing the red pack and the tapped bounds to two different callbacks. RewardShownEvent
     * follows 300 ms after show.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(award: AwardBean?) {
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.also {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(it)
                doubleItSuccessRedEnvelopeViewDialog?.goTvText = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                val redPackBean = ProgressRedpackBean().apply {
                    amount = award?.amount ?: 0.0
                }
                doubleItSuccessRedEnvelopeViewDialog?.progressRedpackBean = redPackBean
                // The red pack price mirrors the progress amount, for example 0.0 when the award
                // or its amount is null.
                val redPack = RedPackBean().apply { price = redPackBean.amount }
                doubleItSuccessRedEnvelopeViewDialog?.closeRunnable = { bounds ->
                    TrackUtil.trackClick(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),null)
                    DataCenter.getInstance().fetchUserCoins(DoubleItRedEnvelopeCallback(this, redPack, bounds))
                }
                doubleItSuccessRedEnvelopeViewDialog?.goRunnable = { bounds ->
                    TrackUtil.trackClick(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),null)
                    DataCenter.getInstance().fetchUserCoins(DoubleItRedEnvelopeAltCallback(this, redPack, bounds))
                }
            }
        }
        TrackUtil.trackShow(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        ThreadUtil.runDelayed({
            EventBus.getDefault().post(RewardShownEvent())
        }, 300)
    }

    /**
     * On the UI thread, any current view is dismissed first and a view is built only when the
     * field is null. The view gets the award text and is added full screen, and the ad for the
     * configured position is preloaded. RewardShownEvent is posted after 300 ms even when no view
     * could be added.
     */
    internal fun showWeakNetEarnNewUserRedPocketSuccessView(award: AwardBean?) {
        if (view is ViewGroup) {
            context?.let { context ->
                ThreadUtil.runInUIThread({
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    if (this.weakNetEarnNewUserRedPocketSuccessView == null) {
                        this.weakNetEarnNewUserRedPocketSuccessView =
                            NewUserRedPocketSuccessView(context).apply {
                                closeListener = WeakNetEarnRedPocketFirstCallback(this@DramaMainFragment, this)
                                goListener = WeakNetEarnRedPocketSecondCallback(this@DramaMainFragment, this)
                            }
                    }
                    this.weakNetEarnNewUserRedPocketSuccessView?.let {
                        // An amount of 1.5 shows as "1.5"; a null award or amount gives an empty
                        // string.
                        val showReward = award?.amount?.toString() ?: ""
                        it.setAutoCloseTimeText(showReward)
                    }
                    // Tracking waits until the main component provider reports ready.
                    ComponentManager.getInstance().getMainProvider().runWhenReady {
                        TrackUtil.trackShow(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),null)
                    }
                    (view as? ViewGroup)?.addView(
                        weakNetEarnNewUserRedPocketSuccessView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    activity?.let {
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        val trackPrefix = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        val trackText = trackPrefix + AdIdConfig.getCpPositionId()
                        CPOnSPage.preloadCP(
                            it,
                            AdIdConfig.getCpPositionId()
                        )
                    }
                })
            }
        }
        ThreadUtil.runDelayed({
            EventBus.getDefault().post(RewardShownEvent())
        }, 300)
    }

    /**
     * Hides and removes the view on the UI thread and clears the field; it does nothing when no
     * view is held.
     */
    internal fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let {
            ThreadUtil.runInUIThread({
                it.visibility = View.GONE
                (view as? ViewGroup)?.removeView(it)
                weakNetEarnNewUserRedPocketSuccessView = null
            })
        }
    }

    /**
     * The award result depends on the user category, so the work moves into ReceiveAwardCallback
     * once DataCenter supplies it.
     */
    override fun receiveAward(isGetGoldCoinAward:Boolean, award: AwardBean?) {
        DataCenter.getInstance().fetchUserCategory(ReceiveAwardCallback(isGetGoldCoinAward, this, award))
    }

    /**
     * Fades the mask to transparent and sets the navigation bar white; an optional color is
     * applied first, and Color.parseColor throws IllegalArgumentException on strings it cannot
     * parse. Any running mask animation is cancelled before the fade, and the view is set to GONE
     * at the end.
     */
    private fun hideTabMask(targetColor: String?, animatorDuration: Long) {
        tabContainerMask?.also { mask ->
            if (targetColor.isNullOrEmpty().not()) {
                mask.setBackgroundColor(Color.parseColor(targetColor!!))
            }
            activity?.let {
                BarUtils.setNavBarColor(it,  ContextCompat.getColor(mask.context,R.color.color_ffffff))
            }
            mask.animate()?.also { animator ->
                animator.cancel()
                animator.alpha(0f)
                // The listener is cached, so the end action of the first call is the one that
                // runs; every call hides the same lazily found mask.
                animator.setListener(getHideTabMaskAnimationListener {
                    mask.visibility = View.GONE
                })
                animator.duration = animatorDuration
                animator.interpolator = DecelerateInterpolator(1.0f)
                animator.start()
            }
        }
    }

    /**
     * Makes the mask visible before fading it in linearly to full opacity, and sets the navigation
     * bar black.
     */
    private fun showTabMask(targetColor: String?, animatorDuration: Long) {
        tabContainerMask?.also { mask ->
            if (targetColor.isNullOrEmpty().not()) {
                mask.setBackgroundColor(Color.parseColor(targetColor!!))
            }
            mask.visibility = View.VISIBLE
            activity?.let {
                BarUtils.setNavBarColor(it,  ContextCompat.getColor(mask.context,R.color.color_000000))
            }
            mask.animate()?.also { animator ->
                animator.cancel()
                animator.alpha(1f)
                // Clears the listener left by a hide, so the end of this fade does not run the
                // hide's end action and set the mask to GONE.
                animator.setListener(null)
                animator.duration = animatorDuration
                animator.interpolator = LinearInterpolator()
                animator.start()
            }
        }
    }

    /**
     * Hides always go through. A show for the play or ranking page path goes through only when the
     * current tab's lowercased class name contains the given substring. The event path is compared
     * as given, and a null path falls back to a fixed string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: TabMaskEvent) {
        if (event.show) {
            val adapterLowerCase = ((viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                ?.getFragment(selectedPosition)?.javaClass?.simpleName?:"").lowercase()
            val eLowerCase = (event.pagePath ?: lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
            if (eLowerCase == DramaRouterPath.DramaPlayFragment && !adapterLowerCase.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())))return
            if (eLowerCase == DramaRouterPath.DramaRankingIndexFragment && !adapterLowerCase.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())))return
            showTabMask(event.color, event.duration)
        } else {
            hideTabMask(event.color, event.duration)
        }
    }

    /**
     * The guide fragment is built once. Its result callback shows the float window unless the
     * guide was dismissed, and in normal mode non-member users get it even after a dismiss.
     * Operate mode and member, VIP or SVIP users lose back-press and mask dismissal. The add into
     * fra_container waits for the main provider, skips a detached fragment and then marks the
     * guide as shown.
     */
    private fun showGuideViewFragment(i: DramaHolderBUIDone) {
        if (guideViewFragment==null){
            guideViewFragment =
                GuideViewFragment.newInstance(object: ResultCallback<Boolean> {
                    override fun onResult(isDismiss:Boolean) {
                        if (OperateModeUtil.getInstance().isOperateMode()) {
                            if (!isDismiss){
                                showFloatWindow()
                            }
                        }else{
                            val dataCenter = DataCenter.getInstance()
                            val userCategory = dataCenter.getUserCategory()

                            if (UserUtil.isMemberUser(userCategory) || UserUtil.isVipUser(userCategory) || UserUtil.isSvipUser(userCategory)){
                                if (!isDismiss){
                                    showFloatWindow()
                                }
                            }else{
                                showFloatWindow()
                            }
                        }

                    }
                })
            if (OperateModeUtil.getInstance().isOperateMode()){
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            val dataCenter = DataCenter.getInstance()
            val userCategory = dataCenter.getUserCategory()
            if (UserUtil.isMemberUser(userCategory) || UserUtil.isVipUser(userCategory) || UserUtil.isSvipUser(userCategory)){
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }

        }
        val ref = (this as DramaMainFragment)
        // Validity is checked again inside the deferred block, because the fragment may be
        // detached by the time the provider is ready.
        ComponentManager.getInstance().getMainProvider().runWhenReady {
            guideViewFragment?.let { findFragment ->
                if (!FragmentUtil.isInvalid(ref)){
                    findFragment.setDramaHolderBUIDone(i)
                    parentFragmentManager.beginTransaction().add(
                        R.id.fra_container,findFragment
                    ).setMaxLifecycle(findFragment,Lifecycle.State.RESUMED).commitAllowingStateLoss()
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    hasShowGuideViewFragment = true
                }
            }
        }

    }

    /**
     * Back presses are offered in a fixed order: weak-net success view, guide, web view, purchase
     * page, new-user tip, unlock success tip, the current tab, then the base class. The first
     * handler that consumes it returns true.
     */
    override fun onBackPressed(): Boolean {
        // Closing the weak-net success view starts the ad for the configured position; close, load
        // failure and show failure all lead to showNewUserTip(true). Without an activity the ad is
        // not started and the tip is not shown.
        weakNetEarnNewUserRedPocketSuccessView?.also {
            it.stopAnimationAndCountdown()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            TrackUtil.trackClick(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            activity?.let {
                CPOnSPage.startCP(
                    it,
                    AdIdConfig.getCpPositionId(),
                    object : CPShowListener() {
                        override fun onClose() {
                            super.onClose()
                            showNewUserTip(true)
                        }

                        override fun onFail(data: String?) {
                            super.onFail(data)
                            showNewUserTip(true)
                        }

                        override fun onShowFail(i: ErrorInfo?) {
                            super.onShowFail(i)
                            showNewUserTip(true)
                        }
                    }
                )
            }
            return true
        }
        guideViewFragment?.let {
            // Only a guide that is attached and not on its way out gets the back press; otherwise
            // it falls through to the next handler.
            if (it.isAdded && !it.isRemoving){
                it.onBackPressed()
                return true
            }
        }
        if (DramaCommonWebView.getInstance().handleBackPressed()) return true
        innerBuyFragment?.let {
            // Same attached-and-not-removing check for the purchase fragment.
            if (it.isAdded && !it.isRemoving){
                it.onBackPressed()
                return true
            }
        }
        // Closing the tip also asks the presenter to check the tip again for tip-group users,
        // after the category fetch.
        if (newUserTipView != null) {
            DataCenter.getInstance().fetchUserCategory{
                if (UserUtil.isNewUserTipUser(it)){
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    presenter.checkShowNewUserTip(true)
                }
            }
            TrackUtil.trackClick(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),null)
            newUserTipView?.dismiss(false)
            return true
        }
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView?.dismiss()
            return true
        }
        ((viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
            ?.getFragment(selectedPosition) as? LayoutBaseFragment)?.apply {
            // Gives the current tab fragment a chance only when it is a LayoutBaseFragment; any
            // other type falls through to the base class.
            if (this.onBackPressed()) {
                return true
            }
        }

        return super.onBackPressed()
    }

    /**
     * Undoes the registration made in onViewCreated and hides the shared web view before the
     * presenter is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()

    }

    /**
     * The presenter is attached to this view as it is created, so its first callbacks already
     * reach the fragment.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            attachView(this@DramaMainFragment)
        }
    }

    /**
     * The float window is refreshed only after the tip flow has run and while no tip is on screen.
     * A pending tip request is then shown once.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish && newUserTipView == null) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }

    }

    /**
     * Registers the bus first, so a sticky tab jump can arrive. The tab request to the presenter
     * comes before the activity-dependent setup, and the data and task startup run only when an
     * activity is present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        ActivityInitHelper.init(activity)
        // Swiping is disabled, so pages change only through tab clicks or MainTransitEvent.
        viewPager?.isUserInputEnabled = false
        // consumes clicks so they do not reach the views below the mask
        tabContainerMask?.setOnClickListener {
        }
        presenter.initTabs()
        activity?.also {
            DramaCommonWebView.getInstance().attach(it)
            presenter.attachActivity(it)
            presenter.loadData()
            presenter.startTasks(it)
        }
        // Public reference to the layout's red envelope view, looked up once the view exists.
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Pager adapter backed by the fragment instances held in MainTab. createFragment hands back
     * that same instance rather than a new one, so getFragment and the shown page are the same
     * object, and an index outside the list throws.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        private val tabs: List<MainTab>
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTabs(): List<MainTab> {
            return tabs
        }
    }

    /**
     * Created once and reused by every hide fade.
     */
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Builds the listener on the first call and returns the cached one afterwards, so endAction
     * from later calls is not used.
     */
    private fun getHideTabMaskAnimationListener(endAction: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    endAction()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    /**
     * Same caching as the hide listener: built once, and it keeps the endAction of its first call.
     */
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null

    private fun getShowTabMaskAnimationListener(endAction: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    endAction()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            }
        }
        return showTabMaskAnimationListener!!
    }
}
