/*
 * Builds a comparison target from the withdrawGuideTest group and the optional ad config, then
 * asks ACompareLoadCenter to load it after a delay. Rules sit in a LinkedHashMap, so they keep
 * insertion order, and the listener is given the same target so it can show and unregister it once
 * the ad closes.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.CompareTarget
import com.syvetor.drama.a.ACompareLoadCenter.CompareTarget.Rule
import com.syvetor.drama.util.UserUtil
import unnamed.ConfigInfo.AdConfig
import unnamed.DoubleParser
import unnamed.StringDecoder

/**
 * 短剧 A Lambda
 *
 * 按分组构建比价规则，设置页面与监听后发起比价加载。
 */
class ShowDramaALambda(
    private val tipView: NewUserTipView,
    private val withdrawGuideTest: Int
) : (AdConfig?) -> Unit {

    override fun invoke(adConfig: AdConfig?) {
        val compareTarget = CompareTarget()
        val rules: MutableMap<String, Rule> = LinkedHashMap()

        // Groups 1002 and 1107 get a fixed 1.0 rule plus a rule weighted from
        // rewardVideoEcpmDiscount read with argument 1; group 1004 does the same with argument 0;
        // any other group leaves the map empty and the target is still loaded.
        if (UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest)) {
            val rule = Rule()
            rule.weight = 1.0
            rules[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = rule

            val rule2 = Rule()
            // The is-check doubles as a null check on adConfig, so a missing config passes null to
            // DoubleParser.
            rule2.weight = DoubleParser.parseDoubleAt(
                if (adConfig is AdConfig) adConfig.rewardVideoEcpmDiscount else null, 1
            )
            rules[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = rule2

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleParser.parseDoubleAt(
                if (adConfig is AdConfig) adConfig.rewardVideoEcpmDiscount else null, 1
            )
        } else if (UserUtil.isCode1004(withdrawGuideTest)) {
            val rule = Rule()
            rule.weight = 1.0
            rules[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = rule

            val rule2 = Rule()
            rule2.weight = DoubleParser.parseDoubleAt(
                if (adConfig is AdConfig) adConfig.rewardVideoEcpmDiscount else null, 0
            )
            rules[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = rule2

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleParser.parseDoubleAt(
                if (adConfig is AdConfig) adConfig.rewardVideoEcpmDiscount else null, 0
            )
        }

        compareTarget.rules = rules
        compareTarget.activity = tipView.activityOf
        compareTarget.listener = ShowDramaAListener(tipView, compareTarget)

        ACompareLoadCenter.instance.loadWithDelay(compareTarget)
    }
}
