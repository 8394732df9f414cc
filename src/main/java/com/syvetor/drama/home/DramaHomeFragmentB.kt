/*
 * Drives a drama home page: a pull-to-refresh screen with a horizontal recent-watch row above a
 * tab strip bound to a ViewPager2 of category pages. The presenter made in newBasePresenter
 * answers requests through allDramaListByHeatTypeCallback, which fills dramaListByHeatList and
 * then builds tabs and pages, and dramaListHistoryCallback, which rebuilds recentWatchList and
 * shows or hides the row. onViewCreated wires the views, shows the loader and asks for categories;
 * onResume asks for history again and passes resume to the tracked row holders. Both data
 * callbacks end a pending pull-to-refresh, and pageItemViewHolder is shared by the adapter, the
 * scroll listener and onResume.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import unnamed.AnalyticsTracker2
import unnamed.AnimationLoader
import unnamed.DimenResolver
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaItemsHolder
import unnamed.DramaTracker
import unnamed.HomeViewContract
import unnamed.SensorsReporter
import unnamed.SensorsTrackHelper
import unnamed.StatusBarUtils3
import unnamed.StringDecoder
import unnamed.UserData

/**
 * Serves both view contracts; the user, balance, level and mode callbacks further down have empty
 * bodies here.
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(),
    DramaHomeView, HomeViewContract {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * True only from a pull-to-refresh gesture until the next data callback, so finishRefresh runs
     * once per gesture and not after the first load.
     */
    private var isRefresh = false

    /**
     * Each view is looked up lazily from the fragment's root view; the first result is kept even
     * when it is null, so these must first be read after the view exists.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }
    private val searchIconV: View? by lazy {
        view?.findViewById(R.id.search_icon_v)
    }
    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }
    private val recentWatchRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recent_watch_recycler_view)
    }
    private val dramaViewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.drama_view_pager)
    }
    private val tabLayout: TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }
    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }
    
    private val dramaBalanceView: DramaBalanceView? by lazy { view?.findViewById(R.id.drama_balance_view) }

    /**
     * Backing list of the recent-watch adapter; it is changed in place so the adapter's range
     * notifications match its contents.
     */
    private val recentWatchList: MutableList<DramaItem> = mutableListOf()

    /**
     * Category holders whose indices are both tab and page positions; the same list instance is
     * handed to every detail page.
     */
    private val dramaListByHeatList: MutableList<DramaItemsHolder> = mutableListOf()

    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null

    /**
     * Looked up by page position in getCacheFragment before a new detail page is built.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragmentB> = HashMap()

    /**
     * Fixed tab widths for the case where tabs are not spread evenly: dp73 for the first tab, dp56
     * for the others.
     */
    private val dp73 = DimenResolver.getDimen(R.dimen.gz_dp_73)
    private val dp56 = DimenResolver.getDimen(R.dimen.gz_dp_56)
    private val dp49 = DimenResolver.getDimen(R.dimen.gz_dp_49)
    /**
     * Holders currently bound in the recent-watch row; they receive onResume from this fragment
     * and onScrollStop from the row's scroll listener.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Starts at -1 so that the first change to idle also counts as a transition.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1

    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Replaces the whole category list, then builds the tabs and pages only after the operate mode
     * is known.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItemsHolder>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)

        OperateModeUtil.getInstance()
            .getAllOperateMode(object : (Int, Int) -> Unit {
                override fun invoke(mode: Int, realMode: Int) {

                    // When realMode is 5, tab setup and hiding the loader wait for DataCenter's
                    // checkStatus callback; for every other mode pair they run right away.
                    if (realMode == 5) {
                        DataCenter.getInstance()
                            .checkStatus {
                                initTabLayout()
                                hideLoading()
                            }
                    } else if (mode == 4) {
                        initTabLayout()
                        hideLoading()
                    } else {
                        initTabLayout()
                        hideLoading()
                    }
                }
            })
    }

    /**
     * Rebuilds the recent-watch row from the latest history, skipping the work when the first
     * entry has not changed.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Only the first item is compared: if the row starts with drama 7 at episode 3 and the new
        // list does too, the method returns even if later items differ; an empty new list skips
        // this check and clears the row.
        if (dramaList.isNotEmpty()
            && recentWatchList.size > 0
            && recentWatchList[0].dramaId == dramaList[0].dramaId
            && recentWatchList[0].currentEpisode == dramaList[0].currentEpisode
        ) {
            return
        }
        // Removal is notified with the old size before anything is inserted, so the adapter's
        // count agrees with the list at each notification.
        if (recentWatchList.isNotEmpty()) {
            val oldSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, oldSize)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // Title and list are hidden together when there is no history, so no empty header is left
        // on screen.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * 获取点播列表的顶部位置
     */
    override fun getDramaDataTop(): Int {
        // Adds the refresh layout's top within its parent to the title's top within its parent,
        // using 0 for a missing view; for example 0 and 120 give 120.
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * Links the presenter back to this fragment before returning it, so the presenter's callbacks
     * reach this view.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * History is requested on every resume so the row reflects playback done on other screens; the
     * balance view is refreshed for the same reason.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // The flag is set after the request is issued; checkRefresh in the data callback then
        // closes the refresh header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            SensorsReporter.reportExposure()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
        }

        initRecentWatchRecyclerView()

        // Pushes the balance view below the status bar; the cast requires its parent to be a
        // ConstraintLayout.
        dramaBalanceView?.let { balanceView ->
            (balanceView.layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = StatusBarUtils3.getStatusBarHeight(activity)
                balanceView.requestLayout()
            }
        }
    }

    /**
     * Sets up the horizontal recent-watch list and keeps pageItemViewHolder in step with the
     * holders that are bound.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(
                recycler.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): DramaHomeFragment.RecentWatchHolder {
                    val holder = DramaHomeFragment.RecentWatchHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_holder_recent_watch,
                            parent,
                            false
                        )
                    )
                    // Each new holder is tracked at once and given the RecyclerView it lives in.
                    pageItemViewHolder.add(holder)
                    holder.setRecyclerView(recycler)
                    return holder
                }
                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps one entry per holder and moves it to the end of
                    // the list when it is bound again.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }
                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // A recycled holder no longer receives resume or scroll-stop calls.
                    pageItemViewHolder.remove(holder)
                }
            }
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop goes out only on the change into idle, not on repeated idle
                    // reports, so a fling that ends calls each holder once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { it.onScrollStop() }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            recycler.adapter = recentWatchAdapter
            recycler.setHasFixedSize(true)
            val gzDp8 = DimenResolver.getDimen(R.dimen.gz_dp_8)
            recycler.addItemDecoration(
                SpaceItemDecoration(
                    gzDp8,
                    DimenResolver.getDimen(R.dimen.gz_dp_12),
                    gzDp8,
                )
            )
        }
    }

    /**
     * Used both for the first load and for pull-to-refresh; the answer comes back in
     * allDramaListByHeatTypeCallback.
     */
    private fun requestData() {
        // 请求热门短剧
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Builds one tab and one page per category, then decides whether tabs sit at an even spacing
     * or use fixed widths.
     */
    fun initTabLayout() {
        // 基础 Tab 数量，根据你的实际 Tab 数量动态设置
        tabLayout?.let { tabLayout ->
            for (int in dramaListByHeatList.indices) {
                val tabItem = tabLayout.newTab()
                // Returning true consumes the long press so no other long-press handling runs on
                // the tab.
                tabItem.view.setOnLongClickListener {
                    // 消费掉
                    return@setOnLongClickListener true
                }
                tabItem.view.setOnClickListener {
                    //自动上报
                }
                tabLayout.addTab(tabItem)
            }
        }

        dramaViewPager?.let { viewPager ->

            viewPager.offscreenPageLimit = 1

            // Page count follows dramaListByHeatList, and each page comes from getCacheFragment.
            val adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
            viewPager.adapter = adapter
        }

        // The mediator and listener below need both views; without either, only the steps above
        // take effect.
        if (tabLayout == null || dramaViewPager == null) {
            return
        }
        var tabWith = 0

        val dramaListSize = dramaListByHeatList.size
        var allTabWidth = 0f
        val width = tabLayout?.width ?: 0
        // 判断总的 Tab Text 宽度不能超过 TabLayout 总宽度的间距
        if (dramaListSize <= 5) {
            val textPaint = TextPaint()
            textPaint.textSize = DimenResolver.getDimen(R.dimen.gz_dp_15).toFloat()
            dramaListByHeatList.forEachIndexed { _, drama ->
                val namaName = drama.typeName
                allTabWidth += textPaint.measureText(namaName)
            }
            tabWith =
                if (dramaListSize > 0) ((width - allTabWidth) / dramaListSize).toInt() else 0
        }

        // For each position the mediator sets the title, inflates the tab layout, hides its line
        // view and sizes the tab content.
        TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
            val dramaItem = dramaListByHeatList[position]
            tab.text = dramaItem.typeName

            tab.setCustomView(R.layout.gz_drama_home_tab)
            val customView = tab.customView
            customView?.let {
                val tabContentLayout = it.findViewById<RelativeLayout>(R.id.tab_content)
                val lineView = it.findViewById<View>(R.id.line)
                lineView.visibility = View.GONE
                // Even spacing: the first tab wraps its content with no margin, the others wrap
                // theirs and get tabWith as left margin.
                if (dramaListSize <= 5 && tabWith > 0 && allTabWidth > 0) {
                    // 不超过 5 个且文案总宽度小于 TabLayout 宽度：Tab 内容自适应宽度
                    // 第一个位于左侧，其余 Tab 的左边距为平均间距
                    if (position == 0) {
                        (tabContentLayout.layoutParams as FrameLayout.LayoutParams).width =
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        (tabContentLayout.layoutParams as FrameLayout.LayoutParams).run {
                            this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            leftMargin = tabWith
                        }
                    }
                } else if (position == 0) {
                    // 其余情况：第一个靠左居中，其余居中，宽度固定
                    (tabContentLayout.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.LEFT or Gravity.CENTER_VERTICAL
                    it.layoutParams.width = dp73
                } else {
                    (tabContentLayout.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.CENTER
                    it.layoutParams.width = dp56
                }
                it.requestLayout()
            }
            // Position 0 is styled as selected when tabs are created; later changes come from the
            // listener below.
            updateTabTextView(tab, position == 0)
        }.attach()

        // Restyles tabs as selection moves; reselecting a tab changes nothing.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Returns the page stored for this position if there is one, otherwise a new detail fragment
     * made from the category name and position and given the whole category list.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            fragment = DramaHomeDetailFragmentB.newInstance(
                dramaListByHeatList[position].typeName,
                position,
            )
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    /**
     * 更新Tab选中状态下Text的UI样式
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val customView: View? = tab.customView
        customView?.let {
            if (isSelect) {
                // TabLayout puts the tab text into the custom view's android.R.id.text1, so the
                // tab layout must use that id for its TextView.
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underView = it.findViewById<View>(R.id.under_line)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Color.parseColor throws IllegalArgumentException when the string is not a color
                // it recognises.
                textView.setTextColor(
                    Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
                underView.visibility = View.VISIBLE
            } else {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underView = it.findViewById<View>(R.id.under_line)
                underView.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(
                    Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
            }
        }
    }

    /**
     * Required by the view contracts; this page does not show user, balance, level or mode data.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    override fun balanceInfoCallback(balanceInfo: UserData.BalanceInfo) {
    }

    override fun userLevelCallback(userLevel: Int) {
    }

    override fun userModeCallback(userMode: String?) {
    }

    /**
     * initView runs before requestData so the refresh listener and views are ready; the loader
     * stays up until the category callback builds the tabs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        // DramaTracker is marked ready only once the component provider reports it is ready.
        ComponentManager.getInstance().getProvider().runOnReady {
            DramaTracker.setReady()
        }
        AnalyticsTracker2.resumeStop()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * Binds one history entry: cover, title, last watched episode and total episodes, and opens
     * playback on tap.
     */
    class RecentWatchHolder(itemView: View) : com.syvetor.drama.base.BaseViewHolder(
        itemView
    ) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(data: DramaItem, position: Int) {
            super.onBind(data, position)
            setModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Module order counts from 1, so position 0 is reported and passed to playback as 1.
            setModuleOrder(position + 1)
            val item: DramaItem = data
            AnimationLoader.loadImage(itemView.context, coverRiv, item.coverUrl)
            titleTv?.text = item.dramaName
            // The watched text puts lastViewNo after a prefix; the total shows totalEpisodes as
            // plain text.
            watchedNoTv?.text =
                "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.totalEpisodes + ""
            // The tag stores the bound position so the row's item view carries its index.
            itemView.tag = position
            // The click is tracked first and then opens DramaPlayActivity for this drama with an
            // empty search keyword.
            itemView.setOnClickListener {
                SensorsTrackHelper.trackModuleStart(
                    data,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    position + 1
                )
                if (it != null) {
                    DramaPlayActivity.launchDramaPlay(
                        dramaId = item.dramaId,
                        moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        moduleOrder = position + 1,
                        searchKeywords = "",
                        context = itemView.context
                    )
                }
            }
        }
    }
}
