/*
 * Sends a status code to the statistics service only when it is above the last accepted one.
 * report checks against loadStatus, then StatisticNetModel calls back, and on success saveStatus
 * records the status both in memory and in MMKV. loadStatus fills the in-memory value from MMKV on
 * first use, so the stored value carries across launches. Failures are not stored, so the same
 * status can be sent again later.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV

import org.json.JSONObject

/**
 *
 * 数据上报
 */
object StatsReporter {
    @JvmField
    val LOG_PREFIX: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_LAST_REPORTED: String = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
    const val CODE_NEG1 = -1
    const val CODE_NEG2 = -2
    const val CODE_NEG3 = -3
    const val CODE_NEG4 = -4

    /**
     * -5 marks "not loaded". Because it is also MMKV's default, when nothing is stored every
     * loadStatus reads MMKV again.
     */
    private var cachedStatus = -5

    /**
     *
     * 发送打点，状态不大于已上报状态时跳过
     */
    fun report(status: Int) {
        val message = StringObfuscator.decode(byteArrayOf(), byteArrayOf()) + status +
            StringObfuscator.decode(byteArrayOf(), byteArrayOf()) + loadStatus()
        // Equal statuses are skipped too. For example, with 2 stored, 2 and -1 are skipped but 3
        // is sent, and with nothing stored all of -1 through -4 pass.
        if (status <= loadStatus()) {
            StringObfuscator.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.Companion.getInstance().reportStatus(status,
                { response: JSONObject ->
                    onReportSuccess(status, response)
                },
                { error: VolleyError ->
                    onReportError(status, error)
                })
        } catch (exception: Exception) {
            exception.stackTrace
            val errorMessage = StringObfuscator.decode(byteArrayOf(), byteArrayOf()) + exception
        }
    }


    /**
     * 保存最近上报的状态
     */
    private fun saveStatus(status: Int) {
        // Memory is updated first, so later loadStatus calls still see the new value when
        // defaultMMKV returns null and the write is skipped.
        cachedStatus = status

        val kv = MMKV.defaultMMKV()
        kv?.putInt(KEY_LAST_REPORTED, cachedStatus)

        val message = StringObfuscator.decode(byteArrayOf(), byteArrayOf()) + status
    }

    private fun loadStatus(): Int {
        if (cachedStatus == -5) {
            val kv = MMKV.defaultMMKV()
            cachedStatus = kv?.getInt(KEY_LAST_REPORTED, -5) ?: -5
        }
        return cachedStatus
    }


    /**
     * 上报结果回调
     */
    private fun onReportSuccess(status: Int, result: JSONObject) {
        val message = StringObfuscator.decode(byteArrayOf(), byteArrayOf()) + status
        saveStatus(status)
    }


    /**
     *
     * 上报失败回调
     */
    private fun onReportError(status: Int, error: VolleyError) {
        val message = StringObfuscator.decode(byteArrayOf(), byteArrayOf()) + status
    }
}
