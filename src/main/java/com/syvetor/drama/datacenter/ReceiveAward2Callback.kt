/*
 * Stores the incoming message on the shared AdResult and then delivers that object on
 * BackgroundExecutor. When no success callback was given, only the message changes.
 */
package com.syvetor.drama.datacenter

import unnamed.AdResult
import unnamed.BackgroundExecutor

class ReceiveAward2Callback(private val receiveAwardBean: AdResult,
                            private val successCallback: ((AdResult) -> Unit)?) : (String) -> Unit {

    override fun invoke(msg: String) {
        receiveAwardBean.message = msg
        BackgroundExecutor.execute {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
