/*
 * Holds three label strings, each decoded once by StringDecoder when the companion is initialised
 * and exposed to Java as a static field through @JvmField.
 */
package unnamed

class LabelStrings {

    companion object {
        @JvmField
        val titleText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val subtitleText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val footerText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
