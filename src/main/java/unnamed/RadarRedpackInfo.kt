package unnamed

/**
 * A radar red packet: its [redpackId], [status] (0 = running) and the scan [detail]: [Detail.currentCount]
 * of [Detail.totalCount] scans done, one every [Detail.interval] seconds.
 */
class RadarRedpackInfo {
    var redpackId: Int = 0
    var status: Int = 0
    var detail: Detail? = null

    class Detail {
        var totalCount: Int = 0
        var currentCount: Int = 0
        var interval: Int = 0
    }
}
