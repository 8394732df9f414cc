/*
 * ARouter injector that copies intent extras into DramaPlayActivity fields. Each field keeps its
 * current value when the matching extra is missing. inject must receive a DramaPlayActivity, and
 * it also fetches a SerializationService from ARouter and keeps it in a field.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A null target or a target of any other type makes this cast throw before any field is
        // written.
        val activity: DramaPlayActivity = target as DramaPlayActivity
        // String fields check getExtras() for null first, because getString is called on the
        // bundle; the current field value serves as the default, so an absent key leaves dramaId
        // unchanged.
        activity.dramaId = if (activity.getIntent()
                .getExtras() == null
        ) activity.dramaId else activity.getIntent().getExtras()!!
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaId)
        // getIntExtra copes with missing extras itself and returns the current from value as its
        // default, so the int fields need no bundle null check.
        activity.from = activity.getIntent().getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.from)
        activity.moduleName = if (activity.getIntent()
                .getExtras() == null
        ) activity.moduleName else activity.getIntent().getExtras()!!
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.moduleName)
        activity.moduleOrder =
            activity.getIntent().getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.moduleOrder)
        activity.searchKeywords = if (activity.getIntent()
                .getExtras() == null
        ) activity.searchKeywords else activity.getIntent().getExtras()!!
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.searchKeywords)
        activity.continueEntrance = if (activity.getIntent()
                .getExtras() == null
        ) activity.continueEntrance else activity.getIntent().getExtras()!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.continueEntrance
        )
        activity.dramaSourceType =
            activity.getIntent().getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaSourceType)
    }
}
