package com.talratra.guang.base.services.function;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;

import unnamed.Callback2;
import unnamed.ErrorListener;

/** The in-app purchase service: the user, VIP state, products, orders and payment. */
public interface FunctionInnerBuy {

    /** A product category the product list may be narrowed to. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    void setStoredUserId(String userId);

    void fetchUserInfo(String token, Callback2<String> callback, ErrorListener errorListener);

    String getUserId();

    void fetchVipInfo(Callback2<VipInfo> callback);

    void fetchCommodityList(Callback2<JSONArray> commodityList, ErrorListener errorListener);

    void fetchCommodities(@CommodityType String commodityType, Callback2<JSONArray> commodityList, ErrorListener errorListener);

    void startPay(Activity activity, int payWay, OrderRequest order, Callback2<OrderResult> result, ErrorListener errorListener);

    void createOrder(OrderRequest request, Callback2<OrderResult> order, ErrorListener errorListener);

    void queryOrderStatus(String orderNo, Callback2<OrderStatus> orderStatus, ErrorListener errorListener);

    void fetchOrderList(Callback2<JSONArray> orderList, ErrorListener errorListener);

    void queryOrder(OrderRequest request, Callback2<OrderResult> order, ErrorListener errorListener);

    /** VIP state: when it ends and the order that bought it. */
    class VipInfo {
        private long vipEndTime;
        private String orderId;

        public void i1l111II(long vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public void l1I1(String orderId) {
            this.orderId = orderId;
        }

        public long getVipEndTime() {
            return vipEndTime;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /** What to buy: the product number, how many, and an extra the server takes with the order. */
    class OrderRequest {
        private final String productNo;
        private final int count;
        private final String extra;

        public OrderRequest(String productNo, int count, String extra) {
            this.productNo = productNo;
            this.count = count;
            this.extra = extra;
        }

        public String illIIl() {
            return productNo;
        }

        public int lIii1i() {
            return count;
        }

        public String l1I1() {
            return extra;
        }
    }

    /** A placed (and paid) order: its id. */
    class OrderResult {
        private String orderId;

        public void lIii1i(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /** An order's state as the server reports it. */
    class OrderStatus {
        private String orderId;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
