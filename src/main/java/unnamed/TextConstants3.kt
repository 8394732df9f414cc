/*
 * Holds two text constants, each decoded once by StringDecoder when the companion loads, exposed
 * as static Java fields.
 */
package unnamed

class TextConstants3 {

    companion object {
        @JvmField
        val labelText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val hintText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
