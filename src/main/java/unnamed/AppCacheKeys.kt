/*
 * Holds one compile-time name constant, DEFAULT_NAME, for use elsewhere.
 */
package unnamed

object AppCacheKeys {

    const val DEFAULT_NAME = "${'$'}{obf-8}"

}
