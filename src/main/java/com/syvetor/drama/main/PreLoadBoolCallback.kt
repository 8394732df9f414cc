/*
 * When the preceding step reports success, starts a load through the ACompareLoadCenter singleton
 * for the given activity; on failure nothing happens.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

internal class PreLoadBoolCallback(private val activity: Activity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().startLoad(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
