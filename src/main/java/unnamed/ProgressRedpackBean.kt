package unnamed

/**
 * A progress red packet (double-it envelope): its ids and [status] (0 = running), the [amount]
 * received, the [bottomAmount] kept when giving up, and the episode [progress] towards it.
 */
class ProgressRedpackBean {
    var id: String? = null
    var progressId: String? = null
    var status: Int = 0
    var amount: Double = 0.0
    var bottomAmount: Double = 0.0
    var progress: Progress? = null

    class Progress {
        var total: Int = 0
        var current: Int = 0
        var type: Int = 0
        var amounts: List<Double> = emptyList()
    }
}
