package com.syvetor.drama.main

/** The floating H5 window belongs to operate mode 4 (see DramaMainPresenter.checkShowFloatWindow). */
internal class FloatWindowModeCallback(private val ie: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        ie(mode == 4)
    }
}
