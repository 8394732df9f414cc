package unnamed

/** The award the new-user red-pocket success dialog shows (DramaMainFragment fills it from the award). */
class RedPocketSuccessInfo {
    var id: String? = null
    var type: String? = null
    var startTime: Long = 0L
    var endTime: Long = 0L
    var count: Int = 0
    var amount: Double = 0.0
    var balance: Double = 0.0
    var rate: Double = 0.0
    var extra: String? = null
    var status: Int = 0
}
