/*
 * Keeps a process-wide singleton that caches one string in memory, backs it with an MMKV store and
 * fills it on demand from the component provider's user id. A non-empty userId gates an ARouter
 * jump to the home route.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class CommonSettings private constructor() {

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)
    var userId: String = "${'$'}{obf-50}"

    companion object {
        const val cacheName = "${'$'}{obf-0}"
        const val cacheKey = "${'$'}{obf-1}"
        @JvmField
        val instance = SingletonHolder.getInstance()

        @JvmStatic
        fun getInstance(): CommonSettings = instance
    }

    object SingletonHolder {
        private val instance = CommonSettings()
        fun getInstance(): CommonSettings = instance
    }

    /**
     * Navigates to PathKeys.KEY_10 with userId among the extras, and only when userId is
     * non-empty.
     */
    fun navigateToHome() {
        if (userId.isNotEmpty()) {
            ARouter.getInstance()
                .build(RouteConstants.PathKeys.KEY_10)
                .withBoolean("${'$'}{obf-2}", true)
                .withBoolean("${'$'}{obf-3}", true)
                .withString("${'$'}{obf-4}", " ")
                .withBoolean("${'$'}{obf-5}", false)
                .withBoolean("${'$'}{obf-6}", true)
                .withString("${'$'}{obf-7}", userId)
                .navigation()
        }
    }

    // 内存中为空时从 MMKV 读取
    var cachedValue: String = ""
        get() {
            // An empty stored value leaves field empty, so each later read queries MMKV again.
            if (field.isEmpty()) {
                field = MmkvManager.getInstance()
                    .getStore(cacheName)
                    .decodeString(cacheKey, "") ?: ""
            }
            return field
        }
        private set

    fun saveCachedValue(value: String) {
        // Empty values are skipped, so this can never clear the cache.
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvManager.getInstance()
                .getStore(cacheName)
                .encode(cacheKey, value)
        }
    }

    fun observeValue(observer: (String) -> Unit) {
        // Example: an empty cache and a null provider id give an empty string, so the save is
        // skipped and the observer gets an empty string.
        if (cachedValue.isEmpty()) {
            saveCachedValue(readUserId())
        }
        // Called once and synchronously; the observer is not added to listeners.
        observer(cachedValue)
    }

    fun removeListener(observer: (String) -> Unit) {
        listeners.remove(observer)
    }

    private fun readUserId(): String {
        return ComponentManager.getInstance()
            .getProvider()
            .getUserId() ?: ""
    }
}
