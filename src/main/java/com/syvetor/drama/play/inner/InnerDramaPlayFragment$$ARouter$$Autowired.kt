/*
 * Fills an InnerDramaPlayFragment's fields from its arguments Bundle, one key per field. Each read
 * passes the field's current value as the default, so a missing key leaves the field unchanged.
 */
package com.syvetor.drama.play.inner

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * 由ARouter编译器生成的注入类
 */
class `InnerDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other target type.
        val fragment = target as InnerDramaPlayFragment

        // arguments!! throws if the fragment has no Bundle, so inject must run only after
        // arguments are set.
        fragment.dramaId = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.dramaId)
        fragment.moduleName = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.moduleName)
        // moduleOrder is the only field read as an Int; the other four are read as Strings.
        fragment.moduleOrder = fragment.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.moduleOrder)
        fragment.searchKeywords = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.searchKeywords)
        fragment.continueEntrance = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.continueEntrance)
    }
}
