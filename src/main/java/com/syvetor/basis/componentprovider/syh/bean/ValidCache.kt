package com.syvetor.basis.componentprovider.syh.bean

/**
 * A loaded ad that is still valid in the ad cache: its cache id, eCPM, price, the value it is worth
 * to the user and the balance it brings. Sorted with the highest eCPM first.
 */
class ValidCache(
    val id: String,
    val ecpm: Double,
    val price: Double = ecpm,
    val cacheValue: Double = 0.0,
    val balance: Double = 0.0
) : Comparable<ValidCache> {

    override fun compareTo(other: ValidCache): Int {
        val byEcpm = other.ecpm.compareTo(ecpm)
        return if (byEcpm != 0) byEcpm else id.compareTo(other.id)
    }

    override fun equals(other: Any?): Boolean = other is ValidCache && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
