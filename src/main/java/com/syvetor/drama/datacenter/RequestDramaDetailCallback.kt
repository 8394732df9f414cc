/*
 * Reduces a detail response to one item on BackgroundExecutor. Null or empty input yields null;
 * otherwise only the first element is passed on and any others are ignored.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem

class RequestDramaDetailCallback(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>?) -> Unit {

    override fun invoke(items: List<DramaItem>?) {
        BackgroundExecutor.execute {
            if (items.isNullOrEmpty()) {
                successCallback(null)
                return@execute
            }
            successCallback.invoke(items[0])
        }
    }
}
