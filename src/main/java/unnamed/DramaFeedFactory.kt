/*
 * Creates a DPSdk draw widget and pairs it with a holder that lets a PageController step through
 * its pages. createDrawWidget hands the holder to the widget listener before filling it in, then
 * stores the widget and its fragment in the holder and registers both with DrawFragmentHelper.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

class DramaFeedFactory {

    /**
     * Page steps ask the widget for the page next to page and swallow any exception it throws;
     * pause and resume do nothing, and a null widget skips the call.
     */
    class DrawWidgetHolder : PageController.PageListener {
        var fragment: Fragment? = null
        var widget: IDPWidget? = null
        var page = -1

        override fun pause() {}

        override fun resume() {}

        override fun onNext() {
            try {
                widget?.setCurrentPage(page + 1)
            } catch (ignored: Exception) {
            }
        }

        override fun onPrev() {
            try {
                widget?.setCurrentPage(page - 1)
            } catch (ignored: Exception) {
            }
        }
    }

    fun createDrawWidget(enableRefresh: Boolean=true, progressBarStyle: Int=2, pageController: PageController): DrawWidgetHolder {
        val holder = DrawWidgetHolder()
        val drawWidget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
            .enableRefresh(enableRefresh)
            .progressBarStyle(progressBarStyle)
            .drawContentType(1)
            .drawChannelType(1)
            .showGuide(false)//引导层
            .hideFollow(true)//隐藏关注引导
            .hideChannelName(true)
            .hideClose(true, null)
            .listener(DrawWidgetListener(pageController, holder))
            .adListener(DrawAdListener())
        )
        // createDraw's result is nullable, so widget and fragment may both be null here.
        holder.widget = drawWidget
        holder.fragment = drawWidget?.fragment
        DrawFragmentHelper.register(holder.fragment, drawWidget)
        return holder
    }

}
