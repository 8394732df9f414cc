/*
 * Dialog base whose init, run through AnimationDialog, paints the window's navigation bar with the
 * color_000000 resource.
 */
package com.syvetor.drama.base

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

abstract class NavBarColor000000Dialog: AnimationDialog {
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    override fun init() {
        // With no window, the navigation bar color is left unchanged.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }

    }

}
