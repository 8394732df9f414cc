/*
 * Shows one category's dramas as a two-column grid and keeps the item holders informed of resume
 * and scroll-stop events. onViewCreated reads the category name and order from the arguments that
 * newInstance stores, builds the RecyclerView, then either reuses a preset dramaList or asks the
 * presenter. The presenter's callback copies the matching category's items into mDramaList and
 * refreshes the adapter. pageItemViewHolder records the holders in use so that onResume and the
 * scroll listener can reach them, and each DramaHolderB fills its card, wires click tracking and
 * navigation, and may start the one-time new-user guide.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEventHandler
import unnamed.DramaItem
import unnamed.DramaItemsHolder
import unnamed.AnimationLoader
import unnamed.DimenResolver
import unnamed.DramaTracker
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {
    companion object {
        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Stores the category name and order in the argument bundle under TYPE_NAME and
         * TYPE_ORDER; onViewCreated reads them back, so the arguments must be set before the view
         * is created.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val bundle = Bundle()
            bundle.putString(TYPE_NAME, typeName)
            bundle.putInt(TYPE_ORDER, typeOrder)
            fragment.arguments = bundle
            return fragment
        }

        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // the new-user guide check runs only once per process
        var isCheckNewUserAnimator = false
    }

    override fun layoutResID() = R.layout.gz_drama_home_detail_fragment

    //service data
    var dramaList: List<DramaItemsHolder>? = null
    /**
     * Looked up from the current view on every access, so it is null before the view exists or
     * after it is destroyed; callers use safe calls.
     */
    private val mRecyclerView
        get() = view?.findViewById<RecyclerView>(R.id.recycler_view)

    //data
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    @JvmField
    var mTypeName = ""
    /**
     * Category order from the arguments; only order 0 together with position 0 sets the pending
     * pair and can start the new-user guide.
     */
    private var mTypeOrder = 0
    /**
     * Holders that are created or bound and not yet recycled; onResume and scroll stops are
     * forwarded only to these.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()

    //recyclerView
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Running sum of vertical scroll deltas, so it falls again when the list is scrolled back.
     */
    private var recyclerViewScrollY = 0
    /**
     * Scroll distance over which the list background alpha rises from 0 to 255.
     */
    private val gradientHeight = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_584)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the name stays empty and the order stays 0.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME).orEmpty()
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        // Runs before requestData so that the adapter exists when a preset dramaList triggers the
        // callback at once and calls notifyDataSetChanged.
        initRecyclerView()
        requestData()
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Links both ways: presenter points to the new instance and its view points back to this
        // fragment, which the cast in requestData and the callback depend on.
        return DramaHomeDetailPresenter().apply {
            presenter = this
            view = this@DramaHomeDetailFragmentB
        }
    }

    /**
     * Created on first use; it needs an attached activity, because activity!! throws otherwise.
     */
    private val loadingV2Dialog by lazy {
        val dialog = LoadingV2Dialog(
            activity!!,
            ContextCompat.getColor(activity!!, R.color.color_ffffff)
        )
        dialog.setCancelable(false)
        dialog
    }
    private val loadingV2DialogHandler by lazy {
        Handler()
    }

    /**
     * Clears any pending show and posts a new one 300 ms later, so a hideLoading inside that
     * window cancels it before it appears; exceptions are ignored.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * Removing the pending callbacks first means that a show followed quickly by a hide never
     * displays the dialog.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        pageItemViewHolder.forEach { it.onResume() }
    }

    /**
     * A dramaList assigned before the view was created is used directly and no request is sent.
     */
    private fun requestData() {
        if (dramaList != null) {
            allDramaListByHeatTypeCallback(dramaList!!)
            return
        }
        (presenter as DramaHomeDetailPresenter).requestAllDramaListByHeatType()
    }

    /**
     * Only entries whose typeName equals mTypeName are used; a null or empty item list leaves the
     * current content as it is. If several entries match, the last non-empty one wins, because
     * each one replaces mDramaList before checkCaseNumberItemAdd and the refresh.
     */
    override fun allDramaListByHeatTypeCallback(list: List<DramaItemsHolder>) {
        list.forEach {
            if (it.typeName == mTypeName) {
                it.dramaItems?.let { items ->
                    if (items.isNotEmpty()) {
                        mDramaList.clear()
                        mDramaList.addAll(items)
                        checkCaseNumberItemAdd()
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    private fun initRecyclerView() {
        val rv = mRecyclerView
        rv?.run {
            // Two columns, matching the span count of 2 given to GridSpaceItemDecoration below.
            layoutManager = getGridLayoutManager(2)
            //行间距
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_10),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_4),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_12),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_12)
                )
            )

            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                // onCreateViewHolder passes this type to isHolderTypeCaseNumber to choose the
                // case-number holder instead of DramaHolderB.
                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    val vh = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolderB(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.gz_drama_holder_home_detail_b, parent, false)
                        )
                    }
                    // A new holder is tracked at once and receives the RecyclerView it belongs to.
                    pageItemViewHolder.add(vh)
                    vh.setRecyclerView(rv)
                    return vh
                }

                override fun onBindViewHolder(
                    holder: BaseViewHolder,
                    position: Int
                ) {
                    // DramaHolderB also needs the category name for its tracking and launch; other
                    // holders use the base bind.
                    if (holder is DramaHolderB) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        (holder as BaseViewHolder).onBind(mDramaList[position], position)
                    }

                    // Removing before adding keeps a single entry per holder and moves the holder
                    // bound most recently to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }

            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires once for each change into idle: DRAGGING, then SETTLING, then IDLE
                    // gives one onScrollStop, and a repeated IDLE report gives none.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Multiplying before dividing keeps the integer result from collapsing to 0:
                    // with gradientHeight 600 and a scroll of 150, 255*150/600 gives 63; past
                    // gradientHeight the alpha stays at 255.
                    val alpha = if (recyclerViewScrollY <= gradientHeight) {
                        255 * recyclerViewScrollY / gradientHeight
                    } else 255
                    recyclerView.background?.alpha = alpha

                }
            })
            // Starts fully transparent to match a scroll offset of 0.
            background?.alpha = 0
            adapter = mAdapter
        }
    }

    /**
     * Card views are looked up lazily on first access and may be null when the layout lacks an id.
     */
    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.get_money_desc_tv) }
        val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        @SuppressLint("")
        fun onBind(bean: DramaItem, typeName: String, position: Int) {
            super.onBind(bean, position)
            // Only the first card of the order-0 category passes itself and the category name to
            // DramaUtil.setPendingPair.
            if (mTypeOrder == 0 && position == 0) {
                DramaUtil.setPendingPair(Pair(bean, typeName))
            }
            setModuleName(typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Module order is 1-based, the same as the position sent with clicks.
            setModuleOrder(position + 1)

            if (position < 3) {
                noV?.background
            }

            noV?.let { DramaUtil.showRankBadge(it, position) }
            tipTv?.let { DramaUtil.bindTypeTip(it, bean.gzType, bean.dramaUrl) }

            AnimationLoader.loadImage(itemView.context, coverRiv, bean.coverUrl)

            titleTv?.text = bean.dramaName

            // When the title contains the decoded marker, the drama name is shown as the
            // description instead.
            descTv?.text =
                if (bean.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    bean.dramaName
                else
                    bean.title

            // The listener is replaced on every bind so that it captures the current bean and
            // position. A click records the module start, then the item, then opens the play
            // screen with the same module name and 1-based position.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //点击埋点
                    SensorsTrackHelper.trackModuleStart(
                        bean,
                        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1
                    )
                    //正常埋点
                    DramaTracker.trackDramaItem(bean)

                    if (v != null) {
                        DramaPlayActivity.launchDramaPlay(
                            bean.dramaId,
                            mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            position + 1,
                            "",
                            itemView.context
                        )
                    }
                }
            })

            // The balance arrives through a callback; the product with multiplier is cut toward
            // zero by toInt, so 4.5 shows as 4 after the decoded prefix.
            DataCenter.getInstance().getBalance { balance ->
                getMoneyDescTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (bean.multiplier * balance).toInt() + "")
            }

            checkNewUserAnimator(position)
        }

        private fun checkNewUserAnimator(position: Int) {
            // The companion flag is set on the first call in the process, whatever the position,
            // so later binds never reach the order and position test.
            if (isCheckNewUserAnimator)
                return
            isCheckNewUserAnimator = true
            if (mTypeOrder == 0 && position == 0)
                // The guide event is posted only when show is true and type is 2, and it carries
                // this item view and the 8dp dimension truncated to Int.
                UserUtil.needShowNewUserGuide { show, type ->
                    if (show && type == 2) {
                        EventBus.getDefault().post(
                            DramaEventHandler(
                                itemView,
                                DimenResolver.getDimension(R.dimen.gz_dp_8).toInt()
                            )
                        )
                    }
                }
        }
    }
}
