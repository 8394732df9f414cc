/*
 * Handles the outcome of a red pocket load as a (Boolean) -> Unit. On success it dismisses the
 * loading view, calls presenter.loadAd with PromptStrings.altText and starts two
 * ACompareLoadCenter loads. On failure it dismisses the view, shows the dialog, calls
 * loadAdWithTimeoutStatic instead, and then starts the same two loads.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.PromptStrings
import unnamed.StringDecoder

internal class RedPocketResultCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(loadSuccess: Boolean) {
        // The early return keeps the success path from also running the failure steps below;
        // without it, both ad calls would fire.
        if (loadSuccess) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.loadAd(activity, PromptStrings.altText)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().startLoad(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
            ACompareLoadCenter.getInstance().startLoad(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
            return
        }
        // Unlike the success path, failure reopens the dialog with true. Unlike
        // RedPocketFallbackAction, it records no status update first.
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
        presenter.loadAdWithTimeoutStatic(activity, PromptStrings.altText, true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.getInstance().startLoad(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            activity
        )
        ACompareLoadCenter.getInstance().startLoad(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            activity
        )
    }
}
