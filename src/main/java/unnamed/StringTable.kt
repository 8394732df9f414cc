/*
 * Four string constants are decoded by StringDecoder together, the first time the object is
 * accessed. @JvmField makes each a plain static field, so Java reads StringTable.firstText without
 * a getter.
 */
package unnamed

// Holds decoded string constants.
object StringTable {
    @JvmField
    val firstText: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf(),
    )

    @JvmField
    val secondText: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf(),
    )

    @JvmField
    val thirdText: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf(),
    )

    @JvmField
    val fourthText: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf(),
    )
}
