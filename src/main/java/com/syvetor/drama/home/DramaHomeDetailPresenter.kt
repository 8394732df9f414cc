/*
 * Forwards DataCenter's heat-type drama list to the attached view. attachView must come first, and
 * destroy clears the view so later results are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailView

class DramaHomeDetailPresenter:BasePresenter {
    var view: DramaHomeDetailView? = null

    fun attachView(view: DramaHomeDetailView?) {
        this.view = view
    }

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.instance.getAllDramaListByHeatType {
            // The safe call drops results that arrive after destroy.
            view?.allDramaListByHeatTypeCallback(it)
        }
    }
}
