package unnamed

import com.bytedance.sdk.dp.IDPDrawListener

/** Hands what the content SDK's draw page reports to the host's [PageController] and keeps the page's position. */
class DrawWidgetListener(
    private val pageController: PageController,
    private val holder: DramaFeedFactory.DrawWidgetHolder
) : IDPDrawListener() {

    override fun onDPPageChange(position: Int, params: MutableMap<String, Any>?) {
        holder.page = position
        pageController.onPageShow()
    }

    override fun onDPRequestFail(code: Int, msg: String?, params: MutableMap<String, Any>?) {
        pageController.onPageError(code, params)
    }
}
