/*
 * Maps an operate-mode code to a page path for a caller: codes matching any of five UserUtil
 * checks get the suffixed homePath, and all others get settingsPath.
 */
package com.syvetor.drama.constant

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class FuLiPageCallback(private val callback: (String) -> Unit) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        if (UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1107(code) || UserUtil.isCode1106(code) || UserUtil.isCode1104(code)) {
            // The callback runs exactly once for each invoke, with either this path or
            // settingsPath.
            callback(DramaRouterPath.homePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            callback(DramaRouterPath.settingsPath)
        }
    }
}
