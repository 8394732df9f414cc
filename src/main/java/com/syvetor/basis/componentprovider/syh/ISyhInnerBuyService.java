package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback;

/**
 * Membership purchase: orders a commodity and pays for it by WeChat or Alipay.
 */
public interface ISyhInnerBuyService extends IProvider {

    /** 1: WeChat, 2: Alipay. */
    @IntDef({1, 2})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /**
     * Pays for the request's commodity; the order's answer goes to success, an error to failure.
     */
    void pay(Activity activity, PayRequest request, @PayMode int payMode,
             ResultCallback<JSONObject> success, ResultCallback<JSONObject> failure);

    class PayRequest {
        private String commodityId;
        private int quantity;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
