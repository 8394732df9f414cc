/*
 * Builds the route strings for the app's H5 pages and opens them through ARouter, with a target
 * path passed as a string extra. Each path joins a base prefix with a fixed suffix. The base
 * prefix is either one of the two base paths, picked by resolveBasePath, or the identity tag that
 * DeviceInfo4 gives for the current DebugConfig. Most path fields are computed once, when the
 * object is first used. jumpToWithDrawShowGuide is the main entry: it chains async callbacks,
 * first the operate mode and then the user mode, before it routes or shows DramaCommonWebView.
 * Each openWithdraw or jump helper ends up calling it.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.AppConstants
import unnamed.ArithmeticUtils
import unnamed.DebugConfig
import unnamed.DeviceInfo4
import unnamed.StringDecoder

object DramaRouterPath {
    /**
     * Both base paths must stay declared above the fields that call resolveBasePath, because
     * object initializers run in order and would otherwise read these before they are set.
     */
    val releaseBasePath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val primaryBasePath = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * userCenterPath, withdrawPath and adPath call resolveBasePath only once, at object init, so a
     * later change in DeviceInfo4.isPrefixBlank does not reach them.
     */
    val userCenterPath: String = resolveBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val withdrawPath: String = resolveBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConstants.SDK_KEY

    val adPath = resolveBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConstants.SDK_KEY

    /**
     * These identity-tag paths are also fixed when the object is first used, so a DebugConfig
     * change made after that is not seen.
     */
    val guidePath = DeviceInfo4.getIdentityTag(DebugConfig.current()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val settingsPath = DeviceInfo4.getIdentityTag(DebugConfig.current()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val cashPath = DeviceInfo4.getIdentityTag(DebugConfig.current()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val walletPath = DeviceInfo4.getIdentityTag(DebugConfig.current()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val taskPath = DeviceInfo4.getIdentityTag(DebugConfig.current()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val homePath = DeviceInfo4.getIdentityTag(DebugConfig.current()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val loginPath = DeviceInfo4.getIdentityTag(DebugConfig.current()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val mainPath = DeviceInfo4.getIdentityTag(DebugConfig.current()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val drawPath = DeviceInfo4.getIdentityTag(DebugConfig.current()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** The object itself, as Java callers reach it. */
    @JvmField
    val instance: DramaRouterPath = this

    // 页面路径，与 H5 事件里的 pagePath（小写）比较
    val DramaPlayFragment: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * This and DramaPlayFragment are page names only; no route in this object is built from them.
     */
    val DramaRankingIndexFragment: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Unlike withdrawPath, this re-reads resolveBasePath on each call, so it follows the current
     * prefix state.
     */
    fun customerServicePath(): String {
        return resolveBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConstants.SDK_KEY
    }

    /**
     * Async: the callback receives a path once the operate mode arrives, and FuLiPageCallback
     * picks that path.
     */
    fun getToFuliSensorsTrack(callback: (String) -> Unit) {
        requestFuLiPage(callback)
    }

    /**
     * Same as jumpToWithDrawShowGuide(activity, showGuide, false).
     */
    fun openWithdraw(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawNoGuide(activity, showGuide)
    }

    /**
     * Goes through jumpWithGuide, so both forceGuide and needAd end up false.
     */
    fun openWithdrawHome(activity: Activity?) {
        jumpToWithDrawDefault(activity)
    }

    private fun resolveBasePath(): String {
        // Chooses primaryBasePath when the prefix is blank and releaseBasePath otherwise.
        return if (DeviceInfo4.isPrefixBlank()) primaryBasePath else releaseBasePath
    }

    fun jumpWithGuide(activity: Activity?, needAd: Boolean) {
        jumpToWithDrawShowGuide(activity, false, needAd)
    }

    /**
     * Adds SDK_KEY and then the app identifier from ComponentManager, which is read on each call.
     */
    fun buildUserCenterUrl(): String {
        return userCenterPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConstants.SDK_KEY +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            ComponentManager.getInstance().api().getAppIdentifier()
    }

    fun openPageWithParam(param: String) {
        // An empty param opens mainPath unchanged, so the route never ends with a bare separator.
        val child = if (TextUtils.isEmpty(param)) mainPath else mainPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), child)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
    }

    fun buildDrawPath(query: String): String {
        return drawPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + query
    }

    /**
     * Routing depends on the operate mode first: mode 5 goes to the guide page, and any other mode
     * falls through to the user-mode check. Nothing runs in this call itself, because every branch
     * runs inside async callbacks.
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, forceGuide: Boolean, needAd: Boolean) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                5 -> {
                    // The app-open event is tracked only on this mode-5 route.
                    AnalyticsTracker.trackAppOpen()
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            guidePath + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
                }

                else -> {
                    // The branches are checked in order, so a userMode that matches both
                    // containsKeyword2 and containsKeyword goes to the login page. A non-null
                    // userMode that matches neither does nothing.
                    DataCenter.getInstance().getUserMode { userMode ->
                        when {
                            userMode != null && DataCenter.getInstance().containsKeyword2(userMode) -> {
                                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loginPath)
                                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                    .navigation()
                            }

                            userMode != null && DataCenter.getInstance().containsKeyword(userMode) -> {
                                // A null activity drops the web view, so this branch then shows
                                // nothing.
                                if (activity != null) {
                                    if (forceGuide) {
                                        // The flag in the JSON passed to the web view is true only
                                        // when the withdraw info exists and its amount is not
                                        // greater than the shown balance.
                                        DataCenter.getInstance().fetchWithdrawInfo { dto ->
                                            if (dto == null) {
                                                val jsonObject = JSONObject()
                                                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                                DramaCommonWebView.getInstance()
                                                    .show(activity, jsonObject)
                                            } else {
                                                DataCenter.getInstance().fetchBalanceInfo { balance ->
                                                    if (ArithmeticUtils.isGreaterThan(dto.amount, balance.showBalance)) {
                                                        val jsonObject = JSONObject()
                                                        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                                        DramaCommonWebView.getInstance()
                                                            .show(activity, jsonObject)
                                                    } else {
                                                        val jsonObject = JSONObject()
                                                        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                                        DramaCommonWebView.getInstance()
                                                            .show(activity, jsonObject)
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Without forceGuide, the web view gets null options and
                                        // no withdraw data is fetched.
                                        DramaCommonWebView.getInstance().show(activity, null)
                                    }
                                }
                            }

                            // With no user mode, the home page opens, and needAd adds an extra
                            // suffix to its path.
                            userMode == null -> {
                                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .withString(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        if (needAd) homePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else homePath
                                    )
                                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                    .navigation()
                            }
                        }
                    }
                }
            }
        }
    }


    fun jumpToWithDrawNoGuide(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    fun jumpToWithDrawDefault(activity: Activity?) {
        jumpWithGuide(activity, false)
    }

    fun requestFuLiPage(function: (String) -> Unit) {
        // FuLiPageCallback runs once getOperateMode gives its code and turns that code into a path
        // for the function.
        OperateModeUtil.getInstance().getOperateMode(FuLiPageCallback(function))
    }

    /**
     * The web route gets the app identifier added, plus two boolean extras: the first false and
     * the second true.
     */
    fun openAdPage() {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().api()
                    .getAppIdentifier()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
    }

    fun openWithdrawPage() {
        // Built the same way as openAdPage, but it uses withdrawPath as the base.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                withdrawPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().api()
                    .getAppIdentifier()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
    }
}
