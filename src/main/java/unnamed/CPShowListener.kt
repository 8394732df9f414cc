package unnamed

/** What the full-screen CP page (CPOnSPage.startCP) reports: shown, closed, failed to load, failed to show. */
open class CPShowListener {
    open fun onShow() {}
    open fun onClose() {}
    open fun onFail(data: String?) {}
    open fun onShowFail(i: ErrorInfo?) {}
}
