package com.syvetor.drama.play

/** The radar red packet was closed unopened: the big pocket stays in the corner to be tapped later. */
class StartFallbackAction(private val radarView: RadarRedPacketsView) : () -> Unit {
    override fun invoke() {
        radarView.redPocketImage.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_big_red_pocket)
    }
}
