/*
 * Presenter that requests a drama's details from DataCenter by id and passes each reply to its
 * DramaDetailView; resume and pause do nothing.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaDetailView

/**
 * 内部用于短剧播放的Presenter
 */
class InnerDramaPlayPresenter(
    var view: DramaDetailView?
) : BasePresenter {

    override fun resume() {

    }

    override fun pause() {
    }


    override fun destroy() {
        // Replies that arrive later meet view?. and are dropped.
        view = null
    }

    // 请求短剧详情

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestDramaDetailById(dramaId) {
            view?.requestDramaDetailResult(it)
        }
    }


}
