/*
 * Two-argument callback that ignores its Int argument. When the Boolean is true, it makes several
 * decode calls and then starts three loads on the shared ACompareLoadCenter instance, each with
 * its own decoded key and the same activity. When the Boolean is false, it does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDramaCallback2(private val activity: Activity): Function2<Boolean, Int, Unit> {
    override fun invoke(t: Boolean, u: Int) {
        if (t)
        {
            // Decoded but unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The three startLoad calls go in order to the same singleton, and each key comes from
            // its own decode call.
            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
