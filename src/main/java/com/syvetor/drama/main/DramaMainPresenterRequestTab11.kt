/*
 * Builds the list of bottom tab pages for the main view and hands it to the view in one call. The
 * home tab's fragment depends on sourceType, on the argument i and, when i is 4, on a version
 * fetched from DataCenter. An optional video tab is added for one channel, and the
 * DramaFuliFragment and DramaMineFragment tabs are always appended after it. Each tab is a
 * FragmentConfig that gets a decoded tag, two colors parsed from decoded strings, and a selected
 * and an unselected icon drawable before it is added.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.ChannelUtil
import unnamed.AppHelper
import unnamed.FragmentConfig
import unnamed.StringDecoder

/**
 * presenter supplies the view; sourceType 2 selects DramaKSHomeFragment as the home tab, whatever
 * i is.
 */
class DramaMainPresenterRequestTab11(private val presenter: DramaMainPresenter, private val sourceType: Int) :
    Function1<Int, Unit> {

    /**
     * When sourceType is not 2, i picks the home fragment: 4 defers to the DataCenter version, 5
     * gives DramaHomeFragmentB, and any other value gives DramaHomeFragment. For example,
     * sourceType 1 with i 5 yields DramaHomeFragmentB.
     */
    override fun invoke(i: Int) {
        val view = presenter.view
        // With no attached view nothing is built and showTabPage is not called.
        if (view != null) {
            val list = ArrayList<FragmentConfig>()
            if (sourceType == 2) {
                val config = FragmentConfig(DramaKSHomeFragment())
                config.setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Only the home configs call setAddToBackStack(true); the video, DramaFuliFragment
                // and DramaMineFragment configs leave it at FragmentConfig's default.
                config.setAddToBackStack(true)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every decoded color string must be a valid color or tab building aborts.
                config.setExitAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                config.setContainerId(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // setPopEnterAnim gets the selected icon and setEnterAnim the unselected one, and
                // every tab below keeps this pairing.
                config.setPopEnterAnim(R.drawable.drama_main_tab_icon_home_selected)
                config.setEnterAnim(R.drawable.drama_main_tab_icon_home_unselected)
                list.add(config)
            } else if (i != 4) {
                if (i != 5) {
                    val config2 = FragmentConfig(DramaHomeFragment())
                    config2.setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    config2.setAddToBackStack(true)
                    config2.setExitAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    config2.setContainerId(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    config2.setPopEnterAnim(R.drawable.drama_main_tab_icon_home_selected)
                    config2.setEnterAnim(R.drawable.drama_main_tab_icon_home_unselected)
                    list.add(config2)
                } else {
                    val config3 = FragmentConfig(DramaHomeFragmentB())
                    config3.setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    config3.setAddToBackStack(true)
                    config3.setExitAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    config3.setContainerId(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    config3.setPopEnterAnim(R.drawable.drama_main_tab_icon_home_selected)
                    config3.setEnterAnim(R.drawable.drama_main_tab_icon_home_unselected)
                    list.add(config3)
                }
            } else {
                // For i equal to 4, the home config is appended from this callback rather than
                // directly, into the same list that is later passed to showTabPage.
                DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(object : Function1<Int, Unit> {
                    override fun invoke(version: Int) {
                        // Version 2 selects DramaHomeFragmentB; the early return skips the
                        // DramaHomeFragment config below, so each callback adds exactly one home
                        // config.
                        if (version == 2) {
                            val config = FragmentConfig(DramaHomeFragmentB())
                            config.setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            config.setAddToBackStack(true)
                            config.setExitAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            config.setContainerId(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            config.setPopEnterAnim(R.drawable.drama_main_tab_icon_home_selected)
                            config.setEnterAnim(R.drawable.drama_main_tab_icon_home_unselected)
                            list.add(config)
                            return
                        }
                        val config2 = FragmentConfig(DramaHomeFragment())
                        config2.setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        config2.setAddToBackStack(true)
                        config2.setExitAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        config2.setContainerId(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        config2.setPopEnterAnim(R.drawable.drama_main_tab_icon_home_selected)
                        config2.setEnterAnim(R.drawable.drama_main_tab_icon_home_unselected)
                        list.add(config2)
                    }
                })
            }
            // The video tab is only added for one specific channel
            val channel = ChannelUtil.getChannel(AppHelper.getAppContext())
            // The current channel is compared with a decoded string, and the video tab is inserted
            // ahead of the DramaFuliFragment tab only when they are equal.
            val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (decode == channel) {
                // The fragment is resolved through ARouter; a null navigation result throws
                // NullPointerException, and a result that is not a LayoutBaseFragment fails the
                // cast below, so no tabs are shown in either case.
                val navigation =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val builder = FragmentConfig(navigation as LayoutBaseFragment)
                builder.setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                builder.setExitAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                builder.setContainerId(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                builder.setPopEnterAnim(R.drawable.drama_main_tab_icon_video_selected)
                builder.setEnterAnim(R.drawable.drama_main_tab_icon_video_unselected)
                list.add(builder)
            }
            // The DramaFuliFragment and DramaMineFragment tabs are added on every path once a view
            // is attached.
            val config4 = FragmentConfig(DramaFuliFragment())
            config4.setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            config4.setExitAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            config4.setContainerId(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            config4.setPopEnterAnim(R.drawable.drama_main_tab_icon_tixian_selected)
            config4.setEnterAnim(R.drawable.drama_main_tab_icon_tixian_unselected)
            list.add(config4)
            val config5 = FragmentConfig(DramaMineFragment())
            config5.setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            config5.setExitAnim(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            config5.setContainerId(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            config5.setPopEnterAnim(R.drawable.drama_main_tab_icon_mine_selected)
            config5.setEnterAnim(R.drawable.drama_main_tab_icon_mine_unselected)
            list.add(config5)
            // The view receives the assembled list in a single call, holding the home, optional
            // video, DramaFuliFragment and DramaMineFragment configs in the order they were added.
            view.showTabPage(list)
        }
    }
}
