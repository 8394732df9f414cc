/*
 * Six string constants, KEY_1 to KEY_6, kept apart from RouteConstants.PathKeys.
 */
package unnamed

object RouteKeys {

    const val KEY_1 = "${'$'}{obf-9}"
    const val KEY_2 = "${'$'}{obf-10}"
    const val KEY_3 = "${'$'}{obf-11}"
    const val KEY_4 = "${'$'}{obf-12}"
    const val KEY_5 = "${'$'}{obf-13}"
    const val KEY_6 = "${'$'}{obf-14}"
}
