package unnamed

/**
 * EventBus event posted by the JS bridge (controlMainTabMask): show or hide the mask over the
 * main tab bar in [color], animated over [duration] ms, asked by the page at [pagePath].
 */
class DramaEvent(
    @JvmField val show: Boolean,
    @JvmField val color: String?,
    @JvmField val duration: Long,
    @JvmField val pagePath: String?
)
