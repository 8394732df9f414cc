/*
 * Mediates between a SearchCallback view and the data layer for the drama search screen. Search
 * history is read on the io scheduler and delivered on the main thread, while writes go through
 * BackgroundExecutor. Suggestion and full searches query DataCenter and report to SensorsReporter
 * before results reach the view. Two recommendation lists are built from category ids. destroy
 * disposes the tracked subscriptions and drops the callback, so later results are silently
 * discarded by the safe calls.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppInfoHolder
import unnamed.BackgroundExecutor
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.SearchCallback
import unnamed.SensorsReporter
import unnamed.StringDecoder
import unnamed.StringUtil2

class DramaSearchPresenter(private var callback: SearchCallback? = null) : BasePresenter {

    /**
     * Held so that destroy can cancel the history load.
     */
    private var searchDisposable : Disposable?= null
    /**
     * Only one suggestion subscription lives at a time; each new keyword replaces it.
     */
    private var tipDisposable : Disposable ?= null

    /**
     * 加载最近搜索记录
     */
    fun loadSearchHistory() {
        // The emitter pushes a single list and never completes, so the subscription stays open
        // until it is disposed.
        searchDisposable = Observable.create<List<String>> {
            it.onNext(AppInfoHolder.getSearchRecords())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            callback?.searchRecordListCallback(it)
        }
    }

    /**
     * 输入框变化，搜索联想词
     */
    fun searchDramaTip(keyword: String) {

        // Disposing first makes the emitter drop a late result from an older keyword, so it cannot
        // overwrite newer suggestions.
        if (null != tipDisposable){
            tipDisposable!!.dispose()
        }
        // A blank keyword clears the suggestion list without querying DataCenter.
        if (StringUtil2.isEmpty(keyword)){
            callback?.searchDramaTipCallback(emptyList())
            return
        }
        SensorsReporter.reportSearchClick(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // No schedulers are set, so the callback runs on whichever thread DataCenter invokes its
        // lambda.
        tipDisposable = Observable.create<List<DramaItem>> {
            DataCenter.instance.searchDrama(keyword) { dramaList ->
                it.onNext(dramaList)
            }
        }.subscribe { dramaList ->
            //上报界面show
            SensorsReporter.reportSearch(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaList.size)
            callback?.searchDramaTipCallback(dramaList)
        }

    }

    /**
     * 搜索
     */
    fun searchDrama(keyword: String, keywordSource : String) {
        // Unlike suggestions, this search is not disposable; after destroy its result is simply
        // discarded via the null callback.
        if (StringUtil2.isEmpty(keyword)){
            callback?.searchDramaResultCallback(emptyList())
            return
        }
        SensorsReporter.reportSearchClick(keyword, keywordSource)
        DataCenter.instance.searchDrama(keyword) { dramaList ->
            SensorsReporter.reportSearch(keyword, keywordSource, dramaList.size)
            callback?.searchDramaResultCallback(dramaList)
        }

    }


    /**
     * 清空搜索记录
     */
    fun clearSearchHistory() {
        // Writing an empty list is how history is cleared.
        BackgroundExecutor.execute{
            AppInfoHolder.setSearchRecords(emptyList())
        }
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        searchDisposable?.dispose()
        tipDisposable?.dispose()
        // Nulling the callback lets pending DataCenter lambdas finish without reaching the view.
        callback = null
    }

    fun saveSearchHistory(searchRecordList: List<String>) {
        BackgroundExecutor.execute{
            AppInfoHolder.setSearchRecords(searchRecordList)
        }
    }

    fun loadRecommendDramaList() {
        // The first lambda's ids feed the all-see list and the second's feed the guess-you-like
        // list.
        DataCenter.instance.fetchCategoryNames(
            {
                // If 10 ids return only 7 dramas, DramaUtil tops the list up with mode 1;
                // otherwise the returned list is passed through unchanged.
                DataCenter.instance.requestDramaDetailZP(it) { call ->
                    if (it.size > call.size) {
                        // fewer dramas came back than ids were asked for: fill up the rest
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.fetchUpDpDramaAtTheEnd(it,call,1) { dramaList ->
                            callback?.allSeeDramaListCallback(dramaList)
                        }
                    } else {
                        callback?.allSeeDramaListCallback(call)
                    }
                }
            },
            {
                // Same top-up rule as above, but with mode 2.
                DataCenter.instance.requestDramaDetailZP(it) { call ->
                    if (it.size > call.size) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.fetchUpDpDramaAtTheEnd(it,call,2) { dramaList ->
                            callback?.guestYouLikeDramaListCallback(dramaList)
                        }
                    } else {
                        callback?.guestYouLikeDramaListCallback(call)
                    }
                }
            }
        )
    }
}
