/*
 * Shortens strings longer than maxLength to their first maxLength - 3 characters plus a decoded
 * suffix.
 */
package unnamed

object StringTruncator {

    fun truncate(s: String, maxLength: Int): String {
        return if (s.length > maxLength) {
            // A 10-character string with maxLength 8 keeps 5 characters; a maxLength below 3 makes
            // substring throw.
            s.substring(0, maxLength - 3) + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        } else s
    }
}
