/*
 * Holds process-wide, mutable flags about the current user and answers several yes/no questions
 * about them through callbacks. The asynchronous methods first look at cached fields (newUser,
 * abTestGroup, redPocketFlag, newUserGuideShown) and call DataCenter or OperateModeUtil only when
 * the cache doesn't settle the answer. needShowNewUserGuide writes redPocketFlag, abTestGroup and
 * guideStatus back, and later calls read those values. The isCodeN helpers compare an integer to a
 * fixed number, and the named predicates at the end map user types, user categories and experiment
 * groups onto them. Results can therefore depend on which methods already ran in this process.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

/**
 * A Kotlin object, so every field below is one instance shared by all callers in the process.
 */
object UserUtil {
    /**
     * 当前进程是否已经展示了新人引导
     */
    var newUserGuideShown = false
    /**
     * Last status computed by needShowNewUserGuide in operate mode 4: 2 when the guide is shown, 3
     * when it isn't. It stays 0 until that branch runs.
     */
    var guideStatus = 0

    /**
     * 是否显示红包
     */
    var redPocketFlag: Boolean? = null

    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Cached new-user answer read by isNewUser; null means not yet known and forces a DataCenter
     * query. Nothing in this object assigns it.
     */
    var newUser: Boolean? = null
    /**
     * Experiment group, with -1 meaning not yet known; needShowNewUserGuide overwrites it with
     * every experiment value DataCenter returns.
     */
    @JvmStatic
    var abTestGroup = -1

    /**
     * Answers from newUser when it is set; otherwise asks DataCenter and maps a null result to
     * false. The fetched answer is passed on but not stored, so each call made while newUser is
     * null queries again.
     */
    fun isNewUser(callback: (isNew: Boolean) -> Unit) {
        if (newUser != null) {
            callback.invoke(newUser!!)
            return
        }
        DataCenter.getInstance().checkNewUser { result ->
            callback.invoke(result ?: false)
        }
    }

    /**
     * True only for groups 1 to 4. Any cached value other than -1, 0 included, is trusted;
     * otherwise the group comes from checkNewUserRedPocket, whose red-packet flag is ignored here
     * and whose group isn't cached.
     */
    fun isWithdrawGuideTestGroup(callback: (isTestGroup: Boolean) -> Unit) {
        if (abTestGroup != -1) {
            callback.invoke(isCode1(abTestGroup) || isCode2(abTestGroup) || isCode3(abTestGroup) || isCode4(
                abTestGroup
            ))
            return
        }
        DataCenter.getInstance().checkNewUserRedPocket { isNewUserRedPocket, experiment ->
            callback.invoke(
                isCode1(experiment) || isCode2(experiment) || isCode3(experiment) || isCode4(
                    experiment
                )
            )
        }
    }

    /**
     * 是否需要展示新人红包
     */
    fun needShowNewUserRedPocket(callback: (isNewUserRedPocket: Boolean, experiment: Int) -> Unit) {
        // Both caches must be usable: a null flag or a group of 0 or -1 sends the request to
        // DataCenter, whose answer is forwarded unchanged and not stored. So a cached group of 0
        // still causes a fetch here, unlike in isWithdrawGuideTestGroup.
        if (redPocketFlag != null && abTestGroup > 0) {
            callback.invoke(redPocketFlag!!, abTestGroup)
            return
        }
        DataCenter.getInstance()
            .checkNewUserRedPocket { isNewUserRedPocket, experiment ->
                callback.invoke(isNewUserRedPocket, experiment)
            }
    }

    /**
     * Each isCodeN helper is a plain equality test against N; the named predicates further down
     * are built from them.
     */
    fun isCode1(code: Int): Boolean {
        return code == 1
    }

    fun isCode1001(code: Int): Boolean {
        return code == 1001
    }

    fun isCode1002(code: Int): Boolean {
        return code == 1002
    }

    fun isCode1003(code: Int): Boolean {
        return code == 1003
    }

    fun isCode1004(code: Int): Boolean {
        return code == 1004
    }

    fun isCode1005(code: Int): Boolean {
        return code == 1005
    }

    /**
     * Once newUserGuideShown is true this answers (false, 3) without any lookup, and it never sets
     * that flag itself. Otherwise the operate mode decides: 4 runs the group table below, 5 only
     * refreshes the caches and answers (false, 0), and any other mode answers (false, 0) without
     * touching DataCenter.
     */
    fun needShowNewUserGuide(callback: (guideShow: Boolean, code: Int) -> Unit) {
        if (newUserGuideShown) {
            callback.invoke(false, 3)
            return
        }
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            redPocketFlag +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            guideStatus
                    DataCenter.getInstance()
                        .checkNewUserRedPocket { isNewUserRedPocket, experiment ->
                            if (redPocketFlag == null) {
                                // Only the first answer is kept, so a later red-packet result
                                // never replaces an earlier one, while abTestGroup is overwritten
                                // on every call.
                                redPocketFlag = isNewUserRedPocket
                            }
                            abTestGroup = experiment
                            val guideShow: Boolean
                            // With a new-user red packet, group 1 or groups 5 to 7 hide the guide
                            // (status 3); groups 4 and 8 to 14 and any unlisted group show it
                            // (status 2). E.g. experiment 6 gives (false, 3), experiment 2 gives
                            // (true, 2).
                            if (isNewUserRedPocket) {
                                if (isCode1(experiment)) {
                                    guideStatus = 3
                                    guideShow = false
                                } else if (isCode4(experiment) ||
                                    isCode9(experiment) ||
                                    isCode13(experiment) ||

                                    isCode11(experiment) ||
                                    isCode12(experiment) ||
                                    isCode10(experiment) ||
                                    isCode14(experiment)
                                ) {
                                    guideShow = true
                                    guideStatus = 2
                                } else if (isCode5(experiment) || isCode6(
                                        experiment
                                    ) || isCode7(experiment)
                                ) {
                                    guideShow = false
                                    guideStatus = 3
                                } else if (isCode8(experiment)) {
                                    guideStatus = 2
                                    guideShow = true
                                } else {
                                    guideStatus = 2
                                    guideShow = true
                                }

                            } else {
                                // Without a red packet the guide is hidden with status 3 whatever
                                // the group.
                                guideShow = false
                                guideStatus = 3
                            }
                            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    guideShow +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    guideStatus
                            // The second argument is guideStatus, so callers in mode 4 only ever
                            // see 2 or 3.
                            callback.invoke(guideShow, guideStatus)
                        }

                }

                5 -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            redPocketFlag +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            guideStatus
                    DataCenter.getInstance()
                        .checkNewUserRedPocket { isNewUserRedPocket, experiment ->
                            if (redPocketFlag == null) {
                                redPocketFlag = isNewUserRedPocket
                            }
                            abTestGroup = experiment
                            // Mode 5 records the flag and group for later calls but never shows
                            // the guide.
                            callback.invoke(false, 0)
                        }
                }

                else -> {
                    callback.invoke(false, 0)
                }
            }
        }

    }

    fun isCode1101(code: Int): Boolean {
        return code == 1101
    }

    fun isCode1102(code: Int): Boolean {
        return code == 1102
    }

    fun isCode1103(code: Int): Boolean {
        return code == 1103
    }

    fun isCode1104(code: Int): Boolean {
        return code == 1104
    }

    fun isCode1105(code: Int): Boolean {
        return code == 1105
    }

    fun isCode1106(code: Int): Boolean {
        return code == 1106
    }

    fun isCode1107(code: Int): Boolean {
        return code == 1107
    }

    fun isCode2(code: Int): Boolean {
        return code == 2
    }

    fun isCode3(code: Int): Boolean {
        return code == 3
    }

    fun isCode4(code: Int): Boolean {
        return code == 4
    }

    fun isCode5(code: Int): Boolean {
        return code == 5
    }

    fun isCode6(code: Int): Boolean {
        return code == 6
    }

    fun isCode7(code: Int): Boolean {
        return code == 7
    }

    fun isCode8(code: Int): Boolean {
        return code == 8
    }

    fun isCode9(code: Int): Boolean {
        return code == 9
    }

    fun isCode10(code: Int): Boolean {
        return code == 10
    }

    fun isCode11(code: Int): Boolean {
        return code == 11
    }

    fun isCode12(code: Int): Boolean {
        return code == 12
    }

    fun isCode13(code: Int): Boolean {
        return code == 13
    }

    fun isCode14(code: Int): Boolean {
        return code == 14
    }

    fun isCode2001(code: Int): Boolean {
        return code == 2001
    }

    /** The object itself, for callers that reach it as a singleton. */
    @JvmStatic
    fun getInstance(): UserUtil = this

    /**
     * Same object as a property; its JVM getter is named instance so it doesn't clash with the
     * getInstance() method above.
     */
    val instance: UserUtil
        @JvmName("instance") get() = this

    /**
     * Alias of isNewUser, with the same caching behaviour.
     */
    fun checkIsNewUser(callback: (isNew: Boolean) -> Unit) {
        isNewUser(callback)
    }

    /** Asks whether the new-user red packet is shown, and for which group ([needShowNewUserRedPocket]). */
    fun newUserRemind(callback: (isNewUserRedPocket: Boolean, experiment: Int) -> Unit) {
        needShowNewUserRedPocket(callback)
    }

    /** Asks whether the float-window guide is shown, and with which status ([needShowNewUserGuide]). */
    fun checkFloatWindow(callback: (guideShow: Boolean, code: Int) -> Unit) {
        needShowNewUserGuide(callback)
    }

    // 用户类型（getUserInfo().getUserType()）
    fun isReviewUser(code: Int): Boolean = isCode1001(code)

    fun isNatureUser(code: Int): Boolean = isCode1002(code)

    fun isShieldUser(code: Int): Boolean = isCode1003(code)

    fun isLimitUser(code: Int): Boolean = isCode1004(code)

    fun isBlockUser(code: Int): Boolean = isCode1005(code)

    // 用户分组（getUserCategory()）
    fun isMemberUser(code: Int): Boolean = isCode1102(code)

    fun isVipUser(code: Int): Boolean = isCode1103(code)

    fun isSvipUser(code: Int): Boolean = isCode1104(code)

    fun isDirectRewardUser(code: Int): Boolean = isCode7(code)

    fun isNewUserTipUser(code: Int): Boolean = isCode4(code)

    fun isDelayGuideUser(code: Int): Boolean = isCode8(code)

    // 实验分组
    fun isAlternateCode(code: Int): Boolean = isCode11(code)

    /** The group shown the third unlock dialog beside code 12 (the pair the ticket flow reads: 11 and 12). */
    fun isDialog3Group(code: Int): Boolean = isAlternateCode(code)

    /**
     * True for groups 7, 10 and 11; 11 is also the value isAlternateCode and isDialog3Group test.
     */
    fun isSpecialCode(code: Int): Boolean = isCode7(code) || isCode10(code) || isCode11(code)

    /** Whether the group watches an ad first (the groups whose new-user guide is shown). */
    fun needAd(code: Int): Boolean =
        isCode4(code) || isCode8(code) || isCode9(code) || isCode10(code) || isCode11(code) || isCode12(code) || isCode13(code) || isCode14(code)
}
