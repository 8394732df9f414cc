/*
 * Continues onDramaPlaySuccess once the version check returns. A failed check does nothing. User
 * type 1106 requests statistics for ViewDramaFinishCallback. VIP users unlock through
 * VipUnlockCallback once the user loader is ready. Everyone else has the red-pocket flag cleared
 * and is shown the unlock ad for the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaUserLoader

class ViewDrama1CallFinishResultCallback(private val playActivity: DramaPlayActivity, private val episodeIndex: Int) :
    Function2<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, dramaUserType: Int) {
        if (success) {
            if (UserUtil.instance.isCode1106(dramaUserType)) {
                DataCenter.instance.requestUserStatisticalData(ViewDramaFinishCallback(episodeIndex, playActivity))
            } else {
			    // With no current drama item, neither the VIP unlock nor the ad runs.
			    playActivity.dramaItem?.let { dramaItem ->
                    if (DramaUserLoader.instance.isVipUser(dramaUserType)) {
                        DramaUserLoader.instance.whenReady(VipUnlockCallback(playActivity, dramaItem, episodeIndex))
                    } else {
                        // The flag is cleared before the ad is requested.
                        UserUtil.instance.redPocketFlag = false
                        (playActivity.getPresenter() as DramaPlayPresenter).showUnlockAd(dramaItem,
                            episodeIndex
                        )
                    }
                }
            }
        }
    }
}
