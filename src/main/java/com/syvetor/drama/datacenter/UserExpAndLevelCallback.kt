/*
 * Ignores the success flag and passes the center's cached timestamp and user level, in that order.
 */
package com.syvetor.drama.datacenter

/**
 * 首页数据加载后，把用户经验和等级交给调用方。
 */
class UserExpAndLevelCallback(
    private val callback: (Long, Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback(center.cachedTimestamp, center.userLevel)
    }
}
