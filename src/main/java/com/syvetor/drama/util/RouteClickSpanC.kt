/*
 * A clickable text span that opens the withdraw page through DramaRouterPath when tapped.
 */
package com.syvetor.drama.util

import android.text.style.ClickableSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath

class RouteClickSpanC : ClickableSpan() {

    override fun onClick(widget: View) {
        DramaRouterPath.openWithdrawPage()

    }
}
