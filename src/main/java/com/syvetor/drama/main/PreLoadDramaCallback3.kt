/*
 * Two-argument callback that ignores its Int argument. When the Boolean is true, it makes eight
 * decode calls whose results are discarded, then starts four loads on the shared
 * ACompareLoadCenter instance for this activity. When the Boolean is false, nothing runs.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDramaCallback3(private val activity: Activity): Function2<Boolean, Int, Unit>  {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1)
        {
            // Decoded but unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Each of these four calls decodes its own key right before passing it in, and the
            // calls reach the load center in order.
            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
