/*
 * Binds each FragmentConfig to a tab item: the tag becomes the label, and isAddToBackStack picks
 * which integer fields supply the text color and the icon.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R

import unnamed.FragmentConfig

internal class MainTabAdapter :
    BaseQuickAdapter<FragmentConfig, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    public override fun convert(helper: BaseViewHolder, item: FragmentConfig) {
        helper.setText(R.id.drama_tab_text, item.tag)
        // When isAddToBackStack is true the color comes from exitAnim; when it is false it comes
        // from containerId.
        helper.setTextColor(
            R.id.drama_tab_text,
            if (item.isAddToBackStack)
                item.exitAnim
            else
                item.containerId
        )
        // The icon uses the same switch: popEnterAnim when true, enterAnim when false.
        helper.setImageResource(
            R.id.drama_tab_icon,
            if (item.isAddToBackStack)
                item.popEnterAnim
            else
                item.enterAnim
        )
    }
}
