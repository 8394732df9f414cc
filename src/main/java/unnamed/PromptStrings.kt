/*
 * Supplies fixed prompt strings and picks label text for ad-related spots from the cached drama
 * index's interaction ad type, the user's test group and the reward amount. Each label is resolved
 * once when the object loads, while the getters only choose among them and read live state from
 * DataCenter and UserGroupTestManager on every call. The checks run in a fixed order, so an
 * interactionAdType of 1 takes precedence over test-group membership.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

/**
 * 提示文案管理
 */
object PromptStrings {

    @JvmField
    val PRIMARY_TEXT: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val ALT_TEXT: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val SECONDARY_TEXT: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val presetLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())

    private val defaultLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val vipLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val expiredLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val trialLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val fallbackLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val bannerText: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val pendingLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val loadingLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val testLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val retryLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val hintLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val promptLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    private val guideLabel: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())

    /**
     * This three-entry list is mutable, and getPresetList returns this same instance, so a change
     * made by any caller is seen by all.
     */
    @JvmField
    val presetList: ArrayList<String> = ArrayList<String>().apply {
        add(StringObfuscator.decode(byteArrayOf(), byteArrayOf()))
        add(StringObfuscator.decode(byteArrayOf(), byteArrayOf()))
        add(StringObfuscator.decode(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun getPresetList(): ArrayList<String> = presetList

    /**
     * 获取主要可见标签
     */
    fun getPrimaryText(): String {
        // A null cache or config makes the ?. chain yield null, which is not 1, so control falls
        // through to the next check.
        if (DataCenter.Companion.getInstance().getDramaIndexByCache()?.fastAdConfig
                ?.interactionAdType == 1
        ) {
            return trialLabel
        }
        if (UserGroupTestManager.Companion.getInstance().isInTestGroup()) {
            return fallbackLabel
        }
        // A reward amount of 7 gives defaultLabel until AppInfoHolder.getEcpmCount(defaultLabel)
        // reaches 1, then expiredLabel. For example, a count of 0 gives defaultLabel and a count
        // of 3 gives expiredLabel, while any other amount goes straight to expiredLabel.
        if (DataCenter.Companion.getInstance().getRewardAmount() == 7) {
            if (AppInfoHolder.getEcpmCount(defaultLabel) >= 1L) {
                return expiredLabel
            }
            return defaultLabel
        }
        return expiredLabel
    }

    /**
     * 获取暂停广告位标签
     */
    fun getPauseText(): String {
        if (DataCenter.Companion.getInstance().getDramaIndexByCache()?.fastAdConfig
                ?.interactionAdType == 1
        ) {
            return loadingLabel
        }
        if (UserGroupTestManager.Companion.getInstance().isInTestGroup()) {
            return testLabel
        }
        return pendingLabel
    }

    /**
     * 获取备用标签
     */
    val altText: String
        get() {
        // The getter re-evaluates on every read and ignores the ad type.
        if (UserGroupTestManager.Companion.getInstance().isInTestGroup()) {
            return vipLabel
        }
        return defaultLabel
    }

    /**
     * 获取降级标签
     */
    fun getFallbackText(): String {
        // This uses the same precedence as getPauseText: ad type 1, then the test group, then
        // hintLabel.
        if (DataCenter.Companion.getInstance().getDramaIndexByCache()?.fastAdConfig
                ?.interactionAdType == 1
        ) {
            return promptLabel
        }
        if (UserGroupTestManager.Companion.getInstance().isInTestGroup()) {
            return guideLabel
        }
        return hintLabel
    }
}
