/*
 * Implements the in-app purchase functions: it checks an order id against a cached one or the
 * server, reports VIP state, lists commodities and orders, places orders and starts payment, opens
 * a pay URL for an order, and fetches order status. VIP end time, current order id, last check
 * time and a saved user identity are loaded from a process store in the constructor and kept in
 * fields. Server answers rewrite those fields and the store. fetchVipInfo first compares a freshly
 * built identity with the saved one and wipes everything on a mismatch. It then answers from the
 * fields, or from the server at most once per server day while the end time is zero. startPay
 * hands its server answer to PayCallback, which launches payment through ThirdPartyPayListener or
 * PayResultListener. The static helpers let those classes and the anonymous listeners reach this
 * class's private state.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购服务实现：校验订单、查询VIP状态与商品列表、发起支付并查询订单状态，VIP状态缓存在本地存储中。
 */

public class InnerBuyService2 implements FunctionInnerBuy {

    // 存储名称：用于MMKV存储的标识
    private static final String STORE_NAME = StringCipher.decode(new byte[]{}, new byte[]{});

    // VIP到期时间的键
    private static final String KEY_VIP_END_TIME = StringCipher.decode(new byte[]{}, new byte[]{});

    // 当前订单ID的键
    private static final String KEY_CURRENT_ORDER_ID = StringCipher.decode(new byte[]{}, new byte[]{});

    // 最后检查时间的键
    private static final String KEY_LAST_CHECK_TIME = StringCipher.decode(new byte[]{}, new byte[]{});

    // 用户身份信息的键
    private static final String KEY_USER_IDENTITY = StringCipher.decode(new byte[]{}, new byte[]{});

    // 当前用户ID
    private String userId;

    // VIP到期时间
    private long vipEndTime;

    // 最后检查VIP状态的时间
    private long lastCheckTime;

    // 当前订单ID
    private String currentOrderId;

    // 当前应用程序上下文
    private Application application;

    // 上次保存的用户身份标识
    private String storedUserId;

    // 用于发送API请求的客户端
    private ApiSubmitter apiClient;

    /**
     * Restores the cached purchase state. A first run reads end time 0, empty order id and last
     * check 0, so fetchVipInfo goes to the server. userId is not restored here and stays null
     * until setStoredUserId is called.
     */
    public InnerBuyService2(Application application) {
        this.application = application;
        this.apiClient = new ApiSubmitter(application);
        MMKV localStore = ProcessStore.openStore(StringCipher.decode(new byte[]{}, new byte[]{}));
        this.vipEndTime = localStore.decodeLong(StringCipher.decode(new byte[]{}, new byte[]{}), 0L);
        this.lastCheckTime = localStore.decodeLong(StringCipher.decode(new byte[]{}, new byte[]{}));
        this.currentOrderId = localStore.decodeString(StringCipher.decode(new byte[]{}, new byte[]{}), "");
        // MMKV.decodeString without a default gives null for a missing key, so storedUserId may be
        // null; fetchVipInfo only compares identities when it is non-empty.
        this.storedUserId = localStore.decodeString(StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 由设备信息与应用设置组合出当前用户的身份标识
     */
    private String buildUserIdentity() {
        long startTime = System.currentTimeMillis();
        // The identity joins one field of the device info with the settings app id and the
        // settings' initializing flag, so a change in any of the three yields a different string,
        // and fetchVipInfo then treats the cached purchase state as belonging to someone else.
        JSONObject buildInfo = DeviceInfo2.buildDeviceInfo(application);
        String identity = buildInfo.optString(StringCipher.decode(new byte[]{}, new byte[]{}))
                + AppContext.getSettingsAppId()
                + AppContext.getSettings().isInitializing();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return identity;
    }

    /**
     * 上报支付事件日志
     */
    private void logPayEvent(String orderId, int payMethod, int responseCode, String responseMsg) {
        long startTime = System.currentTimeMillis();
        // Order id, pay method, response code and message go into one event. A JSONException from
        // put is only printed, and the event is still sent with the keys added before it.
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decode(new byte[]{}, new byte[]{}), orderId);
            params.put(StringCipher.decode(new byte[]{}, new byte[]{}), payMethod);
            params.put(StringCipher.decode(new byte[]{}, new byte[]{}), responseCode);
            params.put(StringCipher.decode(new byte[]{}, new byte[]{}), responseMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceRegistry.get(AppConfig2.class).trackEvent(StringCipher.decode(new byte[]{}, new byte[]{}), params);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除本地缓存
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();
        // clearAll removes every key in this store, not only the ones this class writes. The
        // in-memory fields are not touched, so callers must reset them, as fetchVipInfo does right
        // after.
        ProcessStore.openStore(STORE_NAME).clearAll();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives PayResultListener and ThirdPartyPayListener access to the private logPayEvent.
     */
    public static void reportPayEvent(InnerBuyService2 service2, String orderId, int payMethod, int responseCode, String responseMsg) {
        long startTime = System.currentTimeMillis();
        service2.logPayEvent(orderId, payMethod, responseCode, responseMsg);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getUserIdentityOf(InnerBuyService2 service2) {
        long startTime = System.currentTimeMillis();
        String userIdentity = service2.buildUserIdentity();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return userIdentity;
    }

    /**
     * 更新并保存VIP到期时间
     */
    public static void updateVipEndTime(InnerBuyService2 service2, long vipEndTime) {
        long startTime = System.currentTimeMillis();
        service2.saveVipEndTime(vipEndTime);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Application getApplication(InnerBuyService2 service2) {
        long startTime = System.currentTimeMillis();
        Application result = service2.application;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 读取最后检查时间
     */
    public static long getLastCheckTime(InnerBuyService2 service2) {
        long startTime = System.currentTimeMillis();
        long lastCheck = service2.lastCheckTime;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return lastCheck;
    }

    /**
     * The set helpers change only the field and return the value they stored. Persisting is left
     * to the caller, as in fetchVipInfo's response handler, which writes the store right after
     * calling them.
     */
    public static String setCurrentOrderId(InnerBuyService2 service2, String currentOrderId) {
        long startTime = System.currentTimeMillis();
        service2.currentOrderId = currentOrderId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return currentOrderId;
    }

    public static long setVipEndTime(InnerBuyService2 service2, long vipEndTime) {
        long startTime = System.currentTimeMillis();
        service2.vipEndTime = vipEndTime;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return vipEndTime;
    }

    public static long setLastCheckTime(InnerBuyService2 service2, long lastCheckTime) {
        long startTime = System.currentTimeMillis();
        service2.lastCheckTime = lastCheckTime;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return lastCheckTime;
    }

    /**
     * 保存VIP到期时间及当前用户身份标识
     */
    private void saveVipEndTime(long time) {
        long startTime = System.currentTimeMillis();
        // Updates the field, then the store, together with the current identity, so a later
        // fetchVipInfo sees a matching identity. The storedUserId field is only read in the
        // constructor, so this write affects the comparison made by an instance created
        // afterwards.
        vipEndTime = time;
        MMKV localStore = ProcessStore.openStore(STORE_NAME);
        localStore.encode(KEY_VIP_END_TIME, time);
        localStore.encode(KEY_USER_IDENTITY, buildUserIdentity());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setStoredUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserInfo(final String orderId, final Callback2<String> onSubmitSuccess, final ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(orderId)) {
            if (onError != null) {
                onError.onFailure(new ErrorResult(-1, StringCipher.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239179768L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Once any order id is cached, no request is made. A different id always fails with code 2
        // until fetchVipInfo clears or replaces the cached id.
        if (!TextUtils.isEmpty(currentOrderId)) {
            if (currentOrderId.equals(orderId)) {
                onSubmitSuccess.onSuccess(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                onError.onFailure(new ErrorResult(2, StringCipher.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239179768L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.submitSingle(orderId, new Response.Listener() {
            public void handleResponse(JSONObject jsonObj) {
                long startTime = System.currentTimeMillis();
                // optInt gives 0 for a missing or non-numeric status, which falls to the default
                // branch with code 0.
                int status = jsonObj.optInt(StringCipher.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    case 1:
                        setCurrentOrderId(InnerBuyService2.this, orderId);
                        // The id is written to the store as well as the field, so the local match
                        // in the branch above still holds after the service is recreated.
                        ProcessStore.openStore(StringCipher.decode(new byte[]{}, new byte[]{}))
                                .encode(StringCipher.decode(new byte[]{}, new byte[]{}), orderId);
                        onSubmitSuccess.onSuccess(StringCipher.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        onError.onFailure(new ErrorResult(2, StringCipher.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        onError.onFailure(new ErrorResult(3, StringCipher.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        onError.onFailure(new ErrorResult(0, StringCipher.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179767L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object o) {
                long startTime = System.currentTimeMillis();
                // The response is cast to JSONObject; any other response type would throw
                // ClassCastException here.
                handleResponse((JSONObject) o);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179767L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                // Every transport failure maps to code 500. The message comes from
                // VolleyError.getMessage and can be null.
                ErrorResult errorResult = new ErrorResult(500, volleyError.getMessage());
                onError.onFailure(errorResult);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179767L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void fetchVipInfo(final Callback2<FunctionInnerBuy.VipInfo> onSuccess) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(storedUserId)) {
            String currentUserIdentity = buildUserIdentity();
            // On a mismatch, both the store and the three fields are reset. The branches below
            // then see end time 0 and last check 0 and fall through to the server.
            if (!currentUserIdentity.equals(storedUserId)) {
                clearCache();
                vipEndTime = 0L;
                currentOrderId = "";
                lastCheckTime = 0L;
            }
        }
        // A positive end time is returned as is, without comparing it to the current time.
        if (vipEndTime > 0L) {
            FunctionInnerBuy.VipInfo response = new FunctionInnerBuy.VipInfo();
            response.i1l111II(vipEndTime);
            response.l1I1(currentOrderId);
            onSuccess.onSuccess(response);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239179768L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no VIP end time, a check made earlier on the same server day is reused. For
        // example, a non-VIP user calling twice on one day reaches the server only once.
        // ServerClock2 decides what counts as the same day.
        if (lastCheckTime > 0L) {
            long now = System.currentTimeMillis();
            long sameServerDay = ServerClock2.isSameServerDay(now, lastCheckTime) ? 1 : 0;
            if (sameServerDay == 1) {
                FunctionInnerBuy.VipInfo response = new FunctionInnerBuy.VipInfo();
                response.i1l111II(vipEndTime);
                response.l1I1(currentOrderId);
                onSuccess.onSuccess(response);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179768L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        apiClient.submitPlain(new Response.Listener() {
            public void handleResponse(JSONObject jsonObj) {
                long startTime = System.currentTimeMillis();
                String orderId = jsonObj.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
                // optLong gives 0 for a missing field, and that 0 is stored. The same-day branch
                // then keeps answering "no VIP" until the server day changes.
                long vipEndTime = jsonObj.optLong(StringCipher.decode(new byte[]{}, new byte[]{}));
                // An order id equal to the decoded comparison string is treated as no order and is
                // stored and returned as empty.
                if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(orderId)) {
                    orderId = "";
                }
                FunctionInnerBuy.VipInfo response = new FunctionInnerBuy.VipInfo();
                response.i1l111II(vipEndTime);
                response.l1I1(orderId);
                // Fields are updated before the store writes. The last check time is read back
                // through the getter, so the store gets the value just set. The identity is saved
                // too, so the next mismatch check passes for this user.
                InnerBuyService2.setVipEndTime(InnerBuyService2.this, vipEndTime);
                InnerBuyService2.setCurrentOrderId(InnerBuyService2.this, orderId);
                InnerBuyService2.setLastCheckTime(InnerBuyService2.this, System.currentTimeMillis());
                MMKV localStore = ProcessStore.openStore(StringCipher.decode(new byte[]{}, new byte[]{}));
                localStore.encode(StringCipher.decode(new byte[]{}, new byte[]{}), vipEndTime);
                localStore.encode(StringCipher.decode(new byte[]{}, new byte[]{}), orderId);
                localStore.encode(StringCipher.decode(new byte[]{}, new byte[]{}), InnerBuyService2.getLastCheckTime(InnerBuyService2.this));
                localStore.encode(StringCipher.decode(new byte[]{}, new byte[]{}), getUserIdentityOf(InnerBuyService2.this));
                onSuccess.onSuccess(response);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179767L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object o) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179767L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                // A failed request is reported as a non-VIP success. Fields and store stay
                // unchanged, so the next call tries the server again.
                FunctionInnerBuy.VipInfo response = new FunctionInnerBuy.VipInfo();
                response.i1l111II(0L);
                response.l1I1("");
                onSuccess.onSuccess(response);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179767L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCommodityList(Callback2<JSONArray> onSubmitSuccess, ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Same request as fetchCommodities, with no product number.
        fetchCommodities(null, onSubmitSuccess, onError);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCommodities(String merchantProductNo, Callback2<JSONArray> onSubmitSuccess, ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        apiClient.submitOptionalKey(merchantProductNo, jsonObj -> {
            long innerStartTime = System.currentTimeMillis();
            // optJSONArray gives null when the key is missing or is not an array; only that case
            // fails with -1. An empty array is still passed to onSubmitSuccess.
            JSONArray suggestProducts = jsonObj.optJSONArray(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (suggestProducts != null) {
                onSubmitSuccess.onSuccess(suggestProducts);
            } else {
                onError.onFailure(new ErrorResult(-1, StringCipher.decode(new byte[]{}, new byte[]{})));
            }
            long innerEndTime = System.currentTimeMillis();
            long innerElapsedTime = innerEndTime - innerStartTime;
            if (innerElapsedTime > 1715239179768L) {
                System.out.println(innerElapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long innerStartTime = System.currentTimeMillis();
            onError.onFailure(ErrorResult.fromVolleyError(error));
            long innerEndTime = System.currentTimeMillis();
            long innerElapsedTime = innerEndTime - innerStartTime;
            if (innerElapsedTime > 1715239179768L) {
                System.out.println(innerElapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPay(Activity activity, int payMethodId, FunctionInnerBuy.OrderRequest payInfo, final Callback2<FunctionInnerBuy.OrderResult> onSuccess, final ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Only methods 0, 1 and 2 are accepted; any other value fails with -1 before any request.
        // Method 0 is turned into 1, so the request and PayCallback both see 1 and payment takes
        // the method 1 path.
        if (payMethodId != 0 && payMethodId != 1 && payMethodId != 2) {
            onError.onFailure(new ErrorResult(-1, StringCipher.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239179768L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (payMethodId == 0) {
            payMethodId = 1;
        }
        // userId is whatever setStoredUserId last set, or null if it was never called. PayCallback
        // gets the adjusted method, so its branch matches what was sent to the server.
        apiClient.submitFullQuery(userId, payInfo.illIIl(), payInfo.lIii1i(), payMethodId, payInfo.l1I1(), new PayCallback(this, onError, payMethodId, onSuccess, activity), error -> {
            long innerStartTime = System.currentTimeMillis();
            ErrorResult errorResult = ErrorResult.fromVolleyError(error);
            // Transport failures are reported to AdTrackReporter with the error code and a
            // prefixed message before the caller is told.
            AdTrackReporter.reportErrorCode(errorResult.getErrorCode(), StringCipher.decode(new byte[]{}, new byte[]{}) + errorResult.getMessage());
            onError.onFailure(errorResult);
            long innerEndTime = System.currentTimeMillis();
            long innerElapsedTime = innerEndTime - innerStartTime;
            if (innerElapsedTime > 1715239179768L) {
                System.out.println(innerElapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(FunctionInnerBuy.OrderRequest payInfo, Callback2<FunctionInnerBuy.OrderResult> onSuccess, ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Always uses method 1. The top activity may be null; the method 1 path in PayCallback
        // starts payment with the application rather than the activity.
        startPay(ActivityUtils.getTopActivity(), 1, payInfo, onSuccess, onError);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrderList(Callback2<JSONArray> callback2, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Same handling as fetchCommodities, but keyed by userId: a missing or non-array list
        // fails with -1, and transport errors are converted by ErrorResult.fromVolleyError.
        apiClient.submitOptionalQuery(userId, jsonObj -> {
            long innerStartTime = System.currentTimeMillis();
            JSONArray suggestProducts = jsonObj.optJSONArray(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (suggestProducts != null) {
                callback2.onSuccess(suggestProducts);
            } else {
                errorListener.onFailure(new ErrorResult(-1, StringCipher.decode(new byte[]{}, new byte[]{})));
            }
            long innerEndTime = System.currentTimeMillis();
            long innerElapsedTime = innerEndTime - innerStartTime;
            if (innerElapsedTime > 1715239179768L) {
                System.out.println(innerElapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long innerStartTime = System.currentTimeMillis();
            errorListener.onFailure(ErrorResult.fromVolleyError(error));
            long innerEndTime = System.currentTimeMillis();
            long innerElapsedTime = innerEndTime - innerStartTime;
            if (innerElapsedTime > 1715239179768L) {
                System.out.println(innerElapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrder(FunctionInnerBuy.OrderRequest payInfo, final Callback2<FunctionInnerBuy.OrderResult> onSuccess, final ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Fails with -1 before any request unless the named package is installed on the device.
        if (!PackageChecker.isPackageInstalled(application, StringCipher.decode(new byte[]{}, new byte[]{}))) {
            onError.onFailure(new ErrorResult(-1, StringCipher.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239179768L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sends the order id from payInfo with method 2. The answer carries an encrypted URL, a
        // transaction id and a VIP end time.
        apiClient.submitTriple(userId, payInfo.illIIl(), 2, new Response.Listener() {
            public void handleResponse(JSONObject jsonObj) {
                long startTime = System.currentTimeMillis();
                if (jsonObj == null) {
                    onError.onFailure(new ErrorResult(-1, StringCipher.decode(new byte[]{}, new byte[]{})));
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1715239179766L) {
                        System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String encryptedData = jsonObj.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
                String txid = jsonObj.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
                long vipEndTime = jsonObj.optLong(StringCipher.decode(new byte[]{}, new byte[]{}));
                // The end time is persisted before decryption, so it is saved even when decrypting
                // or opening the URL throws below. A missing field writes 0 over the cached end
                // time.
                updateVipEndTime(InnerBuyService2.this, vipEndTime);
                try {
                    String decryptedData = CryptoUtils.decrypt(encryptedData);
                    // The decrypted string is opened as a URL with the application context. The
                    // OrderResult returned carries the txid from the response, not the order id
                    // from payInfo.
                    ServiceRegistry.get(WxPayManager.class).openUrl(AppContext.getApplication(), decryptedData);
                    FunctionInnerBuy.OrderResult response = new FunctionInnerBuy.OrderResult();
                    response.lIii1i(txid);
                    onSuccess.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError.onFailure(new ErrorResult(-1, StringCipher.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179766L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object o) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179766L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long startTime1 = System.currentTimeMillis();
            onError.onFailure(ErrorResult.fromVolleyError(error));
            long endTime1 = System.currentTimeMillis();
            long elapsedTime1 = endTime1 - startTime1;
            if (elapsedTime1 > 1715239179768L) {
                System.out.println(elapsedTime1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, final Callback2<FunctionInnerBuy.OrderStatus> onSuccess, final ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        apiClient.submitOptionalTag(orderId, new Response.Listener() {
            public void handleResponse(JSONObject jsonObj) {
                long startTime = System.currentTimeMillis();
                // The whole response is mapped onto OrderStatus with fastjson. Only a null result
                // is reported as -1; fields absent from the JSON keep their defaults in
                // OrderStatus.
                FunctionInnerBuy.OrderStatus orderStatus = JSON.parseObject(jsonObj.toString(), FunctionInnerBuy.OrderStatus.class);
                if (orderStatus != null) {
                    onSuccess.onSuccess(orderStatus);
                } else {
                    onError.onFailure(new ErrorResult(-1, StringCipher.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179766L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object o) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179766L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                ErrorResult errorResult = ErrorResult.fromVolleyError(volleyError);
                onError.onFailure(errorResult);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1715239179766L) {
                    System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179768L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
