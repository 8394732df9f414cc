package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The membership page's purchase service ({@link ISyhInnerBuyService}) over the SDK's in-app
 * purchase service ({@link InnerBuyService}, {@link InnerBuyService3}): places the order for one
 * commodity and pays it by WeChat or Alipay; the order's id or the failure comes back as JSON.
 */
public class InnerBuyPayService implements ISyhInnerBuyService {

    /** Registers the service with {@link ComponentManager} (start-up, once ServiceRegistry is up). */
    public static void register() {
        ComponentManager.Companion.getInstance().register(ISyhInnerBuyService.class, new InnerBuyPayService());
    }

    @Override
    public void pay(Activity activity, PayRequest request, int payMode,
                    ResultCallback<JSONObject> success, ResultCallback<JSONObject> failure) {
        FunctionInnerBuy innerBuy = ServiceRegistry.get(InnerBuyService.class);
        if (innerBuy == null) {
            failure.onResult(error(-1, null));
            return;
        }
        FunctionInnerBuy.OrderRequest order = new FunctionInnerBuy.OrderRequest(
                request.getCommodityId(), request.getQuantity(), null);
        innerBuy.startPay(activity, payMode, order, result -> {
            JSONObject answer = new JSONObject();
            try {
                answer.put("orderId", result == null ? null : result.getOrderId());
            } catch (JSONException ignored) {
            }
            success.onResult(answer);
        }, error -> failure.onResult(error(error.getErrorCode(), error.getMessage())));
    }

    private static JSONObject error(int code, String message) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", code);
            answer.put("message", message);
        } catch (JSONException ignored) {
        }
        return answer;
    }
}
