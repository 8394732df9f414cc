package com.syvetor.basis.componentprovider.syh.bean

/**
 * The kind of ad an ad info describes, with the number the backend reports for it.
 */
enum class AInfoAdSourceType(val type: Int) {
    FEED(1),
    INTERACTION(2),
    SPLASH(3),
    REWARD_VIDEO(4),
    FULL_VIDEO(5),
    BANNER(6),
    NOTIFICATION(7),
    OTHER(8),
    ERROR(-1)
}
