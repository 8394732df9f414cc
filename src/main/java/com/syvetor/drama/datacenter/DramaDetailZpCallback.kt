/*
 * Passes the first item of the result to the callback, or null when the result is empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

class DramaDetailZpCallback internal constructor(private val successCallback: (DramaItem?) -> Unit) :
    Function1<List<DramaItem>, Unit> {
    override fun invoke(p1: List<DramaItem>) {
        if (p1.isEmpty()) {
            successCallback.invoke(null)
            return
        }
        successCallback.invoke(p1[0])
    }
}
