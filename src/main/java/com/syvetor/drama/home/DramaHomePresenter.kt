/*
 * Drives a drama home screen: it fetches data from DataCenter and the account service and passes
 * each result to the attached DramaHomeView. Most request methods hand one asynchronous result
 * straight to the view. Account binding chains authorization, account binding and then an uncached
 * fetch of bind info. The bindInfoShown flag, shared by applyUserBindInfo and requestUserBind,
 * stops the bound name from being sent twice and blocks a new bind while one is shown. Results
 * that arrive after destroy are dropped, because every callback goes through the nullable view.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AdRequestCallback
import unnamed.AppHelper
import unnamed.BasePresenter
import unnamed.CacheStore
import unnamed.DramaHomeView
import unnamed.DramaInfo2
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.UserBindInfo
import unnamed.UserBindInfoCallback

class DramaHomePresenter : BasePresenter {

    var view: DramaHomeView? = null

    /**
     * True once a non-empty bind has been sent to the view. It goes back to false only when a
     * later result has no bind id.
     */
    private var bindInfoShown = false

    override fun pause() {}

    override fun resume() {}

    private fun applyUserBindInfo(data: UserBindInfo) {
        val bindCode = data.bindId
        // An unbound result clears the flag and sends an empty string, so a later bind is shown
        // again.
        if (bindCode.isNullOrEmpty()) {
            if (bindInfoShown) {
                bindInfoShown = false
            }
            view?.userBindInfoCallback("")
            return
        }

        // While a bind is already shown, further bound results are ignored, even if their names
        // differ.
        if (bindInfoShown) {
            return
        }
        bindInfoShown = true
        // If displayName is null or empty, backupName is used instead. For example, displayName ""
        // with backupName "abc" sends "abc".
        val finalCode = data.displayName.let { if (it.isNullOrEmpty()) data.backupName else it }
        view?.userBindInfoCallback(finalCode)
    }

    fun fetchUserBindInfo(useCache: Boolean) {
        // A cached body that parses to a non-null object is applied and skips the network call. An
        // empty or unparsable cache falls through to the account service.
        if (useCache) {
            val cacheRequest = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val cachedBody = CacheStore.loadCached(cacheRequest)
            if (!TextUtils.isEmpty(cachedBody)) {
                val parsed = JSON.parseObject(cachedBody, UserBindInfo::class.java)
                if (parsed != null) {
                    applyUserBindInfo(parsed)
                    return
                }
            }
        }

        ComponentManager.getInstance().getAccountService().fetchUserBindInfo(object : UserBindInfoCallback {
            override fun onFail(cause: String?) { }
            override fun onSuccess(body: UserBindInfo?) {
                if (body == null) return

                // The serialized response is cached before it is applied, so the next call made
                // with useCache can read it.
                val cacheRequest = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(body)))
                }
                CacheStore.saveCached(cacheRequest)

                applyUserBindInfo(body)
            }
        }, useCache)
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().getAllDramaListByHeatType { dramaListHolders ->
            view?.allDramaListByHeatTypeCallback(dramaListHolders)
        }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().requestDramaList { dramaLists ->
            view?.dramaListHistoryCallback(dramaLists)
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode { userCode ->
            view?.userModeCallback(userCode)
        }
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
            view?.balanceInfoCallback(balanceInfo)
        }
    }

    fun checkAndRefreshUserLevel() {
        // Refresh the user's level only when the current user mode requires it
        DataCenter.getInstance().getUserMode { userCode ->
            if (DataCenter.getInstance().containsKeyword(userCode)) {
                // This runs only inside the user-mode callback, so the level request always comes
                // after the mode is known.
                DataCenter.getInstance().getUserExpAndLevel(CheckAndRefreshUserLevelCallback(this))
            }
        }
    }

    override fun destroy() {
        // Clearing the view makes any callbacks still pending do nothing.
        view = null
    }

    fun requestUserBind() {
        // Once a bind is shown, no new authorization is started.
        if (bindInfoShown) {
            return
        }
        // Without overlay permission, the user sees only a toast and no authorization request is
        // made.
        if (!AppHelper.hasOverlayPermission(AppHelper.getAppContext())) {
            ToastUtils2.showToast(AppHelper.getAppContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val appContext = AppHelper.getAppContext()
        ComponentManager.getInstance().getAccountService().requestAuthorization(appContext, object : AdRequestCallback {
            override fun onSuccess(body: DramaInfo2?) {
                if (body == null) {
                    ToastUtils2.showToast(AppHelper.getAppContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                loadDrama(AppHelper.getAppContext(), body)
            }

            override fun onError(reason: String?) {
                ToastUtils2.showToast(AppHelper.getAppContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onCancel() {
                ToastUtils2.showToast(AppHelper.getAppContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        })
    }

    private fun loadDrama(context: Context, body: DramaInfo2) {
        // The account is bound with the authorized body. On success the bind info is refreshed; on
        // failure a toast is shown.
        ComponentManager.getInstance().getAccountService()
            .bindAccount(body, { makeSuccess(it) }, { error -> fetchListError(context, error) })
    }

    private fun makeSuccess(response: JSONObject) {
        // The response is not read. useCache is false so the new bind comes from the account
        // service and not from the old cache.
        fetchUserBindInfo(false)
    }

    companion object {
        /**
         * Uses the context captured in loadDrama, because the companion has no presenter instance.
         */
        private fun fetchListError(context: Context, error: VolleyError) {
            ToastUtils2.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
