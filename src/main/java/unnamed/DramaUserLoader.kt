/*
 * Process-wide singleton that loads an ad and records its eCPM as a single value for waiting code.
 * startLoading builds an AdRequest, attaches a listener and loads with a 20-second timeout. On
 * success it takes the DramaDebug eCPM in debug builds when that value is non-empty, otherwise the
 * ad's ecpm or 0.0; on failure it takes 0.0. setValue and whenReady share one lock. A callback
 * registered before the value arrives is run from setValue, and one registered afterwards runs at
 * once.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 短剧用户管理
 */
class DramaUserLoader private constructor(){

    /**
     * Short-circuits at the first of the seven UserUtil checks that matches.
     */
    fun isVipUser(code:Int):Boolean {
        return UserUtil.isCode4(code) || UserUtil.isCode9(code) || UserUtil.isCode13(code) || UserUtil.isCode11(code) || UserUtil.isCode12(code) || UserUtil.isCode10(code) || UserUtil.isCode14(code)
    }

    private var loader: AdLoader2? = null
    /**
     * Only one callback is kept: a second whenReady before the value is set replaces the first,
     * and it is never cleared, so every later setValue calls it again.
     */
    private var callback: ((Double) -> Unit)? = null
    private var value: Double = 0.0
    private var ready = AtomicBoolean(false)

    private val lock = Any()

    companion object Factory {
        val instance: DramaUserLoader = InstanceHolder.value

        // Callers reach the loader as DramaUserLoader.Factory.getInstance() and DramaUserLoader.FACTORY.instance.
        @JvmName("instanceOf")
        fun getInstance(): DramaUserLoader = instance

        val FACTORY: Factory
            get() = this
    }

    /**
     * 加载广告并记录用户ecpm
     */
    fun startLoading(context: Context,key: String) {
        val request = AdRequest()
        request.context = context
        request.key = key
        // Each call replaces the previous loader.
        loader = AdLoader2(request)
        loader!!.listener = object : AdLoadListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (DebugConfig.isDebug()) {
                    val ecpm = DramaDebug.getEcpm()
                    if (ecpm.isNotEmpty()) {
                        setValue(ecpm.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm.toDouble()
                        return
                    }
                }
                setValue(loader?.adInfo?.ecpm ?: 0.0)

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                setValue(0.0)
            }
        }
        // The timeout is in milliseconds: 20 * 1000L is 20000.
        loader!!.loadWithTimeout(20 * 1000L)
    }

    fun whenReady(onReady: (Double) -> Unit) {
        synchronized(lock){
            if (ready.get()) {
                // The callback runs while the lock is held.
                onReady(value)
            } else {
                // 保存回调，后续 setValue 时触发
                callback = onReady
            }
        }
    }

    fun setValue(newValue: Double) {
        synchronized(lock){
            value = newValue
            ready.set(true)
            callback?.let { it(value) }
        }
    }

    object InstanceHolder {
        val value = DramaUserLoader()
    }
}
