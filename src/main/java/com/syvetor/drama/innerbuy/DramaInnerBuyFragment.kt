/*
 * Runs an in-app membership purchase screen: a looping carousel of dramas over a blurred backdrop,
 * a three-column grid of goods with countdowns, pay-way rows and a pulsing confirm button.
 * onViewCreated wires the clicks and asks the presenter for dramas and goods.
 * carouselDramasCallback and goodsListCallback fill the lists, build the adapters, and click the
 * first goods so that goodsSelectedCallback sets selectedGoodsConfig and the pay type.
 * onConfirmClick starts at most one purchase at a time through isPaying, which
 * orderWithCommodityCallback clears after showing success or an error. Back presses may first show
 * a stay dialog, once, and every exit is reported to the host through onCloseCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AppHelper
import unnamed.AppInfoHolder
import unnamed.TextSpanUtils
import unnamed.BackgroundExecutor
import unnamed.BlurImageLoader
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.EventTracker
import unnamed.InnerBuyView
import unnamed.RouteNavigator
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.UserData


/**
 * Reachable by route path, with activityPageEntry filled by name from the route arguments;
 * subclasses can override pageTransformer, expireTimeCallback, showStayDialog and onConfirmClick.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
open class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Entry label passed to the tracking calls on this page; it stays empty when the router
     * supplies nothing.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""
    /**
     * Auto-advance subscription for the carousel; startDramaLoop disposes the old one before
     * replacing it, and onDestroy disposes it.
     */
    private var dramaLooper: Disposable? = null
    /**
     * Created in onViewCreated and shared by the carousel holders (cover images) and
     * onPageSelected (blurred backdrop); its cache is cleared in onDestroy.
     */
    private var blurHelper: BlurImageLoader? = null
    /**
     * Adapter position of the selected carousel page; onPageSelected writes it, and the
     * wrap-around jump and the auto-advance read it.
     */
    private var dramaCurPosition = 0
    /**
     * True only while the carousel is in the dragging scroll state; the auto-advance skips its
     * ticks while it is set.
     */
    private var isDramaDragging = false
    /**
     * Time the last drag began, or 0 if there has been none; the auto-advance waits 3000 ms after
     * this.
     */
    private var touchTimeMillis: Long = 0
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    /**
     * Null until the first goods is clicked; while it is null, confirm only tracks the click and
     * starts nothing.
     */
    private var selectedGoodsConfig: UserData.MemberInfo.MemberGoods? = null
    /**
     * 0 until a pay-way row is clicked, then PAY_TYPE_ONE or PAY_TYPE_TWO; it carries over to the
     * next goods when that goods has no default pay type.
     */
    private var selectedPayType = 0
    var stayDialog: DramaInnerBuyStayDialog? = null
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Set before the stay dialog is shown, so the dialog is offered at most once per fragment; it
     * also stops the first goods' countdown from being forwarded.
     */
    private var isHadShowStayDialog: Boolean = false
    /**
     * Set by a successful order, after which back and the back view close the page without
     * offering the stay dialog.
     */
    private var isPaySuccess: Boolean = false
    /**
     * The delayed pay check queued by onResume; it is cancelled on resume, on confirm and on the
     * order result, so at most one is pending.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * These lookups are lazy, so each keeps its first result, null included; read them only after
     * the view has been created.
     */
    private val backView: View? by lazy { view?.findViewById<View>(R.id.back_view) }

    private val customerServiceView: View? by lazy { view?.findViewById<View>(R.id.customer_service_view) }

    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }

    private val viewPager: ViewPager2? by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }

    private val dramaNameTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }

    private val dramaDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }

    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }

    private val payWayOneAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl)
    }

    private val payWayOneWechatCl: ConstraintLayout? by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl)
    }

    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }

    private val payWayTwoAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl)
    }

    private val payWayTwoWechatCl: ConstraintLayout? by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl)
    }

    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }

    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }

    private val confirmTv: TextView? by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }

    private val protocolTextTv: TextView? by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }

    private val productDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }

    /**
     * Pay-way labels whose text is set in onViewCreated.
     */
    private val tvZfb1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_zfb1) }
    private val tvZfb2: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_zfb2) }
    private val tvWx1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wx1) }
    private val tvWx2: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wx2) }

    /**
     * An in-layout view, not a window; onBackPressed lets it consume back first, and confirm
     * routes some goods to it.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy {
        view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * Returns true on every path, so the host never handles back itself. The order is: hide the
     * customer view if it is showing, then offer the stay dialog once, then close.
     */
    override fun onBackPressed(): Boolean {
        val drama1 = dramaCustomer1Dialog
        if (drama1 != null && drama1.hideWithAnimation()) {
            return true
        }
        // The stay dialog needs the test flag, no earlier showing and no successful payment; the
        // flag is set first so that a second back press falls through to closing.
        if (UserGroupTestManager.getInstance().parseTestFlag() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Turns the ViewPager2 into a peeking carousel and installs the wrap-around, the
     * page-selection handling and the adapter. It needs mDramaItemList and
     * dramaDefaultSelectedPosition to be filled first, which carouselDramasCallback does.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0. An 85dp padding on
            // both sides with clipToPadding off lets the neighbouring pages show beside the centre
            // page.
            val recyclerView: RecyclerView = getChildAt(0) as RecyclerView
            val padding: Int = DimenResolver.resolve(R.dimen.gz_dp_85)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            viewPagerRecyclerView = recyclerView
            setPageTransformer(pageTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Entering the dragging state records the touch time. Any other state clears
                    // the flag, but the time stays, so the auto-advance still waits 3000 ms after
                    // the drag began.
                    isDramaDragging = when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            touchTimeMillis = System.currentTimeMillis()
                            true
                        }

                        else -> false
                    }
                    // at the outer pages jump without animation to the matching inner page so the carousel wraps around
                    var loopPos: Int = viewPagerAdapter?.itemCount ?: 0
                    // This runs once scrolling settles and needs at least 6 items. With 10 items
                    // it maps 0 to 6, 1 to 7, 8 to 2 and 9 to 3. Because the jump has no
                    // animation, it fires onPageSelected again for the new position.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && loopPos >= 6) {
                        if (dramaCurPosition == 0) {
                            loopPos -= 4
                            setCurrentItem(loopPos, false)
                        } else if (dramaCurPosition == 1) {
                            setCurrentItem(loopPos - 3, false)
                        } else if (dramaCurPosition == loopPos - 2) {
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == loopPos - 1) {
                            setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the highlight from the old page to the new one, then shows the new drama's
                // name, title and blurred cover.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val tmePos = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.apply {
                        findViewHolderForAdapterPosition(tmePos)
                            .let { it as? InnerBuyDramaHolder }?.hideCoverBg()
                        // The first selection comes from setCurrentItem right after the adapter is
                        // set, when the holder may not be laid out yet, so the lookup is posted.
                        // Later selections find the holder at once.
                        if (isInitSelected) {
                            post {
                                findViewHolderForAdapterPosition(dramaCurPosition)
                                    .let { it as? InnerBuyDramaHolder }?.showCoverBg()
                            }
                        } else {
                            findViewHolderForAdapterPosition(dramaCurPosition)
                                .let { it as? InnerBuyDramaHolder }?.showCoverBg()
                        }
                    }
                    // Guards against a position outside the list. An empty coverUrl leaves the
                    // previous backdrop in place.
                    if (dramaCurPosition < mDramaItemList.size) {
                        mDramaItemList[dramaCurPosition].apply {
                            dramaNameTv?.text = this.dramaName ?: ""
                            dramaDescTv?.text = this.title ?: ""
                            dramaCoverBgIv?.apply {
                                if (!TextUtils.isEmpty(coverUrl)) {
                                    blurHelper?.showCached(this, coverUrl!!)
                                }
                            }
                        }
                    }
                    // Only the first selection takes the posted path.
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            // The page count equals mDramaItemList.size, so the wrap-around only works if the
            // presenter's list already holds the repeated pages the jump positions land on.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    return InnerBuyDramaHolder(view)
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    val dramaItem: DramaItem? = if (position < mDramaItemList.size)
                        mDramaItemList[position] else null
                    holder.onBind(dramaItem)
                }
            }
            adapter = viewPagerAdapter
            // Jumps without animation to the presenter's centre position, which is 1 until
            // carouselDramasCallback sets it.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * True until the first onPageSelected, which then highlights its page through a post.
     */
    private var isInitSelected: Boolean = true
    private var dramaDefaultSelectedPosition: Int = 1
    private val mDramaItemList: MutableList<DramaItem> = mutableListOf()

    protected val mGoodsList: MutableList<UserData.MemberInfo.MemberGoods> = mutableListOf()
    /**
     * Adapter position of the highlighted goods, or -1 while none is highlighted.
     */
    private var mGoodsSelectedPosition: Int = -1

    /**
     * Builds the three-column goods grid with 12dp gaps. Its adapter binds from mGoodsList, and
     * each item click updates the highlight and calls goodsSelectedCallback.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            // Predictive item animations are turned off for this grid.
            layoutManager = object : GridLayoutManager(context, 3) {

                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
            addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenResolver.resolve(R.dimen.gz_dp_12),
                    DimenResolver.resolve(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {

                // Attach and detach are forwarded so that each holder's countdown runs only while
                // its item is on screen.
                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    return InnerBuyGoodsHolder(view)
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The click highlights this item, reports the goods, then clears the previous
                    // highlight. The previous one is cleared only if its holder is still laid out;
                    // one that has scrolled away keeps whatever background it had.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val lastHolder: RecyclerView.ViewHolder? =
                                findViewHolderForAdapterPosition(
                                    mGoodsSelectedPosition
                                )
                            if (lastHolder is InnerBuyGoodsHolder) {
                                lastHolder.setSelected(false)
                            }
                        }
                        // Records the holder's current adapter position, not the position captured
                        // when it was bound.
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])
                    // Under the test flag, only the first goods forwards its countdown text,
                    // through expireTimeCallback(), and it stops forwarding once the stay dialog
                    // has been shown.
                    if (UserGroupTestManager.getInstance().parseTestFlag() && position == 0) {
                        holder.setExpireTimeCallback {
                            if (!isHadShowStayDialog) {
                                expireTimeCallback().invoke(it)
                            }
                        }
                    }
                }
            }
            adapter = goodsAdapter
        }
    }

    /**
     * An inner class so that it can reach the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val coverBgV: View? by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val playCountTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * A null item leaves the recycled views as they were. The play-count text is formatted
         * from lastViewTime.
         */
        fun onBind(item: DramaItem?) {
            item?.apply {
                val pic = this.coverUrl
                if (!TextUtils.isEmpty(pic)) {
                    coverRiv?.apply {
                        blurHelper?.loadInto(itemView.context, this, pic!!)
                    }
                }
                playCountTv?.text = TextSpanUtils.formatCount(this.lastViewTime)
            }
        }
    }

    /**
     * A nested class with no fragment access; it talks to the fragment only through
     * expireTimeCallback.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_sign_tv) }
        private val goodsTagTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_tag_tv) }
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.goods_origin_price_tv)
        }

        /**
         * Both colours are parsed once for each holder when it is constructed.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * Binding comes before attach, so mBean holds the bound goods here. The test flag chooses
         * which countdown rule applies.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().parseTestFlag()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        fun getExpireTimeCallback(): ((String) -> Unit)? = expireTimeCallback

        fun setExpireTimeCallback(expireTimeCallback: ((String) -> Unit)?) {
            this.expireTimeCallback = expireTimeCallback
        }

        /**
         * Swaps the item background and the colour of the countdown or original-price text
         * together.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }

        /**
         * The goods bound last; the countdown checks read it.
         */
        private var mBean: UserData.MemberInfo.MemberGoods? = null
        /**
         * The running one-second countdown, if any; it is disposed on detach or when it reaches
         * zero.
         */
        private var timberDisposable: Disposable? = null

        /**
         * A missing or past expireTime stops the countdown and shows the original price, struck
         * through, or the fallback text when there is no original price. A future expireTime
         * starts a countdown to it.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
                return
            }
            startTimber(mBean?.expireTime ?: 0L)
        }

        /**
         * Member type 1 counts down to the shared deadline from AppInfoHolder. A deadline less
         * than 600000 ms (10 minutes) away is reset first: a deadline 5 minutes out is reset and
         * re-read, while one 20 minutes out is used as it is. Other goods show their original
         * price.
         */
        private fun checkExpireTimber2() {
            if (mBean?.memberType == 1) {
                var serverTime: Long = AppInfoHolder.getExpireAt()
                if (serverTime - System.currentTimeMillis() <= 600000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppInfoHolder.resetExpireAt()
                    serverTime = AppInfoHolder.getExpireAt()
                }
                startTimber(serverTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable =
                Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        // For example, diff = 3,725,000 ms gives d=0, h=1, m=2, s=5 and the text
                        // "01:02:05". Each field below 10 is padded with one zero.
                        val diff = expireTime - System.currentTimeMillis()
                        if (diff > 0) {
                            val d = diff / DateUtils.DAY_IN_MILLIS
                            val h = diff / DateUtils.HOUR_IN_MILLIS - d * 24
                            val m = diff / DateUtils.MINUTE_IN_MILLIS - d * 24 * 60 - h * 60
                            val s = diff / 1000 - d * 24 * 60 * 60 - h * 60 * 60 - m * 60
                            val timeStr = "${
                                if (h < 10) {
                                    "0$h"
                                } else {
                                    "$h"
                                }
                            }:${
                                if (m < 10) {
                                    "0$m"
                                } else {
                                    "$m"
                                }
                            }:${
                                if (s < 10) {
                                    "0$s"
                                } else {
                                    "$s"
                                }
                            }"
                            goodsOriginPriceTv?.apply {
                                paint.flags = 0
                                text = timeStr
                            }
                            // The countdown text reaches the fragment only under the test flag.
                            if (UserGroupTestManager.getInstance().parseTestFlag()) {
                                expireTimeCallback?.invoke(timeStr)
                            }
                        } else {
                            goodsOriginPriceTv?.apply {
                                paint.flags = 0
                                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                            if (UserGroupTestManager.getInstance().parseTestFlag()) {
                                expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                            // When the deadline passes, the subscription disposes itself, so the
                            // final text stays in place.
                            timberDisposable?.dispose()
                        }
                    }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(bean: UserData.MemberInfo.MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mBean = bean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == bean.commodityProperty) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(bean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.apply {
                    text = bean.tips
                    visibility = View.VISIBLE
                }
            }
            // The display name falls back to commodityName. The price falls back from firstPrice
            // to unitPrice, then to an empty string.
            goodsNameTv?.text =
                if (!TextUtils.isEmpty(bean.showCommodityName)) bean.showCommodityName else bean.commodityName
            goodsPriceTv?.text = (if (!TextUtils.isEmpty(bean.firstPrice)) bean.firstPrice else bean.unitPrice) ?: ""
        }
    }

    /**
     * Wires all click handlers, then creates blurHelper before asking the presenter for dramas and
     * goods, because the carousel callbacks use it. The AppInfoHolder tracking calls enclose this
     * setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppInfoHolder.startTracking()

        // An empty listener makes the root clickable, so touches on blank areas stop here instead
        // of reaching the views below.
        view.setOnClickListener {

        }
        activity?.run {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        // The page-enter event is tracked off the main thread.
        ComponentManager.getInstance().getTaskProvider().runAsync {
            EventTracker.trackPageEnter(activityPageEntry)
        }
        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // This runs the same stay-dialog check as onBackPressed, except that the customer view is
        // not considered.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance().parseTestFlag() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
            } else {
                onCloseCallback(false)
            }
        }

        customerServiceView?.setOnClickListener {
            RouteNavigator.navigate(DramaRouterPath.customerServicePath(), null)
        }

        // The single-row pay options only record the pay type. The two-row options also move the
        // selection markers, and checkPayTypeViewShow clicks them to apply a default.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = UserData.MemberInfo.MemberGoods.PAY_TYPE_TWO
        }
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = UserData.MemberInfo.MemberGoods.PAY_TYPE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = UserData.MemberInfo.MemberGoods.PAY_TYPE_ONE
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = UserData.MemberInfo.MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }
        // Member type 1 goods go to the in-layout customer view when a user-group filter matches.
        // Other goods start the purchase directly with the current pay type.
        confirmTv?.setOnClickListener {
            EventTracker.trackConfirmClick(activityPageEntry, selectedGoodsConfig)

            selectedGoodsConfig?.let {
                if (it.memberType == 1 && UserGroupTestManager.getInstance().isAnyFilterMatched()) {
                    dramaCustomer1Dialog?.bindData(selectedGoodsConfig, activityPageEntry)
                } else {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                }
            }
        }

        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openPageWithParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Blur settings passed to BlurImageLoader.
        blurHelper = BlurImageLoader(8f, 0.8f)

        // The results arrive through carouselDramasCallback and goodsListCallback.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()

        startConfirmBtnAnimator()

        // The lambda reads selectedPayType and selectedGoodsConfig when it runs, so it buys
        // whatever is selected at that moment.
        activity?.apply {
            dramaCustomer1Dialog?.show(this) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        AppInfoHolder.stopTracking()
    }

    /**
     * For pay mode 1 only: any earlier check is cancelled, and if a purchase is still open, a
     * check runs after 2000 ms. It asks the presenter to refresh the member state only if no order
     * result has cleared isPaying by then.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.let {
                BackgroundExecutor.cancel(it)
            }
            if (isPaying.get()) {
                val checkPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }
                onResumesCheckPayRunnable = checkPayRunnable
                BackgroundExecutor.runDelayed(checkPayRunnable, 2000L)
            }
        }
    }

    /**
     * The dialog is built once. Closing it reports a successful close to the host, which is the
     * only path that passes true.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.apply {
                paySuccessDialog = DramaPaySuccessDialog(this)
                paySuccessDialog?.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Tracks the close, then tells the host's close callback, if one is set.
     */
    protected fun onCloseCallback(isPaySuccess: Boolean) {
        EventTracker.trackPageClose(activityPageEntry)
        mInnerBuyCallback?.onClose(this, isPaySuccess)
    }

    /**
     * Every 3000 ms it moves the carousel one page forward with animation. It skips a tick during
     * a drag and within 3000 ms of the last drag start.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (isDramaDragging
                    || touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3000
                ) {
                    (StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            + isDramaDragging
                            + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            + (System.currentTimeMillis() - touchTimeMillis))
                    return@subscribe
                }
                // No move is made past the last page. The wrap-around in onPageScrollStateChanged
                // then carries the carousel back into the middle.
                val pos: Int = dramaCurPosition + 1
                if (pos < (viewPagerAdapter?.itemCount ?: 0)) {
                    viewPager?.setCurrentItem(pos, true)
                }
            }
    }

    /**
     * Releases the blur cache, the button animation, the loop, the queued loading-title updates
     * and the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * An empty list returns early and leaves the carousel unset. Otherwise it stores the centre
     * position and the items, builds the pager, and then starts the loop.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isEmpty()) {
            (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        dramaDefaultSelectedPosition = centerPosition
        mDramaItemList.clear()
        mDramaItemList.addAll(dramaItemList)
        setUpViewPager()
        // The loop is started through the task provider. Its ticks are still delivered on the main
        // thread because of observeOn.
        ComponentManager.getInstance().getTaskProvider().runAsync {
            startDramaLoop()
        }
    }

    /**
     * An empty list leaves the grid unset. Otherwise, once layout has run, the first item is
     * clicked, so it becomes selected and goodsSelectedCallback fills the pay, price and protocol
     * views.
     */
    override fun goodsListCallback(goodsList: List<UserData.MemberInfo.MemberGoods>) {
        if (goodsList.isEmpty()) {
            return
        }
        mGoodsList.clear()
        mGoodsList.addAll(goodsList)
        setUpGoodsRecyclerView()
        goodsRecyclerView?.let { rv ->
            rv.post {
                val holder: RecyclerView.ViewHolder? = rv.findViewHolderForAdapterPosition(0)
                if (holder is InnerBuyGoodsHolder) {
                    holder.itemView.performClick()
                }
            }
        }
    }

    /**
     * Applies one goods selection to the page: pay-way rows, button price, protocol text and
     * sub-description, and then it tracks the choice.
     */
    fun goodsSelectedCallback(goodsItem: UserData.MemberInfo.MemberGoods) {
        selectedGoodsConfig = goodsItem

        // Must come after selectedGoodsConfig is set, because checkPayTypeViewShow reads the new
        // goods' default pay type from it.
        checkPayTypeViewShow(goodsItem)

        // firstPrice is used when it is present, otherwise unitPrice; a null price makes the
        // button show only the suffix.
        val finalPrice =
            if (TextUtils.isEmpty(goodsItem.firstPrice)) goodsItem.unitPrice else goodsItem.firstPrice
        confirmTv?.text =
            "${if (finalPrice == null) "" else finalPrice}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

        // Member type 1 gets the fixed link text, hidden when a user-group filter matches. Other
        // goods get the single link text, always visible. LinkMovementMethod makes the spans
        // clickable, and the transparent highlight removes the press tint.
        if (goodsItem.memberType == 1) {
            if (UserGroupTestManager.getInstance().isAnyFilterMatched()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.apply {
                text = DramaStringUtil.buildFixedLinkSpan()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.apply {
                text = DramaStringUtil.buildSingleLinkSpan()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }
        if (!TextUtils.isEmpty(goodsItem.subDesc)) {
            productDescTv?.apply {
                text = goodsItem.subDesc
                visibility = View.VISIBLE
            }
        } else {
            productDescTv?.visibility = View.GONE
        }

        ComponentManager.getInstance().getTaskProvider()
            .runAsync { EventTracker.trackGoodsSelected(activityPageEntry, goodsItem) }
    }

    /**
     * Handles the purchase result. It cancels any pending pay check, stops the loading dialog,
     * then shows success or an error toast. Clearing isPaying allows another purchase, and the
     * result text is tracked.
     */
    override fun orderWithCommodityCallback(isSuccess: Boolean, erroMsg: String?) {
        onResumesCheckPayRunnable?.let {
            BackgroundExecutor.cancel(it)
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hideLoading()
        val payResult = if (isSuccess) {
            // A success also blocks the stay dialog and dismisses one that is open.
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // Without a server message a fixed toast is shown; otherwise the message itself is
            // shown and tracked.
            if (TextUtils.isEmpty(erroMsg)) {
                ToastUtils2.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastUtils2.showToast(context, erroMsg)
                erroMsg ?: ""
            }
        }
        isPaying.set(false)
        EventTracker.trackPayResult(activityPageEntry, selectedGoodsConfig, payResult)
    }

    /**
     * Reschedules itself every 300 ms, adding a dot to the title or resetting it when it matches,
     * and showing the dialog again. Only removing the handler's callbacks stops it, which
     * hideLoading and onDestroy both do.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300L)
    }

    /**
     * Built on first use with context!!, so it must first be touched while the fragment is
     * attached.
     */
    private val loadingV2Dialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first touches it; here that
     * is the main thread.
     */
    private val loadingV2DialogHandler by lazy {
        Handler()
    }

    private var loadingV2DialogTitleNew = ""

    /**
     * Set by compareAndSet in onConfirmClick and cleared only by orderWithCommodityCallback;
     * onResume also reads it.
     */
    private val isPaying = AtomicBoolean(false)

    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * -1 until a purchase starts, then 2 for PAY_TYPE_TWO or 1 for PAY_TYPE_ONE; onResume acts
     * only on 1.
     */
    private var payMode = -1

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Any exception while starting the loading title is ignored, and the purchase goes on without
     * it.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Pulses the confirm button between 1x and 1.05x around its centre, 300 ms each way, reversing
     * without end. A running animation is cancelled before restarting, and onDestroy clears it.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.apply {
            if (animation == null) {
                animation = ScaleAnimation(
                    1F,
                    1.05F,
                    1F,
                    1.05F,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                animation.duration = 300L
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
            }
            if (animation.hasStarted()) {
                animation.cancel()
            }
            animation.start()
        }
    }

    /**
     * PAY_TYPE_ONE needs overlay permission and otherwise stops with a toast. With no activity, no
     * goods or no pay mode, nothing starts.
     */
    protected open fun onConfirmClick(payType: Int, goodsItem: UserData.MemberInfo.MemberGoods?) {
        onResumesCheckPayRunnable?.let {
            BackgroundExecutor.cancel(it)
        }
        if (payType == UserData.MemberInfo.MemberGoods.PAY_TYPE_ONE && !AppHelper.hasOverlayPermission(
                context
            )
        ) {
            ToastUtils2.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        activity?.apply {
            if (goodsItem == null) {
                return
            }
            if (payType == UserData.MemberInfo.MemberGoods.PAY_TYPE_TWO) {
                payMode = 2
            } else if (payType == UserData.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payMode = 1
            }
            if (payMode == -1) {
                return
            }
            // Only the first confirm while no purchase is open reaches the presenter. Later taps
            // do nothing until a result clears isPaying.
            if (isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.startPurchase(this, goodsItem.commodityId, payMode)
                showLoading()
            }
        }
    }

    /**
     * Offering both pay types shows the two-row layout. The goods' default pay type is applied,
     * and it moves to PAY_TYPE_TWO when PAY_TYPE_ONE lacks overlay permission. Anything that is
     * still invalid becomes PAY_TYPE_ONE. With no pay type at all, the rows and selectedPayType
     * are left unchanged.
     */
    private fun checkPayTypeViewShow(goodsItem: UserData.MemberInfo.MemberGoods) {
        if (goodsItem.hasPayTypeTwo() && goodsItem.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            if (selectedGoodsConfig != null && selectedGoodsConfig!!.defaultPayType != 0) {
                selectedPayType = selectedGoodsConfig!!.resolvePayType()
                if (selectedPayType == UserData.MemberInfo.MemberGoods.PAY_TYPE_ONE
                    && !AppHelper.hasOverlayPermission(context)
                ) {
                    if (selectedGoodsConfig!!.payTypes.contains(UserData.MemberInfo.MemberGoods.PAY_TYPE_TWO)) {
                        selectedPayType = UserData.MemberInfo.MemberGoods.PAY_TYPE_TWO
                    }
                }
            }
            if (selectedPayType != UserData.MemberInfo.MemberGoods.PAY_TYPE_TWO
                && selectedPayType != UserData.MemberInfo.MemberGoods.PAY_TYPE_ONE
            ) {
                selectedPayType = UserData.MemberInfo.MemberGoods.PAY_TYPE_ONE
            }
            // A programmatic click sets the markers and selectedPayType through the same listeners
            // a user tap would.
            if (selectedPayType == UserData.MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goodsItem.hasPayTypeTwo()) {
            // With a single pay type, only that row is shown and clicked, and the two-row layout
            // is hidden.
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goodsItem.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * The dialog and its callbacks are built once. They capture the goods chosen from mGoodsList
     * at that moment, so later list changes do not reach them.
     */
    protected open fun showStayDialog() {
        if (stayDialog == null) {
            activity?.run {
                stayDialog = DramaInnerBuyStayDialog(this)
                // prefer the first goods with member type 1, else the first goods
                var lowestPriceGoods: UserData.MemberInfo.MemberGoods? = null
                for (goods in mGoodsList) {
                    if (goods.memberType == 1) {
                        lowestPriceGoods = goods
                        break
                    }
                }
                if (lowestPriceGoods == null && mGoodsList.isNotEmpty()) {
                    lowestPriceGoods = mGoodsList[0]
                }
                lowestPriceGoods?.let {
                    val openNowPrice = if (TextUtils.isEmpty(it.firstPrice)) it.unitPrice else it.firstPrice
                    stayDialog?.setOpenNowPrice(openNowPrice ?: "")
                }
                // Paying from the dialog always uses PAY_TYPE_TWO with the captured goods,
                // whatever pay way is selected on the page.
                stayDialog?.onPayCallback = Runnable {
                    EventTracker.trackDialogClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    lowestPriceGoods?.let {
                        onConfirmClick(UserData.MemberInfo.MemberGoods.PAY_TYPE_TWO, it)
                    }
                }
                // Leaving closes the page as unpaid. The dialog's own close only tracks the click
                // and keeps the page open.
                stayDialog?.onLeaveCallback = Runnable {
                    EventTracker.trackDialogClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                stayDialog?.onCloseCallback = Runnable {
                    EventTracker.trackDialogClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog?.onShowCallback = Runnable {
                    EventTracker.trackDialogShow(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
        stayDialog?.show()
    }

    /** How the drama carousel scales its side pages (the B page has its own). */
    protected open fun pageTransformer(): ViewPager2.PageTransformer = InnerBuyViewPagerTransformer()

    /** Where the first plan's offer countdown goes: the stay dialog's expiry text. */
    protected open fun expireTimeCallback(): (String) -> Unit = DramaInnerBuyFragmentStayExpireLambda(this)

    /**
     * The presenter is created and bound to this fragment as its view.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        val presenter = DramaInnerBuyPresenter(this)
        presenter.bindView(this)
        return presenter
    }

    /**
     * The host's close notice. isPaySuccess is true only when the success dialog closes.
     */
    interface CloseCallback {
        fun onClose(from: Fragment, isPaySuccess: Boolean)
    }
}
