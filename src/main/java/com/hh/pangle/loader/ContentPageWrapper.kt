package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou content page handed to the host: the fragment it shows. */
class ContentPageWrapper(private val page: KsContentPage?) : GZKsContentPage.ContentPage {
    override val fragment: Fragment?
        get() = page?.fragment
}
