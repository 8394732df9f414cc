package com.syvetor.basis.componentprovider.syh

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * The ad-cache side of the SDK: the ads loaded for a placement that are still valid.
 */
interface ISyhService {

    /** The valid cached ads of [placementId] of the given ad [type], highest eCPM first. */
    fun getValidCaches(placementId: String, type: Int): List<ValidCache>
}
