/*
 * One-argument callback that starts a single load on the shared ACompareLoadCenter instance for
 * this activity when its Boolean is true, and does nothing otherwise.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDramaCallback6(private val activity: Activity): Function1<Boolean, Unit>  {
    override fun invoke(p1: Boolean) {
        if (p1)
        {
            // Decoded but unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
