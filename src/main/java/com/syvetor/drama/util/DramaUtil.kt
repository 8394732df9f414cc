/*
 * Holds a one-shot drama and string pair that callers wait on, pads drama lists with fetched
 * items, converts recommended-drama config entries into DramaItem objects, and styles rank badges
 * and type tips. whenPairReady and setPendingPair share the lock and the callback queue: callbacks
 * registered early wait until the first non-null pair arrives, and later ones run at once. The two
 * fetchUp methods count how many search ids the given list lacks, request a list from DataCenter
 * and fill that gap, either by appending or by inserting at the missing positions. The badge and
 * tip methods choose a style, then hand each view change to BackgroundExecutor instead of applying
 * it in the caller.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppHelper
import unnamed.BackgroundExecutor
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.GzKsDrama
import unnamed.StringDecoder
import unnamed.UserData

object DramaUtil {

    /**
     * Callbacks registered before the pair exists; flushPendingCallbacks runs each of them once
     * and then drops them.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaItem, String) -> Unit>()

    /**
     * Guards whenPairReady's check-then-queue against setPendingPair's set-then-flush, so a
     * callback is either queued before the flush or sees the pair.
     */
    private val lock = Any()

    /**
     * Only setPendingPair writes this; once it is non-null, later pairs are ignored.
     */
    var pendingPair: Pair<DramaItem, String>? = null
        private set

    var dataSource: String = ""


    /**
     * The callback runs right away on the caller's thread while the lock is held if the pair is
     * set; otherwise it waits for the thread that later calls setPendingPair.
     */
    fun whenPairReady(callback: (DramaItem, String) -> Unit) {
        synchronized(lock) {
            pendingPair?.let { callback(it.first, it.second) }
                ?: pendingCallbacks.add(callback)
        }
    }

    /** Calls back with the drama the home page hands on for the new user, once it has (see whenPairReady). */
    fun activateUser(callback: (DramaItem) -> Unit) = whenPairReady { drama, _ -> callback(drama) }

    /**
     * Keeps only the first non-null pair; a null pair, or any pair after the first, returns
     * without changing anything.
     */
    fun setPendingPair(pair: Pair<DramaItem, String>?) {
        if (pendingPair != null || pair == null) return

        synchronized(lock) {
            // The pair is set and the queue flushed under the same lock, so a callback queued just
            // before this point is still run.
            pendingPair = pair
            flushPendingCallbacks()
        }
    }

    /**
     * Needs the lock held and pendingPair set. Each queued callback gets both values of the pair,
     * then the queue is emptied so none runs twice.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isEmpty()) return

        pendingCallbacks.forEach { callback ->
            callback(pendingPair!!.first, pendingPair!!.second)
        }
        pendingCallbacks.clear()
    }

    /**
     * Positions 0, 1 and 2 get the first, second and third badge; any other position, negative
     * ones included, hides the view. Each change is posted, so the view is unchanged when this
     * returns.
     */
    fun showRankBadge(noView: View, i: Int) {
        when (i) {
            0 -> BackgroundExecutor.execute { showNo1(noView) }
            1 -> BackgroundExecutor.execute { showNo2(noView) }
            2 -> BackgroundExecutor.execute { showNo3(noView) }
            else -> BackgroundExecutor.execute { hideView(noView) }
        }
    }

    private fun hideView(noView: View) {
        noView.visibility = View.GONE
    }

    /**
     * Shows the view with the first-place background, loaded through the application context.
     */
    private fun showNo1(noView: View) {
        noView.visibility = View.VISIBLE
        noView.background = AppCompatResources.getDrawable(
            AppHelper.getAppContext(),
            R.drawable.drama_no1_bg
        )
    }

    private fun showNo2(noView: View) {
        noView.visibility = View.VISIBLE
        noView.background = AppCompatResources.getDrawable(
            AppHelper.getAppContext(),
            R.drawable.drama_no2_bg
        )
    }

    private fun showNo3(noView: View) {
        noView.visibility = View.VISIBLE
        noView.background = AppCompatResources.getDrawable(
            AppHelper.getAppContext(),
            R.drawable.drama_no3_bg
        )
    }


    /**
     * Fills up to searchIds.size minus originList.size items. addType 1 takes only odd-indexed
     * fetched items, 2 only even-indexed ones and 3 (the default) any of them; other values add
     * nothing. Fetched items whose id is already in searchIds are skipped.
     */
    fun fetchUpDpDramaAtTheEnd(
        searchIds: List<String>,
        originList: List<DramaItem>,
        addType: Int = 3,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        // Clamped at zero, so an originList at least as long as searchIds takes the early return.
        val fetchUpTotal = (searchIds.size - originList.size).coerceAtLeast(0)
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Nothing is missing: the callback gets originList itself and no fetch is made.
            callback?.invoke(originList)
            return
        }
        // Only the dramaItems of the first fetched element are used; an empty response leaves the
        // result as the copied originList.
        DataCenter.getInstance().fetchList {
            // A copy, so originList is never changed.
            val result: MutableList<DramaItem> = originList.toMutableList()
            val items = it.firstOrNull()?.dramaItems ?: emptyList()
            if (!items.isNullOrEmpty()) {
                // stop appending as soon as enough items have been added
                if (addType == 1) {
                    var fetchUpNum = 0
                    run loop@{
                        // Example: addType 1 with 2 items missing and no fetched id in searchIds
                        // adds the items at index 1 and 3, then stops.
                        items.forEachIndexed { index, item ->
                            if (index % 2 != 0 && !searchIds.contains(item.dramaId.toString())) {
                                result.add(item)
                                fetchUpNum++
                            }
                            // Checked after every item, so the loop ends as soon as the target is
                            // reached; return@loop leaves the whole run block, not just this item.
                            if (fetchUpNum >= fetchUpTotal) {
                                return@loop
                            }
                        }
                    }
                } else if (addType == 2) {
                    var fetchUpNum = 0
                    run loop@{
                        items.forEachIndexed { index, item ->
                            if (index % 2 == 0 && !searchIds.contains(item.dramaId.toString())) {
                                result.add(item)
                                fetchUpNum++
                            }
                            if (fetchUpNum >= fetchUpTotal) {
                                return@loop
                            }
                        }
                    }
                } else if (addType == 3) {
                    var fetchUpNum = 0
                    run loop@{
                        items.forEachIndexed { index, item ->
                            if (!searchIds.contains(item.dramaId.toString())) {
                                result.add(item)
                                fetchUpNum++
                            }
                            if (fetchUpNum >= fetchUpTotal) {
                                return@loop
                            }
                        }
                    }
                }
            }
            // Called even when too few items were fetched, so the result can be shorter than
            // searchIds.
            callback?.invoke(result)
        }
    }

    /**
     * Places fetched items at the positions of search ids that have no matching item in the list,
     * instead of appending them at the end.
     */
    fun fetchUpDpDramaByIndex(
        searchIds: List<String>,
        originList: List<DramaItem>,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        val fetchUpTotal =
            (searchIds.size - originList.size).coerceAtLeast(0)
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originList)
            return
        }
        // Copied before the fetch, so originList stays unchanged.
        val destList: MutableList<DramaItem> = originList.toMutableList()
        DataCenter.getInstance().fetchList {
            // positions of search ids that are missing from the list
            var fetchUpIndexList = ArrayList<Int>()
            // Records the index of each search id whose dramaId matches no item in destList, in
            // ascending order.
            searchIds.forEachIndexed { index, searchDramaId ->
                val exists = destList.any {
                    it?.dramaId == searchDramaId
                }
                if (exists) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    fetchUpIndexList.add(index)
                }
            }
            val items = it.firstOrNull()?.dramaItems ?: emptyList()
            if (!items.isNullOrEmpty()) {
                if (fetchUpIndexList.size > 0) {
                    var fetchUpNum = 0
                    run loop@{
                        // Example: searchIds [a, b, c] and list [a, c] record index 1, so the
                        // first fetched item not in searchIds is inserted to give [a, x, c].
                        // Because the inserts go in ascending order, each one lands at its search
                        // id's index.
                        items.forEachIndexed { index, item ->
                            if (!searchIds.contains(item.dramaId)) {
                                val indexToInsert = fetchUpIndexList[fetchUpNum]
                                destList.add(indexToInsert, item)
                                fetchUpNum++
                            }

                            // Stops once every recorded position is filled; if the fetched items
                            // run out first, the remaining positions stay empty.
                            if (fetchUpNum >= fetchUpIndexList.size) {
                                return@loop
                            }
                        }
                    }
                }
            }
            callback?.invoke(destList)
        }
    }

    /**
     * Source type 1 builds a DramaInfo with dramaSourceType 1; type 3 returns an empty DramaItem;
     * any other type builds a GzKsDrama with dramaSourceType 2.
     */
    fun toDramaItem(heatDpSourceType: Int, recommendDrama: UserData.ConfigInfo.RecommendDrama): DramaItem {
        val dramaItem = DramaItem()
        when (heatDpSourceType) {
            1 -> {
                val dramaInfo = DramaInfo()
                dramaInfo.id = recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                dramaInfo.coverImage = recommendDrama.coverUrl
                dramaInfo.title = recommendDrama.dramaName
                dramaInfo.description = recommendDrama.recommendation
                dramaItem.dramaSourceType = 1
                dramaItem.gzdpDrama = dramaInfo
                val heatNum = recommendDrama.heatNum
                // A heatNum of 0 counts as unset, so a value is derived from the hash of the name;
                // the same name always gives the same number.
                dramaItem.heatNum = if (heatNum == 0L) recommendDrama.dramaName.hashCode()
                    .let { DramaItem.heatNumFromHash(it) } else heatNum
            }

            3 -> {}

            else -> {
                val builder = GzKsDrama.RequestBuilder2()
                // A non-numeric id leaves builder.id at its default instead of failing the whole
                // conversion.
                try {
                    builder.id = (recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                } catch (e: NumberFormatException) {
                }
                builder.coverUrl = recommendDrama.coverUrl
                builder.dramaName = recommendDrama.dramaName
                builder.recommendation = recommendDrama.recommendation
                val drama = GzKsDrama()
                drama.requestBuilder = builder
                dramaItem.dramaSourceType = 2
                dramaItem.gzKsDrama = drama
                val heatNum = recommendDrama.heatNum
                // Same fallback as for type 1, here hashing the name already copied into the
                // builder.
                dramaItem.heatNum = if (heatNum == 0L) builder.dramaName.hashCode()
                    .let { DramaItem.heatNumFromHash(it) } else heatNum
            }
        }
        return dramaItem
    }

    /**
     * Converts each entry in order with toDramaItem; an empty list gives an empty list.
     */
    fun toDramaItems(
        heatDpSourceType: Int,
        heatDrama: List<UserData.ConfigInfo.RecommendDrama>
    ): List<DramaItem> {
        val list = ArrayList<DramaItem>()
        heatDrama.forEach {
            list.add(toDramaItem(heatDpSourceType, it))
        }
        return list
    }

    /**
     * Only position 0 shows a tip. Its text is set at once, while the style, picked by matching
     * the title against four decoded strings with a default fallback, is posted to
     * BackgroundExecutor. Any other position hides the tip.
     */
    fun bindTypeTip(tipView: TextView, position: Int, title: String) {
        if (position == 0) {
            tipView.text = title
            when (title) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> BackgroundExecutor.execute { styleTip1(tipView) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> BackgroundExecutor.execute { styleTip2(tipView) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> BackgroundExecutor.execute { styleTip3(tipView) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> BackgroundExecutor.execute { styleTip4(tipView) }
                else -> BackgroundExecutor.execute { styleDefaultTip(tipView) }
            }
        } else {
            BackgroundExecutor.execute { hideTip(tipView) }
        }
    }

    private fun hideTip(tipView: TextView) {
        tipView.visibility = View.GONE
    }

    /**
     * Sets background, text colour and visibility; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private fun styleTip1(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppHelper.getAppContext(),
            R.drawable.drama_type_tip_bg_1
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    private fun styleTip2(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppHelper.getAppContext(),
            R.drawable.drama_type_tip_bg_2
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    private fun styleTip3(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppHelper.getAppContext(),
            R.drawable.drama_type_tip_bg_3
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    private fun styleTip4(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppHelper.getAppContext(),
            R.drawable.drama_type_tip_bg_4
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    /**
     * Style used for any title that matches none of the four known ones.
     */
    private fun styleDefaultTip(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppHelper.getAppContext(),
            R.drawable.drama_type_tip_bg_default
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    /**
     * True when text contains the decoded string.
     */
    fun containsMarker(text: String): Boolean {
        return text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /** The dramas of [dramaIds] from the source of [sourceType] (1 Pangle, 3 the app's own); null when none. */
    fun fetchDramasByIds(sourceType: Int, dramaIds: List<String>, callback: (List<DramaItem>?) -> Unit) {
        when (sourceType) {
            // toMutableList hands the request a new list, so it cannot change the caller's
            // dramaIds.
            1 -> DataCenter.getInstance().requestDramaDetail(dramaIds.toMutableList()) { callback(it) }
            3 -> DataCenter.getInstance().requestDramaDetailZP(dramaIds) { callback(it) }
            else -> callback(null)
        }
    }
}
