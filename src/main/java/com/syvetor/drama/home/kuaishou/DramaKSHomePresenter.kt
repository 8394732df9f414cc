/*
 * Holds a nullable home view and forwards balance results from DataCenter to it. attachView must
 * come first for results to arrive, and destroy clears the view so later callbacks are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter

import unnamed.BasePresenter
import unnamed.DramaKSHomeView

class DramaKSHomePresenter : BasePresenter {

    var view: DramaKSHomeView? = null
        private set

    override fun pause() {
    }

    override fun resume() {
    }

    fun attachView(view: DramaKSHomeView?) {
        this.view = view
    }

    override fun destroy() {
        view = null;
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().fetchBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

}
