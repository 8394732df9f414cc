/*
 * Ignores the success flag and reports the center's pageSize and retryCount, read when the
 * background task runs.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor

/**
 * 用户观影券请求回调。
 * 完成后把 [DataCenter] 中的两个计数交给调用方。
 */
class TicketRequestCallback(
    private val callback: (remaining: Int, retries: Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        BackgroundExecutor.execute { callback(center.pageSize, center.retryCount) }
    }
}
