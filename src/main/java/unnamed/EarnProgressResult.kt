package unnamed

/** The answer to the earn-progress query: the running progress red packet, or else the radar one. */
class EarnProgressResult {
    var progressRedpack: ProgressRedpackBean? = null
    var radarRedpack: RadarRedpackInfo? = null
}
