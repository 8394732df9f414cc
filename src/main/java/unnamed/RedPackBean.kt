package unnamed

/** A red packet awarded on the main screen: [price] is the amount added to the balance. */
class RedPackBean {
    var price: Double = 0.0
}
