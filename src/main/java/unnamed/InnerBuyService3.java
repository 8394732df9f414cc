/*
 * Implements InnerBuyService by forwarding each call, arguments unchanged, to an InnerBuyService2
 * built from the Application in init. The calls cover user identity, VIP info, commodity lists,
 * order creation, payment and order queries; none adds logic of its own, and results reach the
 * caller only through the Callback2 and ErrorListener objects it passes in, apart from getUserId's
 * direct return. init must run before any other method, because delegate stays null until then and
 * every forwarding call dereferences it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyService3 extends ApplicationHolder implements InnerBuyService {

    /**
     * Assigned only in init; read by every other interface method.
     */
    private InnerBuyService2 delegate;

    
    /**
     * The parent init runs before the delegate is built; calling init again replaces the delegate
     * with a new InnerBuyService2 instance.
     */
    @Override
    public void init(Application application) {
        long t=System.currentTimeMillis();
        super.init(application);
        delegate = new InnerBuyService2(application);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    /**
     * Token, callback and error listener are passed through as given; when the callback fires is
     * decided by InnerBuyService2.
     */
    @Override
    public void fetchUserInfo(String token, Callback2<String> callback, ErrorListener errorListener) {
        long t=System.currentTimeMillis();
        delegate.fetchUserInfo(token, callback, errorListener);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    @Override
    public void setStoredUserId(String userId) {
        long t=System.currentTimeMillis();
        delegate.setStoredUserId(userId);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    /**
     * Unlike the fetch methods this one is synchronous and hands back the delegate's value
     * directly.
     */
    @Override
    public String getUserId() {
        long t=System.currentTimeMillis();
        String s= delegate.getUserId();
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
        return s;
    }

    
    /**
     * Unlike the other fetch methods this one takes no ErrorListener; only the callback is handed
     * on.
     */
    @Override
    public void fetchVipInfo(Callback2<FunctionInnerBuy.VipInfo> callback) {
        long t=System.currentTimeMillis();
        delegate.fetchVipInfo(callback);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    @Override
    public void fetchCommodityList(Callback2<JSONArray> commodityList, ErrorListener errorListener) {
        long t=System.currentTimeMillis();
        delegate.fetchCommodityList(commodityList, errorListener);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    /**
     * The CommodityType annotation is not checked at runtime here; the string is forwarded as is.
     */
    @Override
    public void fetchCommodities(@FunctionInnerBuy.CommodityType String commodityType, Callback2<JSONArray> commodityList, ErrorListener errorListener) {
        long t=System.currentTimeMillis();
        delegate.fetchCommodities(commodityType, commodityList, errorListener);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    /**
     * payWay is forwarded without any range check, together with the Activity the delegate uses
     * for payment.
     */
    @Override
    public void startPay(Activity activity, int payWay, FunctionInnerBuy.OrderRequest order, Callback2<FunctionInnerBuy.OrderResult> result, ErrorListener errorListener) {
        long t=System.currentTimeMillis();
        delegate.startPay(activity, payWay, order, result, errorListener);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    /**
     * Forwards the order request; the created order arrives through the order callback.
     */
    @Override
    public void createOrder(FunctionInnerBuy.OrderRequest request, Callback2<FunctionInnerBuy.OrderResult> order, ErrorListener errorListener) {
        long t=System.currentTimeMillis();
        delegate.createOrder(request, order, errorListener);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    /**
     * orderNo is forwarded unchanged, including when it is null or empty.
     */
    @Override
    public void queryOrderStatus(String orderNo, Callback2<FunctionInnerBuy.OrderStatus> orderStatus, ErrorListener errorListener) {
        long t=System.currentTimeMillis();
        delegate.queryOrderStatus(orderNo, orderStatus, errorListener);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    /**
     * The list arrives as a JSONArray through the callback, with no parsing here.
     */
    @Override
    public void fetchOrderList(Callback2<JSONArray> orderList, ErrorListener errorListener) {
        long t=System.currentTimeMillis();
        delegate.fetchOrderList(orderList, errorListener);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    
    /**
     * Same argument shape as createOrder, but forwarded to the delegate's queryOrder.
     */
    @Override
    public void queryOrder(FunctionInnerBuy.OrderRequest request, Callback2<FunctionInnerBuy.OrderResult> order, ErrorListener errorListener) {
        long t=System.currentTimeMillis();
        delegate.queryOrder(request, order, errorListener);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239179758L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

}
