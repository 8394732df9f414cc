/*
 * Shows a two-column grid of drama items for one home category, where the category is the type
 * name passed in the fragment arguments. When the view is created, the fragment reads that name,
 * builds the RecyclerView and its adapter, and then loads data. Data comes from a preset
 * `dramaList` if one was set, or else from the presenter. `allDramaListByHeatTypeCallback` keeps
 * only the holder whose `typeName` matches, copies its items into `mDramaList` and refreshes the
 * adapter. `pageItemViewHolder` tracks the live holders so that scroll-stop and resume events
 * reach them, while the summed scroll offset drives the list background's alpha.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.AnimationLoader
import unnamed.ArithmeticUtils
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.DramaItemsHolder
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    companion object {
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Stores `homeType` in a Bundle. `onViewCreated` later reads `mTypeName` from the
         * arguments using `TYPE_NAME` as the key.
         */
        fun newInstance(homeType: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), homeType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Looked up from the current view on each access, so it is null before the view exists or
     * after it is destroyed.
     */
    private val mRecyclerView : RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)
    /**
     * Kept in a field so the data callback can call `notifyDataSetChanged`; it stays null until
     * `initRecyclerView` runs.
     */
    private var mAdapter : RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * When set before the view is created, `requestData` uses this list and skips the presenter
     * request.
     */
    var dramaList: List<DramaItemsHolder>? = null
    var mTypeName : String = ""

    /**
     * Holders that are created or bound and not yet recycled; they receive `onScrollStop` and
     * `onResume`.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Starts at -1, a value no scroll state has, so the first change to idle still notifies the
     * holders.
     */
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Running sum of every `dy` since the listener was attached, which is the list's vertical
     * offset.
     */
    private var recyclerViewScrollY = 0
    private val gradientHeight = DimenResolver.dimenPx(R.dimen.gz_dp_584)

    private fun initRecyclerView() {
        mRecyclerView?.run {
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(GridSpaceItemDecoration(2,
                    DimenResolver.dimenPx(R.dimen.gz_dp_10),
                    DimenResolver.dimenPx(R.dimen.gz_dp_4),
                    DimenResolver.dimenPx(R.dimen.gz_dp_12),
                    DimenResolver.dimenPx(R.dimen.gz_dp_12)))

            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolder) {
                        // Every element is cast to `DramaItem`. `DramaHolder` also gets the
                        // category name for tracking, while other holders use the base `onBind`.
                        holder.onBind(mDramaList[position] as DramaItem, mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position] as DramaItem, position)
                    }
                    // Removing before adding keeps a single entry per holder when it is rebound
                    // and moves it to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val holder: BaseViewHolder = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        val dramaHolder: BaseViewHolder = DramaHolder(LayoutInflater.from(parent.context).
                            inflate(R.layout.gz_drama_holder_home_detail, parent, false))
                        dramaHolder
                    }
                    // Registered at creation as well, so a holder gets callbacks even before its
                    // first bind.
                    pageItemViewHolder.add(holder)
                    holder.setRecyclerView(this@run)
                    return holder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    // A recycled holder leaves the list and stops receiving scroll-stop and resume
                    // calls.
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Notify the visible holders once scrolling has come to rest
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop()
                        }
                    }
                    // Recorded after the check so the next event compares against this one.
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The multiply happens before the integer divide to keep precision: with
                    // `gradientHeight` 1000 and offset 250, alpha is 255*250/1000 = 63, and any
                    // offset above 1000 gives 255.
                    recyclerViewScrollY += dy
                    // Fade the background in over the first gradientHeight pixels of scrolling
                    val alpha = if (recyclerViewScrollY > gradientHeight) 255 else 255 * recyclerViewScrollY / gradientHeight
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val scrollMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    recyclerView.background?.alpha = alpha
                }
            })

            // Starts fully transparent to match a scroll offset of 0.
            mRecyclerView?.background?.alpha = 0

            adapter = mAdapter
        }
    }

    private fun requestData() {
        if (dramaList != null) {
            // Reuses the callback path, so both sources are filtered and bound the same way.
            allDramaListByHeatTypeCallback(dramaList!!)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val requestMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.requestAllDramaListByHeatType()
        }
    }

    override fun allDramaListByHeatTypeCallback(list: List<DramaItemsHolder>) {
        // If several holders match, the last non-empty one wins. With no match, or only empty
        // items, the current list and adapter are left as they were.
        list.forEach { 
            if (mTypeName == it.typeName) {
                val it = it.dramaItems
                if (!it.isNullOrEmpty()) {
                    mDramaList.clear()
                    this.mDramaList.addAll(it)
                    // Runs after the items are added and before the notify, so the adapter sees
                    // every change at once.
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()

        val resumeMessage = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Forwards the fragment's resume to each tracked holder.
        if (pageItemViewHolder.isNotEmpty()) {
            pageItemViewHolder.forEach {
                it.onResume()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no value under the key, `mTypeName` stays empty.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }

        // The adapter must exist before `requestData`, because the preset-list path calls the
        // callback, and so `notifyDataSetChanged`, right away.
        initRecyclerView()
        requestData()
    }

    /**
     * Creates the presenter, attaches this fragment as its view and stores it in the base
     * `presenter` field.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        (presenter as DramaHomeDetailPresenter).attachView(this)
        return presenter as DramaHomeDetailPresenter
    }

    /**
     * One grid cell, bound to a `DramaItem` together with its position in the list.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view is found on first access and then cached, and is null if the layout lacks that
         * id.
         */
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val noV: View? by lazy { itemView.findViewById(R.id.no_v) }
        val hotTv: TextView? by lazy { itemView.findViewById(R.id.hot_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }
        val tipTv: TextView? by lazy { itemView.findViewById(R.id.gz_type_tip_tv) }


        @SuppressLint("")
        fun onBind(item: DramaItem, mTypeName: String, position: Int) {
            super.onBind(item, position)
            setModuleName(mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Module order is 1-based, so position 0 is reported as 1.
            setModuleOrder(position + 1)
            if (position < 3) {
                noV?.background
            }
            // The badge is chosen from the item's position.
            noV?.let {
                DramaUtil.showRankBadge(it, position)
            }
            tipTv?.let {
                DramaUtil.bindTypeTip(it, item.gzType, item.getDramaUrl())
            }
            AnimationLoader.loadImage(itemView.context, coverRiv, item.getCoverUrl())
            hotTv?.text = ArithmeticUtils.formatCount(item.heatNum)
            titleTv?.text = item.getDramaName()
            // Shows the drama name in place of the title when the title contains the decoded
            // marker.
            descTv?.text = if (item.getTitle().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.getDramaName() else item.getTitle()

            // The click uses the fragment's current `mTypeName` and the same 1-based order to
            // record the module start and then open the player.
            itemView.setOnClickListener {
                SensorsTrackHelper.trackModuleStart(item,
                        this@DramaHomeDetailFragment.mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1)
                it?.let {
                    DramaPlayActivity.launchDramaPlay(item.getDramaId(),
                            this@DramaHomeDetailFragment.mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            position + 1, "", itemView.context)
                }
            }
        }
    }
}
