/*
 * Passes an earn-progress result to the presenter's view, which shows at most one red packet:
 * progress takes precedence over radar.
 */
package com.syvetor.drama.play

import unnamed.EarnProgressResult

class QueryEarnProgressRedEnvelope1(
    private val presenter: DramaPlayPresenter
) : Function1<EarnProgressResult?, Unit> {

    override fun invoke(result: EarnProgressResult?) {
        // A null result shows nothing, and so does a null view, because the ?. calls are then
        // skipped.
        if (result == null) return
        presenter.apply {
            if (result.progressRedpack != null) {
                view?.applyProgressRedpackBean(result.progressRedpack)
            } else if (result.radarRedpack != null) {
                view?.applyRadarRedpackBean(result.radarRedpack)
            }
        }
    }

}
