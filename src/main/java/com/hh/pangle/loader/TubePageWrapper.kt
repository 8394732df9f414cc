package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou drama (tube) list page handed to the host: the fragment it shows. */
class TubePageWrapper(private val page: KsTubePage?) : GZKsContentPage.ContentPage {
    override val fragment: Fragment?
        get() = page?.fragment
}
