/*
 * Whatever the success flag says, passes the cached carousel's dramas to the caller, or null when
 * nothing is cached.
 */
package com.syvetor.drama.datacenter

import unnamed.UserData

/**
 * 首页数据加载后，把会员页轮播短剧交给调用方。
 */
class CarouselDramasCallback(
    private val callback: (List<UserData.ConfigInfo.RecommendDrama?>?) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback(center.cachedCarousel?.carouselDramas)
    }
}
