/*
 * Picks one number out of a split string, falling back to 1.0 on null, empty or failing input.
 */
package unnamed

/**
 * 拆分字符串并解析指定位置的数值，参数无效或解析失败时返回 1.0
 */
internal object DoubleParser {
    fun parseDoubleAt(rewardAmountStr: String?, INDEX: Int): Double {
        if (rewardAmountStr == null || rewardAmountStr.length == 0) {
            return 1.0
        }

        if (INDEX < 0) {
            return 1.0
        }

        try {
            val parts = rewardAmountStr.split(*emptyArray<String>())
            var value = 0.0

            // A single part at index 0 parses the whole input, and an INDEX past the parts throws
            // and is caught, giving 1.0.
            if (parts.size == 1 && INDEX == 0) {
                value = java.lang.Double.parseDouble(rewardAmountStr)
            } else {
                value = java.lang.Double.parseDouble(parts[INDEX])
            }

            // Zero and negative values are returned as parsed.
            if (value > 0) {
                return value
            }

            return value
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return 1.0
    }
}
