/*
 * Shows DramaItem search results, each row with a cover, title, description, episode count and a
 * watch label, and opens the play screen when a row is tapped. setNewData replaces the whole list
 * and redraws it, and clearData empties it. Alongside the data, the adapter keeps
 * pageItemViewHolder, a list of holders that have been created or bound and not yet recycled, so
 * onResume and onScrollStop reach the rows in use. The public fields are read only when a row is
 * created or bound, so later changes affect only rows bound afterward.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.AnimationLoader
import unnamed.DramaItem
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {

    companion object

    /**
     * setNewData copies entries into this list with addAll, so later changes to the caller's list
     * are not reflected here.
     */
    private var mList: MutableList<DramaItem> = ArrayList()
    var mSearchKey: String = ""
    var adapterModuleName: String = ""
    /**
     * Holders are added on creation and on every bind, and removed when recycled.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()
    var needSpannableString = false
    var recyclerView: RecyclerView? = null
    var recyclerViewOnScrollStateChangedLastState: Int = -1


    /**
     * Clears, refills and notifies every time, even when both the old list and the new list are
     * empty.
     */
    fun setNewData(newList: List<DramaItem>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Notifies only when there was something to remove.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            this.mList.clear()
            this.notifyDataSetChanged()
        }
    }

    fun onResume() {
        pageItemViewHolder.onEach { it.onResume() }
    }

    fun onScrollStop() {
        pageItemViewHolder.onEach { it.onScrollStop() }
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val item = mList[position]
        item?.let {
            holder.onBind(it, position)
            // Removing before adding keeps each holder listed once when it is rebound, and moves
            // it to the end.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val holder = SearchHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.gz_drama_search_holder, parent, false)
        )
        pageItemViewHolder.add(holder)
        // recyclerView is read here at creation time, so it must be set before the first holder is
        // created.
        holder.setRecyclerView(recyclerView)

        return holder
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: RoundImageView by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        val titleTv: TextView by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv: TextView by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        val totalNoTv: TextView by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }
        val goToWatchTv: TextView by lazy { itemView.findViewById<TextView>(R.id.go_to_watch_tv) }
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setModuleName(adapterModuleName)
            // The order is 1-based, so position 0 gives order 1; the same value goes to tracking
            // and to the play launch.
            setModuleOrder(position + 1)
            AnimationLoader.loadImage(itemView.context, coverRiv, item.coverUrl)
            val dramaName = item.dramaName
            if (needSpannableString) {
                // The match is case-sensitive and finds only the first occurrence. For example,
                // dramaName "Cat and Cat" with mSearchKey "Cat" gives startPos 0, so only
                // characters 0 to 3 are colored.
                val startPos = dramaName.indexOf(mSearchKey, ignoreCase = false)
                if (startPos == -1) {
                    titleTv.text = dramaName
                } else {
                    val spannableString = SpannableString(dramaName)
                    // The color comes from a decoded string; Color.parseColor throws
                    // IllegalArgumentException if that string is not a recognized color.
                    val span = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    spannableString.setSpan(
                        span,
                        startPos,
                        startPos + mSearchKey.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannableString
                }
            } else {
                titleTv.text = dramaName
            }

            // Falls back to dramaName when item.title contains the decoded marker string.
            descTv.text =
                if (item.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.dramaName else item.title
            // When finishedNum is 0, one decoded text is used; otherwise a different decoded text
            // is followed by totalEpisodes, so 80 episodes yields that text plus "80".
            val totalNoDesc =
                if (item.finishedNum == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.totalEpisodes + ""
            totalNoTv.text = "" + item.totalEpisodes + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalNoDesc
            // The listener is set again on every bind, so it captures this row's item and
            // position. A click records the module start before launching play.
            itemView.setOnClickListener {
                SensorsTrackHelper.trackModuleStart(
                    item,
                    adapterModuleName,
                    position + 1
                )
                // it is the clicked view; run supplies that view's context to launchDramaPlay.
                it?.run {
                    val dramaId = item.dramaId
                    DramaPlayActivity.launchDramaPlay(
                        dramaId,
                        adapterModuleName,
                        position + 1,
                        mSearchKey,
                        context
                    )
                }

            }
        }

    }
}
