/*
 * Fetches member goods and starts in-app payments through one lazily created shared instance.
 * startPay sends a single-quantity PayRequest to the inner-buy service from ComponentManager. It
 * wraps the caller's string callbacks in adapters that turn the service's JSONObject results into
 * strings, and a null success payload is reported through the failure callback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserData

class InnerPay private constructor() {

    companion object {
        /**
         * by lazy defaults to synchronized initialization, so concurrent first accesses still
         * create only one instance.
         */
        val instance: InnerPay by lazy { InnerPay() }
    }

    //获取商品信息
    fun queryCommodityList(callback: ResultCallback<List<UserData.MemberInfo.MemberGoods>>) {
        DataCenter.instance.getMemberGoodsConfigs { data ->
                callback.onResult(data)
        }
    }

    //通过商品id获取商品信息
    private fun findCommodity(commodityId: String, commodityInfoList:List<UserData.MemberInfo.MemberGoods>):UserData.MemberInfo.MemberGoods? {
        // Linear scan that returns the first entry with an equal commodityId, or null when none
        // match or the list is empty.
        val iterator = commodityInfoList.iterator()
        while (iterator.hasNext()) {
            val commodity = iterator.next()
            if (commodity.commodityId == commodityId) {
                return commodity
            }
        }
        return null
    }

    //开始支付
    fun startPay(activity:Activity, commodityId:String, @ISyhInnerBuyService.PayMode payMode:Int, paySuccessCallback: ResultCallback<String>, payFailureCallback: ResultCallback<String>) {
        val iSyhInnerBuyService: ISyhInnerBuyService =
            ComponentManager.instance.getInnerBuyService()
        var payReq = ISyhInnerBuyService.PayRequest()
        payReq.setCommodityId(commodityId)
        // Quantity is fixed at 1, so each call buys one unit of the commodity.
        payReq.setQuantity(1)

        iSyhInnerBuyService.pay(activity, payReq,payMode, PaySuccessCallback(payFailureCallback,paySuccessCallback), PayFailureCallback(payFailureCallback))
    }

    class PaySuccessCallback(val failureCallback: ResultCallback<String>, val successCallback: ResultCallback<String>): ResultCallback<JSONObject> {
        override fun onResult(data: JSONObject?) {
            // optString returns an empty string when the key is absent, so a success payload
            // without that key still reaches successCallback, with an empty id.
            if (data != null) {
                val outId = data.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                successCallback.onResult(outId)
            }else{
                failureCallback.onResult(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
        }
    }

    class PayFailureCallback(val failureCallback: ResultCallback<String>): ResultCallback<JSONObject> {
        override fun onResult(data: JSONObject?) {
            if (data != null) {
                // A non-null failure payload yields the message from one key, or an empty string
                // if the key is absent.
                val errorMessage = data.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                failureCallback.onResult(errorMessage)
            }else{
                failureCallback.onResult(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
        }
    }
}
