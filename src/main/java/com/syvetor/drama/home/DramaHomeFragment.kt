/*
 * Builds the drama home screen: a header with avatar, level and balance, a search box labelled
 * with the top drama's name, a horizontal "recent watch" strip, and category tabs paired with a
 * ViewPager2 of DramaHomeDetailFragment pages. In onViewCreated the fragment registers with
 * EventBus, wires its views, shows the loading overlay and asks the presenter for the user mode
 * and the heat-ordered categories. onResume separately asks for balance, history, bind info and
 * level. Results come back through the *Callback methods, which fill recentWatchList and
 * dramaListByHeatList (the lists the adapters read), rebuild the tabs, hide the loading overlay
 * and end any pull-to-refresh. Holders bound in the recent strip are tracked in pageItemViewHolder
 * so scroll-stop and resume events can be forwarded to them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.GetUserModeResultCallback
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsTracker2
import unnamed.AnimationLoader
import unnamed.BalanceEvent
import unnamed.UserData
import unnamed.DeviceBrandChecker
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.DramaItemsHolder
import unnamed.DramaTracker
import unnamed.GlideProvider
import unnamed.HomeViewContract
import unnamed.DramaHomeView
import unnamed.SensorsReporter
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, HomeViewContract {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy lookup runs once, on first read, and caches its result, so it must first be read
     * after the fragment's view exists; a read before then would cache null for the fragment's
     * lifetime.
     */
    private val refreshLayout by lazy {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    }
    private val searchLl by lazy {
        view?.findViewById<LinearLayout>(R.id.search_ll)
    }

    private val searchTv by lazy {
        view?.findViewById<TextView>(R.id.search_tv)
    }

    private val amountTv by lazy {
        view?.findViewById<TextView>(R.id.amount_tv)
    }

    private val recentWatchTitleTv by lazy {
        view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    }
    /**
     * Created in initRecentWatchRecyclerView; while it is still null, the notify calls in
     * dramaListHistoryCallback do nothing.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    private val dramaViewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    }

    private val tabLayout by lazy {
        view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    }

    /**
     * Set by the pull-to-refresh listener and cleared by checkRefresh in whichever presenter
     * callback runs first, so finishRefresh is called once per pull.
     */
    private var isRefresh = false

    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }

    //loading页面
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    private val userLevelCl by lazy { view?.findViewById<ViewGroup>(R.id.user_level_cl) }

    private val userHeadIv by lazy { view?.findViewById<ImageView>(R.id.user_head_iv) }

    private val userLevelNumTv by lazy { view?.findViewById<TextView>(R.id.user_level_num_tv) }

    private val userLevelTextTv by lazy { view?.findViewById<TextView>(R.id.user_level_text_tv) }

    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }

    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }

    /**
     * Backing list of the recent-watch adapter; it is changed only in dramaListHistoryCallback,
     * which also sends the matching notify calls.
     */
    private val recentWatchList = ArrayList<DramaItem>()

    //剧集列表，按热度顺序
    private val dramaListByHeatList = ArrayList<DramaItemsHolder>()

    //缓存，保存剧集对应的frgament
    private var fragments = HashMap<Int, DramaHomeDetailFragment>()

    /**
     * Tab widths: dp80 for the first tab, dp69 for middle tabs and dp49 for the last, chosen by
     * position in the TabLayoutMediator block.
     */
    private val dp80 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_80)
    private val dp69 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_69)
    private val dp49 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_49)

    /**
     * Holders that are currently bound in the recent-watch list; they receive onScrollStop and
     * onResume.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()

    /**
     * Starts at -1, which is not SCROLL_STATE_IDLE, so the first move into idle is reported too.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Called at the top of the balance, history and category callbacks to close the refresh header
     * once data starts arriving.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * 获取缓存的Fragment，如果已有缓存，则直接返回，没有缓存就新建一个
     */
    private fun getCacheFragment(position: Int): Fragment {
        // Position must be a valid index into dramaListByHeatList. A newly made page gets its
        // category name, plus a reference to the shared list itself, so later clear/addAll calls
        // on dramaListByHeatList are visible through that reference.
        var fragment = fragments[position]
        if (fragment == null) {
            val dramaName = dramaListByHeatList[position].typeName
            fragment = DramaHomeDetailFragment.newInstance(dramaName)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    /**
     * Sets up the horizontal recent-watch list, its adapter over recentWatchList, scroll-stop
     * forwarding and item spacing.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps each holder in the tracking list only once,
                    // even though onCreateViewHolder has already added it and holders are rebound
                    // many times.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int,
                ): RecentWatchHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val holder = RecentWatchHolder(view)
                    pageItemViewHolder.add(holder)
                    // Passes this RecyclerView to the holder.
                    holder.setRecyclerView(this@apply)
                    return holder
                }

                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders leave the tracking list, so they no longer get onScrollStop
                    // or onResume calls.
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the change into idle. For example, the sequence DRAGGING,
                    // SETTLING, IDLE notifies once, and a repeated IDLE does not notify again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { view ->
                            //滚动停止时通知各holder
                            view.onScrollStop()
                        }

                    }
                    // Remembered after the check so the next callback compares against this state.
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            adapter = recentWatchAdapter
            // Tells the RecyclerView that item changes do not alter its own size.
            setHasFixedSize(true)
            val gz_dp_8 = R.dimen.gz_dp_8
            // Spacing values come from the gz_dp_8, gz_dp_12 and gz_dp_8 dimension resources.
            addItemDecoration(
                SpaceItemDecoration(
                    DimenResolver.getDimensionPixelSize(gz_dp_8),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_12),
                    DimenResolver.getDimensionPixelSize(gz_dp_8)
                )
            )
        }
    }

    /**
     * Runs every time category data arrives. It adds one tab per category, sets a
     * FragmentStateAdapter sized by dramaListByHeatList, and attaches a mediator that styles each
     * tab by its position.
     */
    private fun initTabLayout() {
        tabLayout?.let { layout ->
            for (i in dramaListByHeatList.indices) {
                val tab = layout.newTab()
                // Returning true consumes long presses on the tab view.
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener { view ->
                }

                layout.addTab(tab)
            }
        }
        dramaViewPager?.run {
            // Keeps one page on each side of the current page alive as well as the visible one.
            offscreenPageLimit = 1
            // Hosted by this fragment, so the pages are its child fragments and follow its
            // lifecycle. Both the page count and the page content come from dramaListByHeatList.
            adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        val l = tabLayout
        val v2 = dramaViewPager
        if (l != null && v2 != null) {
            TabLayoutMediator(l, v2) { tab, position ->
                tab.setText(dramaListByHeatList[position].typeName)
                tab.setCustomView(R.layout.gz_drama_home_tab)

                tab.customView?.let { view ->
                    val tabContent = view.findViewById<RelativeLayout>(R.id.tab_content)
                    val line = view.findViewById<View>(R.id.line)
                    // The first match wins. With 3 categories, position 0 gets left alignment and
                    // width dp80, position 1 is centred with dp69, and position 2 is right-aligned
                    // with dp49 and its line hidden. With a single category, position 0 is also
                    // size-1, but the first branch is taken.
                    when (position) {
                        0 -> {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.LEFT or Gravity.CENTER_VERTICAL
                            view.layoutParams.width = dp80
                            line.visibility = View.VISIBLE
                        }

                        dramaListByHeatList.size - 1 -> {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            view.layoutParams.width = dp49
                            line.visibility = View.INVISIBLE
                        }

                        else -> {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.CENTER
                            view.layoutParams.width = dp69
                            line.visibility = View.VISIBLE
                        }
                    }
                    // Needed so the changed gravity and width are laid out again.
                    view.requestLayout()

                }
                // Sets the starting style, with position 0 shown as selected and every other tab
                // unselected.
                updateTabTextView(tab, position == 0)
            }.attach()

            // Restyles tabs as the selection moves. Reselecting a tab changes nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(tab, true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
        }

    }

    /**
     * Fills the static texts, sets up pull-to-refresh, search, the level block and withdraw, and
     * then builds the recent-watch list.
     */
    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull asks again for user mode and categories, then sets the flag that checkRefresh
        // reads in the callbacks.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            // Reports an exposure event before opening the search screen, and only opens it while
            // the fragment is attached to an activity.
            SensorsReporter.reportExposure()

            activity?.let { DramaSearchActivity.startActivity(it) }
        }
        // The bind request is skipped only when the fragment has an activity, the device check
        // reports a primary brand, and the configured primary brand equals the decoded constant.
        // Otherwise it is always requested.
        userLevelCl?.setOnClickListener {
            //主品牌设备且品牌匹配时不请求绑定信息
            var shouldRequest = true
            activity?.let {
                val primaryBrand = ComponentManager.getInstance().getConfigComponent().getBrandConfig().getPrimaryBrand()
                val isCurrentPrimaryBrand = DeviceBrandChecker.isPrimaryBrand(it)
                if (isCurrentPrimaryBrand && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == primaryBrand) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    shouldRequest = false
                }
            }
            if (shouldRequest) {
                presenter.requestUserBind()
            }

        }
        withdrawTv?.setOnClickListener {
            // Asks DataCenter for the user mode and passes the answer to userModeCallback, which
            // shows or hides the level block.
            DataCenter.getInstance().getUserMode(object : GetUserModeResultCallback {
                override fun userMode(userMode: String?) {
                    userModeCallback(userMode)
                }
            })
        }
        initRecentWatchRecyclerView()
    }

    /**
     * Only user mode and categories are requested here. Balance, history, bind info and level are
     * requested in onResume.
     */
    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment

    }

    /**
     * The list is refilled before initTabLayout because the adapter count and the mediator's tab
     * setup both read dramaListByHeatList. Loading is hidden only after the tabs exist.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItemsHolder>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        //取第1条剧集的名称
        setNumOneDramaName(dramaTypeList)

    }

    /**
     * For example, if the first category's first item is named "X", DramaUtil.dataSource and the
     * search box both become "X". An empty category list, a null or empty first category, or a
     * null or empty name leaves both unchanged.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaItemsHolder>) {
        if (dramaTypeList.isNotEmpty()) {
            val dramaItems = dramaTypeList[0].dramaItems
            if (dramaItems != null && dramaItems.isNotEmpty()) {
                val toString = dramaTypeList[0].dramaItems[0].getDramaName()
                if (toString != null && toString.isNotEmpty()) {
                    DramaUtil.dataSource = toString
                    searchTv?.text = toString
                }
            }
        }
    }

    /**
     * Shows the balance text exactly as supplied. EventBus BalanceEvent and onResume both lead
     * here.
     */
    override fun balanceInfoCallback(balanceInfo: UserData.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        amountTv?.text = balanceInfo.showBalance
    }

    /**
     * Only the first items are compared. Old first (id 5, episode 3) against new first (id 5,
     * episode 3) returns early with nothing redrawn, while a new episode 4 replaces the whole
     * list. An empty new list skips the comparison, so the old items are cleared and the section
     * is hidden.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        if (dramaList.isEmpty()) {
        } else if (recentWatchList.size > 0 && recentWatchList[0].getDramaId() == dramaList[0].getDramaId() && recentWatchList[0].getCurrentEpisode() == dramaList[0].getCurrentEpisode()) {
            //布局未改变，不刷新
            return
        }

        // The removal is notified before the insertion so the adapter's count matches
        // recentWatchList at each step.
        if (!recentWatchList.isEmpty()) {
            val oldSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, oldSize)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // The title and the list are shown or hidden together, based on whether any items remain.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE

        }
    }


    /**
     * Adds the two views' top offsets and counts a missing view as 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * Stores the presenter in the inherited field and links it back to this view before returning
     * it.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * One card in the recent-watch strip: cover, title, watched count and total episodes. Tapping
     * it opens playback.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, i: Int) {
            super.onBind(item, i)
            setModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Module order is 1-based: adapter position 0 is reported as 1.
            setModuleOrder(i + 1)

            AnimationLoader.loadImage(itemView.context, coverRiv, item.getCoverUrl())
            titleTv?.text = item.getDramaName()
            // The trailing "" only converts the value to a String.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = item.getTotalEpisodes().toString() + ""

            // Tags the item view with its adapter position.
            itemView.tag = i
            // Records the module-start event with the 1-based order, then opens the player for
            // this drama with the same order and an empty string argument.
            itemView.setOnClickListener { view ->
                SensorsTrackHelper.trackModuleStart(item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), i + 1)
                view?.let {
                    DramaPlayActivity.launchDramaPlay(
                        item.getDramaId(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        i + 1,
                        "",
                        itemView.context
                    )
                }
            }
        }


    }

    /**
     * Runs on every return to the screen, so the balance, history, bind info and user level are
     * reloaded each time. Tracked holders also get onResume.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.fetchUserBindInfo(true)
        presenter.checkAndRefreshUserLevel()
        pageItemViewHolder.forEach { view ->
            view.onResume()
        }
    }

    /**
     * EventBus registration happens here, so refreshBalanceEvent can be delivered only after the
     * view exists. initView runs before requestData, so the listeners and the recent list are in
     * place when the callbacks arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        showLoading()
        requestData()
        ///统计相关
        AnalyticsTracker2.resumeStop()
        // Marks DramaTracker ready once the web view component reports that it is active.
        ComponentManager.getInstance().getWebViewComponent().addOnWebViewActive { DramaTracker.setReady() }
    }

    /**
     * Delivered on the main thread, so the presenter call and the later UI update start on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceEvent) {
        presenter?.requestBalanceInfo()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * 更新TabLayout状态
     */
    private fun updateTabTextView(
        tab: TabLayout.Tab,
        isSelect: Boolean,
    ) {
        // Does nothing for a tab without a custom view. A selected tab gets bold text, the
        // selected colour and a visible underline. An unselected one gets normal text, the other
        // colour and an INVISIBLE underline, which keeps its space so the tab does not shift.
        tab.customView?.let { tabCustomView ->
            if (isSelect) {
                val dramaTabTv =
                    tabCustomView.findViewById<TextView>(android.R.id.text1)
                val dramaTabUInderLineV =
                    tabCustomView.findViewById<View>(R.id.under_line)
                dramaTabTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                dramaTabTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                dramaTabUInderLineV.visibility = View.VISIBLE
            } else {
                val dramaTabTv =
                    tabCustomView.findViewById<TextView>(android.R.id.text1)
                val dramaTabUInderLineV = tabCustomView.findViewById<View>(R.id.under_line)
                dramaTabUInderLineV.visibility = View.INVISIBLE
                dramaTabTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                dramaTabTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }

    }

    /**
     * Loads a non-empty icon URL through Glide with a circular crop. A null or empty URL shows the
     * bundled default head image.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        //有自己的userIcon 用自己的，没有就用默认的
        if (!userIconUrl.isNullOrEmpty()) {
            userHeadIv?.let {
                val requestManager =
                    GlideProvider.getRequestManager(it.context)
                requestManager.load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
        } else {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        }

    }

    /**
     * Shows the level number as plain text.
     */
    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * The level block is shown only when DataCenter reports that the mode contains a keyword. A
     * null mode is passed to that check unchanged.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.getInstance()
                .containsKeyword(userMode)
        ) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

}
