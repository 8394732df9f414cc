package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil

/** Drama look-ups of the new-user tip: details by id, or the recommended dramas as items. */
object DramaManager {
    /** The dramas with these ids, from the backend. */
    @JvmStatic
    fun getDramaSimpleInfos(ids: List<String>, callback: (List<DramaItem>?) -> Unit) {
        DataCenter.instance.requestDramaDetail(ids.toMutableList(), callback)
    }

    /** The recommended dramas turned into items for the current drama source type. */
    @JvmStatic
    fun buildItemUrlForNewUser(
        recommendDramas: List<UserData.ConfigInfo.RecommendDrama>,
        callback: (List<DramaItem>) -> Unit
    ) {
        DataCenter.instance.fetchDramaSourceType { type ->
            callback(DramaUtil.toDramaItems(type, recommendDramas))
        }
    }
}
