package unnamed

import java.util.TreeSet

/**
 * The code's name for Kotlin's `sortedSetOf`.
 */
object SetFactory {

    @JvmStatic
    fun <T : Comparable<T>> treeSetOf(vararg elements: T): TreeSet<T> = sortedSetOf(*elements)
}
