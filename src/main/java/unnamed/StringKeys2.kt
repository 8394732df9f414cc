/*
 * Holds two string constants, each decoded by StringDecoder from a pair of byte arrays when the
 * companion object first initializes; @JvmField exposes them to Java as static fields on
 * StringKeys2.
 */
package unnamed

/**
 * 常量key存储类
 */
class StringKeys2 {
    companion object {
        @JvmField
        val firstKey: String = StringDecoder.decode(
            byteArrayOf(
            ),
            byteArrayOf(

            )
        )

        @JvmField
        val secondKey: String = StringDecoder.decode(
            byteArrayOf(
            ),
            byteArrayOf(

            )
        )
    }
}
