/*
 * Reads one string argument of a DramaInnerBuyFragment into activityPageEntry, using a key
 * produced by StringDecoder.decode.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as com.syvetor.drama.innerbuy.DramaInnerBuyFragment
        substitute.activityPageEntry =
            substitute.arguments!!.getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.activityPageEntry
            )
    }
}
