/*
 * Groups route string constants and two integer mode values under nested companion objects, so
 * callers write RouteConstants.PathKeys.KEY_n or RouteConstants.Modes.MODE_ONE.
 */
package unnamed

class RouteConstants {

    companion object {
        /**
         * BASE_PATH sits directly in the outer companion, apart from the numbered path keys.
         */
        const val BASE_PATH = "${'$'}{obf-15}"
    }

    /**
     * Holds thirty-one route paths, KEY_1 through KEY_31; CommonSettings.navigateToHome builds its
     * ARouter route from KEY_10.
     */
    class PathKeys {
        companion object {
            const val KEY_1 = "${'$'}{obf-16}"
            const val KEY_2 = "${'$'}{obf-17}"
            const val KEY_3 = "${'$'}{obf-18}"
            const val KEY_4 = "${'$'}{obf-19}"
            const val KEY_5 = "${'$'}{obf-20}"
            const val KEY_6 = "${'$'}{obf-21}"
            const val KEY_7 = "${'$'}{obf-22}"
            const val KEY_8 = "${'$'}{obf-23}"
            const val KEY_9 = "${'$'}{obf-24}"
            /**
             * Changing this value changes where navigateToHome sends the user.
             */
            const val KEY_10 = "${'$'}{obf-25}"
            const val KEY_11 = "${'$'}{obf-26}"
            const val KEY_12 = "${'$'}{obf-27}"
            const val KEY_13 = "${'$'}{obf-28}"
            const val KEY_14 = "${'$'}{obf-29}"
            const val KEY_15 = "${'$'}{obf-30}"
            const val KEY_16 = "${'$'}{obf-31}"
            const val KEY_17 = "${'$'}{obf-32}"
            const val KEY_18 = "${'$'}{obf-33}"
            const val KEY_19 = "${'$'}{obf-34}"
            const val KEY_20 = "${'$'}{obf-35}"
            const val KEY_21 = "${'$'}{obf-36}"
            const val KEY_22 = "${'$'}{obf-37}"
            const val KEY_23 = "${'$'}{obf-38}"
            const val KEY_24 = "${'$'}{obf-39}"
            const val KEY_25 = "${'$'}{obf-40}"
            const val KEY_26 = "${'$'}{obf-41}"
            const val KEY_27 = "${'$'}{obf-42}"
            const val KEY_28 = "${'$'}{obf-43}"
            const val KEY_29 = "${'$'}{obf-44}"
            const val KEY_30 = "${'$'}{obf-45}"
            const val KEY_31 = "${'$'}{obf-46}"
        }
    }

    /**
     * Integer mode values 1 and 2; being const Int, they can appear in when branches and
     * annotations.
     */
    class Modes {
        companion object {
            const val MODE_ONE = 1
            const val MODE_TWO = 2
        }
    }
}
