/*
 * Works out which operate mode applies to the user, plus a separate "real" mode, from mode strings
 * that DataCenter supplies, and keeps each result in a companion field. getOperateMode and
 * getRealOperateMode do the fetching and mapping and pass results to callbacks through
 * BackgroundExecutor. The callback predicates route through them, while the synchronous checks
 * only read the cached fields. A value of 0 (MODE_NONE) in a field means nothing has been stored
 * yet. The first uncached getOperateMode call also starts a real-mode fetch, so both caches fill
 * up.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import unnamed.BackgroundExecutor
import unnamed.StringDecoder

class OperateModeUtil {
    companion object {
        const val MODE_DEFAULT = 1
        const val MODE_BIG_CASHBACK = 3
        const val MODE_LOTTERY_WITHDRAW = 2
        const val MODE_WEAK_NET_EARN = 4
        const val MODE_VIP = 5
        const val MODE_BIG_CASHBACK_TRY_OUT = 6
        const val MODE_LOTTERY_LEVEL_WITHDRAW = 7
        private const val MODE_NONE = 0
        /**
         * Both caches live in the companion, so every instance shares them. Nothing here resets
         * them to 0 once a mode is stored.
         */
        private var operateMode = 0
        private var realOperateMode = 0

        /**
         * Returns the one instance held by SingletonHolder, which is created when the holder is
         * first accessed.
         */
        fun getInstance(): OperateModeUtil {
            return SingletonHolder.instance
        }

        /**
         * Same instance as getInstance(), exposed to Java as instance().
         */
        val instance: OperateModeUtil
            @JvmName("instance") get() = SingletonHolder.instance
    }

    object SingletonHolder {
        val instance = OperateModeUtil()
    }
    // 模式  1 默认  2 抽奖  3 返现 4七日赚
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode
    // 弱网七日赚模式
    fun isOperateModeWeakNetEarn(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            callback.invoke(mode == MODE_WEAK_NET_EARN)
        }
    }

    /**
     * Answers true only for mode 2 (MODE_LOTTERY_WITHDRAW). Mode 7 (MODE_LOTTERY_LEVEL_WITHDRAW)
     * gives false here.
     */
    fun isOperateModeLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_LOTTERY_WITHDRAW) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun isOperateModeVIP(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            callback.invoke(mode == 5)
        }
    }

    /**
     * 判断是否是VIP运营模式
     */
    fun isVipOperateMode(): Boolean {
        // Reads only the cache and starts no fetch, so it returns false until getOperateMode has
        // stored a mode.
        return operateMode == MODE_VIP
    }

    fun isOperateModeLotteryAndLevelWithdraw1(callback: (Boolean) -> Unit) {
        // Passes on the first flag from DataCenter and drops the second one.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { haveLevel, _ ->
            callback.invoke(haveLevel)
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw2(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { haveLevel, _ ->
            callback.invoke(haveLevel)
        }
    }

    fun isOperateModeBigCashBack(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            callback.invoke(mode == MODE_BIG_CASHBACK)
        }
    }

    fun isWeakNetEarnOperateMode(): Boolean {
        // Needs both a cached mode of 4 and DataCenter reporting its status as ready.
        return operateMode == MODE_WEAK_NET_EARN && DataCenter.getInstance().isStatusReady()
    }
    fun isDefaultMode(mode: Int): Boolean {
        return mode == MODE_DEFAULT
    }

    fun isVipMode(mode: Int): Boolean {
        return mode == MODE_VIP
    }

    fun isWeakNetEarnMode(mode: Int): Boolean {
        return mode == MODE_WEAK_NET_EARN
    }

    fun isBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            callback.invoke(mode == MODE_BIG_CASHBACK_TRY_OUT)
        }
    }

    /**
     * 实时判断
     */
    fun isBigCashbackTryOut(): Boolean {
        // Reads the real-mode cache, which stays 0 until a getRealOperateMode fetch finishes, so
        // it returns false before that.
        return realOperateMode == MODE_BIG_CASHBACK_TRY_OUT
    }

    fun isLotteryLevelWithdraw(): Boolean {
        return realOperateMode == MODE_LOTTERY_LEVEL_WITHDRAW
    }

    fun getOperateMode(callback: ((mode: Int) -> Unit)) {
        // Even a cached value goes to the callback through BackgroundExecutor rather than being
        // passed back inline.
        if (operateMode != MODE_NONE) {
            BackgroundExecutor.execute({
                callback.invoke(operateMode)
            }, false)
        } else {
            // Until a mode is stored, every call takes this branch and sends its own request. An
            // empty or null string falls back to membership: members get 2 and others get 1.
            // Otherwise the decoded markers are tested in order, giving 3, then 4, then 5, and the
            // first match wins. A string containing both the first and third markers gives 3, and
            // a string matching none gives 1.
            DataCenter.getInstance().getUserMode { v ->
                BackgroundExecutor.execute({
                if (v == null || v.isEmpty()) {
                    DataCenter.getInstance().isMemberUser {
                        // 没有返回userMode值时区分 1：默认模式，2：抽奖和等级提现
                        if (it) {
                            operateMode = MODE_LOTTERY_WITHDRAW
                            callback.invoke(MODE_LOTTERY_WITHDRAW)
                        } else {
                            operateMode = MODE_DEFAULT
                            callback.invoke(MODE_DEFAULT)
                        }
                    }
                } else if (v.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_BIG_CASHBACK
                    callback.invoke(MODE_BIG_CASHBACK)
                } else if (v.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_WEAK_NET_EARN
                    callback.invoke(MODE_WEAK_NET_EARN)
                } else if (v.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_VIP
                    callback.invoke(MODE_VIP)
                } else {
                    operateMode = MODE_DEFAULT
                    callback.invoke(MODE_DEFAULT)
                }
            }, false)
            }
            // Starts right after the user-mode request, with no callback, only to fill
            // realOperateMode.
            getRealOperateMode()
        }
    }

    fun fetchMode(callback: ((mode: Int) -> Unit)) {
        getOperateMode(callback)
    }

    fun operateMode(callback: ((mode: Int) -> Unit)) {
        getOperateMode(callback)
    }

    /** Whether the mode is one of the operate modes (known and not the default one). */
    fun isOperateMode(mode: Int): Boolean {
        // Both 0 (unknown) and 1 (default) give false; modes 2 to 7 give true, for example 7 gives
        // true.
        return mode != MODE_NONE && mode != MODE_DEFAULT
    }

    /** The same for the mode fetched last. */
    fun isOperateMode(): Boolean = isOperateMode(operateMode)

    /**
     * Fetches the operate mode first and the real mode inside its callback, then reports both
     * together. A null callback still fills both caches.
     */
    fun getAllOperateMode(callback: ((mode: Int, realMode: Int) -> Unit)? = null) {
        getOperateMode { mode ->
            getRealOperateMode { realMode ->
                callback?.invoke(mode, realMode)
            }
        }
    }

    /**
     * The callback is optional, and the cache is filled either way.
     */
    fun getRealOperateMode(callback: ((mode: Int) -> Unit)? = null) {
        if (realOperateMode != MODE_NONE) {
            BackgroundExecutor.execute({
                callback?.invoke(realOperateMode)
            }, false)
        } else {
            DataCenter.getInstance().getRealUserMode { v ->
                BackgroundExecutor.execute({ if (v == null || v.isEmpty()) {
                    realOperateMode = MODE_BIG_CASHBACK
                    callback?.invoke(realOperateMode)
                } else if (v.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_BIG_CASHBACK_TRY_OUT
                    callback?.invoke(realOperateMode)
                } else if (v.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_LOTTERY_LEVEL_WITHDRAW
                    callback?.invoke(realOperateMode)
                } else if (v.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_BIG_CASHBACK
                    callback?.invoke(realOperateMode)
                } else if (v.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_WEAK_NET_EARN
                    callback?.invoke(realOperateMode)
                } else if (v.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_VIP
                    callback?.invoke(realOperateMode)
                } else {
                    realOperateMode = MODE_DEFAULT
                    callback?.invoke(realOperateMode)
                } }, false)
            }
        }
    }
}
