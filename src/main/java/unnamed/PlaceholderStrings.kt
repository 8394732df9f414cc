/*
 * Exposes one placeholder string, decoded once by StringDecoder at class initialisation.
 */
package unnamed

class PlaceholderStrings {

    companion object {
        @JvmField
        val placeholderText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
