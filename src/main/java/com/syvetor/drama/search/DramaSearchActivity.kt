/*
 * Drives a drama search screen that switches between three mutually exclusive views: a
 * recommendation page with search history, a live list of input suggestions, and a search results
 * page. Typing in the input box updates a shared search key and asks the presenter for suggestions
 * unless a programmatic text change is in progress. Confirming, tapping a history tag or falling
 * back to the hint word triggers a full search. The presenter answers through the view callbacks,
 * which fill the matching adapters and then call switchShow, and scroll-stop and resume events are
 * forwarded to the adapters of whichever lists are currently shown.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.DimenResolver
import unnamed.DramaSearchView
import unnamed.SensorsReporter
import unnamed.StringDecoder
import unnamed.StringUtil
import unnamed.TitleBarOptions

/**
 * Acts as the view for DramaSearchPresenter; the base class builds the presenter through
 * newBasePresenter and the layout through layoutResID.
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchView {

    companion object {

        /**
         * The three show types are the only values switchShow acts on; any other value leaves the
         * screen unchanged.
         */
        const val SHOW_TYPE_RECOMMEND = 1

        const val SHOW_TYPE_INPUTTING = 2

        const val SHOW_TYPE_SEARCH_RESULT = 3

        /**
         * Static entry point that lets callers open the screen from any Context.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Created on first show; because it is not cancelable, the back key cannot dismiss it, so only
     * hideLoading (called from searchDramaResultCallback) closes it.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this,
            ContextCompat.getColor(this, R.color.color_000000)
        ).apply {
            setCancelable(false)
        }
    }

    /**
     * Starts at 0, which matches no show type, so the first switchShow(SHOW_TYPE_RECOMMEND) in
     * initView is never skipped by the same-type check.
     */
    private var curShowType: Int = 0

    /**
     * Any exception thrown by dismiss is caught and ignored, so hiding is best-effort and never
     * propagates to the callback.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Same best-effort handling as hideLoading: a failing show is swallowed.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化输入组件
     */
    private fun initInputEditText() {
        // The hint doubles as the fallback search term used by the confirm button when the box is
        // blank.
        inputEt.hint = DramaUtil.dataSource
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The clear button is visible exactly when the box has any characters, including
            // whitespace-only text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }

                // Blank text, such as "" or "   ", returns to the recommendation page; any other
                // text first updates mSearchKey so later searches use it.
                if (StringUtil.isBlank(s)) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                } else {
                    setSearchKey(s.toString())
                    // Returns after the key update but before the suggestion request, which lets
                    // programmatic setText calls refresh mSearchKey without requesting
                    // suggestions.
                    if (isIgnoreInputChange.get()) {
                        return
                    }
                    if (TextUtils.isEmpty(s)) {
                        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                        inputEt.post {
                            switchShow(SHOW_TYPE_RECOMMEND)
                        }
                    } else {
                        //发送搜索请求
                        SensorsReporter.reportClick()
                        // The reply arrives in searchDramaTipCallback, which fills the suggestion
                        // list and switches to SHOW_TYPE_INPUTTING.
                        presenter.searchDramaTip(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Pushes the key into both adapters that build spannable text, and only when it changed, so
     * repeated identical text causes no reassignment.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    private var mSearchKey: String = ""

    /**
     * 当输入框与查询记录关键词不一致时，会发起搜索，在这个阶段不需要监听输入框内容变更
     */
    private val isIgnoreInputChange = AtomicBoolean(false)

    /**
     * 初始化输入提升recyclerView
     */
    private fun initInputTipRecyclerView() {
        // Suggestion list: it scrolls by itself, unlike the other three lists, whose layout
        // managers refuse vertical scrolling.
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        inputtingRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = inputtingRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimenResolver.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        // The previous scroll state is stored on the adapter, so onScrollStop fires once per
        // transition into idle, for example DRAGGING→SETTLING→IDLE gives one call, and a repeated
        // IDLE gives none.
        inputtingRecyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val dramaSearchAdapter = recyclerView.adapter as DramaSearchAdapter
                    val lastState = dramaSearchAdapter.recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState !=  RecyclerView.SCROLL_STATE_IDLE){
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    private fun initRecommendRecyclerView() {
        // Vertical scrolling is disabled so the enclosing ScrollStateScrollView does all
        // scrolling; stop events therefore come from initScrollView rather than a RecyclerView
        // listener.
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this@DramaSearchActivity) {
            override fun canScrollVertically(): Boolean {
                return false //禁止向下滚动事件
            }
        }
        guestYouLikeRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = guestYouLikeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimenResolver.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )

        /** 初始化全部短剧 */
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false //禁止向下滚动事件
            }
        }
        allSeeRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = allSeeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimenResolver.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * Presenter callback for the recommendation list; replaces the adapter data as a whole.
     */
    override fun guestYouLikeDramaListCallback(dramaList: List<DramaItem>) {
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(dramaList)
    }

    override fun allSeeDramaListCallback(dramaList: List<DramaItem>) {
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(dramaList)
    }

    /**
     * Scroll views host the non-scrolling lists, so their stop events are forwarded to those
     * adapters: the recommend view to the guess-you-like list, the result view to both the result
     * and all-see lists.
     */
    private fun initScrollView() {
        recommendScrollView.setScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrolling() {
            }

            override fun onScrollStop() {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })
        searchResultScrollView.setScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrolling() {
            }

            override fun onScrollStop() {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }

                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })
    }

    /**
     * 初始化搜索结果列表
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this@DramaSearchActivity) {
            override fun canScrollVertically(): Boolean {
                return false //禁止向下滚动事件
            }
        }
        searchResultRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = searchResultRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DimenResolver.getDimenPx(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(dramaList: List<DramaItem>) {
        // Closes the dialog opened by the confirm button or a history tag before updating the
        // views.
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaList.size +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // With no results the list is hidden and the no-result text shown; the result count text
        // is still set, giving a count of 0.
        if (dramaList.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(dramaList)

            //动态修改recyclerview高度
            val layoutParams = searchResultRecyclerView.layoutParams
            // Explicit height equals rows of 101dp plus 0.5dp dividers between them: three results
            // give 3×px(101dp) + 2×px(0.5dp), and one result gives px(101dp) with no divider term.
            layoutParams.height =
                dramaList.size * DimenResolver.getDimenPx(R.dimen.gz_dp_101) + DimenResolver.getDimenPx(R.dimen.gz_dp_0_5) * (dramaList.size - 1).coerceAtLeast(
                    0
                )
            searchResultRecyclerView.requestLayout()
        }

        // Posting defers the switch to a later main-thread message, after the data and layout
        // request above have been issued.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * The suggestion list is filled first; the posted switch then shows it, even if the list is
     * empty.
     */
    override fun searchDramaTipCallback(dramaList: List<DramaItem>) {
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(dramaList)
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * Shows exactly one of recommendScrollView, inputtingRecyclerView and searchResultScrollView,
     * and records the choice in curShowType for onResume.
     */
    private fun switchShow(showType: Int) {
        // Skipping an unchanged type means repeated calls, such as each keystroke's suggestion
        // callback, do not redo visibility work.
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // History visibility is recomputed from the current tags each time the recommend
                // page is shown, so deletions and additions are reflected on return.
                if (searchRecordCfl.tags.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }

                curShowType = SHOW_TYPE_RECOMMEND
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    /**
     * An empty list only shows the empty state; the tag layout keeps whatever tags it already had.
     */
    override fun searchRecordListCallback(dramaList: List<String>) {
        if (dramaList.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tags = dramaList
        }
    }

    /**
     * Toggles the history block: either the tags with the delete button, or the empty-state text
     * alone.
     */
    private fun showSearchRecordNoDataView(showNoData: Boolean) {
        if (showNoData) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * Called by the base class to create the presenter that all searches and history calls go
     * through.
     */
    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    /**
     * Each view is looked up once on first use and then cached for the activity's lifetime.
     */
    private val backV by lazy { findViewById<View>(R.id.back_v) }
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et) }
    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v) }
    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv) }
    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv) }
    private val recommendScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view) }
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv) }
    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv) }
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view) }
    private val inputtingRecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }
    private val searchResultScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView) }
    private val searchResultNumberTv by lazy { findViewById<TextView>(R.id.search_result_number_tv) }
    private val searchResultRecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }
    private val noResultTv by lazy { findViewById<TextView>(R.id.no_result_tv) }
    private val allSeeTextTv by lazy { findViewById<TextView>(R.id.all_see_text_tv) }

    /**
     * Wires listeners, configures the lists, shows the recommend page and then asks the presenter
     * for history and recommendations; the callbacks later fill the views.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        backV.setOnClickListener {
            finish()
        }

        /**初始化输入框*/
        initInputEditText()
        /**初始化topBar清理搜索关键词控件*/
        clearSearchKeyV.setOnClickListener {
            // Clearing the text fires the watcher with blank text, which already switches to the
            // recommend page; the explicit call then returns early.
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchConfirmTv.setOnClickListener {
            //当搜索框没有输入内容时，使用预设热词本进行搜索
            if (inputEt.text == null || inputEt.text.length == 0 || StringUtil.isBlank(inputEt.text)) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    // Flag set, setText, search, flag cleared: the synchronous watcher copies the
                    // hint into mSearchKey during setText, so searchDrama receives the hint, while
                    // the flag suppresses the suggestion request.
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                //发送搜索请求
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The history update runs on a background executor; addTag's result decides
                // whether the tag list is persisted through the presenter.
                BackgroundExecutor.execute(Runnable {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveSearchHistory(searchRecordCfl.tags)
                    }
                })
            }
        }

        // Clears the history in three places: the visible state, the stored history via the
        // presenter, and the tag layout's own list.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchHistory()
            searchRecordCfl.tags = emptyList()
        }

        // A tapped tag is searched the same way as the hint word, with the same flag sequence.
        searchRecordCfl.setOnTagClickListener {
            //发送搜索请求
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            // If tag "abc" is tapped, setText("abc") has already run the watcher, which set
            // mSearchKey to "abc" and returned at the flag check, so this searches "abc".
            presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        // Adapters must exist before switchShow and the presenter loads, because the callbacks
        // cast and fill them.
        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()

        // Shows the recommend page with the history empty state, since tags are not loaded yet;
        // searchRecordListCallback updates it later.
        switchShow(SHOW_TYPE_RECOMMEND)

        /** 拉取历史搜索记录 */
        presenter.loadSearchHistory()

        /** 拉取短剧列表*/
        presenter.loadRecommendDramaList()

    }

    /**
     * Forwards onResume only to adapters of lists inside the current view; if curShowType is still
     * 0, nothing is forwarded.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            // The result page holds both the search results and the all-see list, matching the
            // scroll-stop forwarding in initScrollView.
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

}
