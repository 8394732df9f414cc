/*
 * All callers share the one index and timestamp held in the object.
 */
package unnamed

/**
 * 为每次调用编号，并拼出与上一次调用之间的耗时文本；拼出的文本不会输出。
 */
object TimingLogger {

    const val TAG = "${'$'}{obf-47}"

    private var index = 1
    private var lastStamp: Long = 0L

    fun log(message: String) {
        val now = System.currentTimeMillis()
        if (lastStamp == 0L) {
            lastStamp = now
            val line = message + "${'$'}{obf-48}"
            return
        }

        val duration = now - lastStamp
        // index starts at 1 and is incremented before use, so the second call gets number 2.
        index++
        val line = "${'$'}{obf-49}" + index + "," + message + "${'$'}{obf-51}" + duration
        lastStamp = now
    }
}
