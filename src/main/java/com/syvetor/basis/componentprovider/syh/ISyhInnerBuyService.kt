package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import androidx.annotation.IntDef
import org.json.JSONObject
import unnamed.ResultCallback

/**
 * In-app purchase of a membership: pays for one commodity by WeChat or Alipay and answers the
 * order's result (its JSON) through the success or the failure callback.
 */
interface ISyhInnerBuyService {

    @IntDef(PayMode.WECHAT, PayMode.ALIPAY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayMode {
        companion object {
            const val WECHAT = 1
            const val ALIPAY = 2
        }
    }

    /** What to buy. */
    class PayRequest {
        private var commodityId: String? = null
        private var quantity: Int = 1

        fun getCommodityId(): String? = commodityId

        fun setCommodityId(commodityId: String?) {
            this.commodityId = commodityId
        }

        fun getQuantity(): Int = quantity

        fun setQuantity(quantity: Int) {
            this.quantity = quantity
        }
    }

    fun pay(
        activity: Activity,
        request: PayRequest,
        @PayMode payMode: Int,
        success: ResultCallback<JSONObject>,
        failure: ResultCallback<JSONObject>
    )
}
