package com.hh.pangle.center

import unnamed.DramaFeedFactory
import unnamed.PageController

/** The controls of a draw page handed to its host: they act on the page's widget. */
class DrawWidgetPageListener(private val holder: DramaFeedFactory.DrawWidgetHolder) : PageController.PageListener {
    override fun pause() = holder.pause()

    override fun resume() = holder.resume()

    override fun onNext() = holder.onNext()

    override fun onPrev() = holder.onPrev()
}
