/*
 * Whatever the success flag says, passes the cached carousel's member goods configs to the caller,
 * or null when nothing is cached.
 */
package com.syvetor.drama.datacenter

import unnamed.UserData

/**
 * 首页数据加载后，把会员商品配置交给调用方。
 */
class MemberGoodsConfigsCallback(
    private val callback: (List<UserData.MemberInfo.MemberGoods>?) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback(center.cachedCarousel?.memberGoodsConfigs)
    }
}
