/*
 * Drives an in-app purchase screen: it loads the goods list, builds a wrap-around carousel of
 * dramas, and runs a purchase followed by a membership-status poll. Results reach the view only
 * through the nullable callback, so anything that arrives after destroy() clears it is dropped.
 * The carousel path goes from the carousel config to a source-type lookup, then to a batch fetch
 * by id, an optional gap-filling fetch, padding and a centre lookup. A purchase ends either in an
 * immediate failure report or in a poll of up to three index requests that reports the final
 * state.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import unnamed.BackgroundExecutor
import unnamed.BasePresenter
import unnamed.InnerBuyView
import unnamed.ResultCallback
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

class DramaInnerBuyPresenter(var callback: InnerBuyView?) :
    BasePresenter {

    val lookupKey = StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())
    /**
     * Counts index refreshes across poll ticks and is compared with maxRetries; nothing in this
     * class resets it, so it keeps counting across purchases.
     */
    private var retryCount = 0

    private val maxRetries = 3

    /**
     * Holds the running poll so a new purchase can cancel the previous one and the poll can stop
     * itself.
     */
    private var timerDisposable: Disposable? = null

    fun bindView(view: InnerBuyView) {
        callback = view
    }

    override fun resume() {
    }

    fun loadGoodsList() {
        // A null goods list reaches the view as an empty list, so the view never has to handle
        // null.
        InnerPay.instance.queryCommodityList(object :
            ResultCallback<List<UserData.MemberInfo.MemberGoods>> {
            override fun onResult(list: List<UserData.MemberInfo.MemberGoods>?) {
                if (list == null) {
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(list)
                }
            }
        })
    }

    override fun pause() {
    }

    override fun destroy() {
        callback = null
    }

    /**
     * Reports the carousel list and the index of its centre item; an empty or all-null config
     * yields an empty list with index 0.
     */
    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas { carousel ->
            val dramas = carousel?.filterNotNull()
            if (dramas.isNullOrEmpty()) {
                callback?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }
            // Only non-empty ids are sent to the batch fetch; entries without an id are converted
            // locally below.
            val dramaIds = ArrayList<String>()
            for (recommendDrama in dramas) {
                if (!TextUtils.isEmpty(recommendDrama.id)) {
                    dramaIds.add(recommendDrama.id)
                }
            }
            DataCenter.getInstance().fetchDramaSourceType { sourceType ->
                DramaUtil.fetchDramasByIds(sourceType, dramaIds) { list ->
                    val carouselDramas = ArrayList<DramaItem?>()
                    // Builds the result in config order: an entry without an id is converted
                    // directly, and an entry with an id takes the first fetched item with the same
                    // dramaId. An id with no match is skipped, so the list can come out shorter.
                    for (carouselDrama in dramas) {
                        if (TextUtils.isEmpty(carouselDrama.id)) {
                            carouselDramas.add(DramaUtil.toDramaItem(sourceType, carouselDrama))
                        } else {
                            if (!list.isNullOrEmpty()) {
                                //查找匹配的已获取到的短剧状态
                                for (dramaItem in list) {
                                    if (dramaItem == null) {
                                        continue
                                    }
                                    if (carouselDrama.id == dramaItem.dramaId) {
                                        carouselDramas.add(dramaItem)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    //检查是否拿齐 补全
                    if (dramaIds.size > carouselDramas.size) {
                        StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())
                        StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())
                        // Runs when fewer items were built than ids were requested, so the
                        // gap-filling fetch receives the ids and the items already resolved.
                        DramaUtil.fetchUpDpDramaByIndex(
                            dramaIds,
                            carouselDramas.filterNotNull()
                        ) { infos ->
                            val finalList = buildCarouselList(infos).filterNotNull()
                            val idx = findMatchingIndex(dramas, finalList)
                            callback?.carouselDramasCallback(finalList, idx)
                        }
                    } else {
                        val finalList = buildCarouselList(carouselDramas).filterNotNull()
                        val idx = findMatchingIndex(dramas, finalList)
                        callback?.carouselDramasCallback(finalList, idx)
                    }
                }
            }
        }
    }

    /**
     * 构建轮询列表：后两个 + 原来列表 + 前两个
     */
    private fun buildCarouselList(list: List<DramaItem?>): List<DramaItem?> {
        // For example, [A,B,C] becomes [B,C,A,B,C,A,B], so an infinite-scroll view can wrap at
        // either end; lists of fewer than two items are left unpadded.
        val result = ArrayList<DramaItem?>()
        val size = list.size
        if (size >= 2) {
            result.add(list[size - 2])
            result.add(list[size - 1])
            result.addAll(list)
            result.add(list[0])
            result.add(list[1])
        } else {
            result.addAll(list)
        }
        return result
    }


    /**
     * 查找 center=1 的短剧在轮询列表中的下标，找不到时返回 0
     */
    private fun findMatchingIndex(
        list: List<UserData.ConfigInfo.RecommendDrama>,
        dramaItems: List<DramaItem?>
    ): Int {
        var dramaId: String = ""
        var name: String = ""

        //查询出首页=1的位置 的短剧id
        for (item in list) {
            if (item.center != 1) {
                continue
            }
            dramaId = item.id ?: ""
            name = item.dramaName ?: ""
            break
        }
        var index = 0

        //查找首页=1 在新的列表中的位置
        val itemsSize = dramaItems.size
        // The first item whose dramaId or dramaName matches the centre entry wins. A null dramaId
        // is compared as the text "null".
        for ((i, item) in dramaItems.withIndex()) {
            if (itemsSize >= 6) {
                // Once the list has at least 6 items it is treated as padded, so the two copies at
                // each end are skipped and the real entry inside is chosen. For example, with 7
                // items only indices 2 to 4 are checked.
                if (i <= 1 || i >= itemsSize - 2) continue
                if ("${item?.dramaId}" != dramaId && item?.dramaName != name) continue
                index = i
                break
            } else {
                if ("${item?.dramaId}" != dramaId && item?.dramaName != name) continue
                index = i
                break
            }
        }
        return index
    }

    /**
     * The success callback starts the membership poll with the returned order id; the failure
     * callback reports false straight away with the failing order id.
     */
    fun startPurchase(activity: Activity, tag: String, @ISyhInnerBuyService.PayMode type: Int) {
        InnerPay.instance.startPay(
            activity,
            tag,
            type,
            object : ResultCallback<String> {
                override fun onResult(orderId: String?) {
                    startRefreshMemberUserTimber(orderId)
                }
            },
            object : ResultCallback<String> {
                override fun onResult(errorOrderId: String?) {
                    BackgroundExecutor.post {
                        callback?.orderWithCommodityCallback(false, errorOrderId)
                    }
                }
            }
        )
    }

    fun startRefreshMemberUserTimber(orderId: String?) {
        // Cancels any earlier poll, so only one interval runs at a time.
        timerDisposable?.dispose()
        // Ticks every 500 ms on the io scheduler, and each tick asks DataCenter to refresh the
        // index.
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { _ ->
                DataCenter.getInstance().requestIndex { success ->
                    retryCount++
                    //刷新到了状态或者 已经到了尝试次数上限了
                    if (success || retryCount >= maxRetries) {
                        // Stops the interval after the first successful refresh or once retryCount
                        // reaches 3, then posts that result and the order id through
                        // BackgroundExecutor.
                        timerDisposable?.dispose()
                        BackgroundExecutor.post {
                            callback?.orderWithCommodityCallback(success, orderId)
                        }
                    }
                }
            }
    }
}
