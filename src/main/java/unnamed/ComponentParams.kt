package unnamed

/** Where a content component is shown: content position id and name, its channels and session. */
class ComponentParams(var contentPosId: String?, var contentPosName: String?) {
    var channelIds: List<String>? = null
    var sessionId: String? = null
}
