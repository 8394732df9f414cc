/*
 * Builds the developer debug menu for the drama module and persists the values it edits. Each
 * setting is stored as a plain string in the MediaStoreStringCache singleton under a decoded key,
 * and the getters read it back with a fallback. createDebugModel wires five items to these
 * accessors through anonymous callbacks: a switch, a float-window URL editor, an upload button, an
 * ecpm editor and a device-number item. The upload button shares one static loading dialog with
 * its network callbacks. A changed device number is first confirmed by a server request, then
 * stored, pushed to the device and config components, and followed by a delayed restart.
 */
package com.syvetor.drama.debug;

import com.android.volley.Response;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundExecutor;
import unnamed.ToastUtils2;
import unnamed.SharedPrefs;
import unnamed.JsonHttpClient;
import unnamed.MediaStoreStringCache;
import kotlin.jvm.functions.Function1;
import unnamed.CodeUtils;
import unnamed.DramaInfo;
import unnamed.DeviceInfo4;
import unnamed.AppHelper;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaDebug {
    private static final String ecpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String floatWindowKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String deviceNumberKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String switchStateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Kept static so a later click can reuse a dialog that is still on screen. Both upload
     * callbacks read it at response time to dismiss it.
     */
    private static LoadingV2Dialog loadingDialog;

    /**
     * Writes the given string unchanged; no validation or trimming is done here.
     */
    private static void saveValue(String str) {
        MediaStoreStringCache cache = MediaStoreStringCache.getInstance();
        cache.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    /**
     * Returns "" when nothing has been stored yet.
     */
    public static String getEcpm() {
        return MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case. For example "TRUE" gives
     * true, while "1", "yes" or null give false.
     */
    public static boolean isSwitchOn() {
        return Boolean.parseBoolean(MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void setEcpm(String str) {
        saveValue(str);
    }

    public static void setFloatWindowUrl(String str) {
        saveFloatWindowUrl(str);
    }

    public static void setDeviceNumber(String str) {
        applyDeviceNumber(str);
    }

    private static void saveFloatWindowUrl(String str) {
        MediaStoreStringCache cache = MediaStoreStringCache.getInstance();
        cache.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    /**
     * Returns its argument so a caller can store and use the dialog in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingV2Dialog) {
        loadingDialog = loadingV2Dialog;
        return loadingV2Dialog;
    }

    private static void saveSwitchState(String str) {
        MediaStoreStringCache cache = MediaStoreStringCache.getInstance();
        cache.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public static String getFloatWindowUrl() {
        return MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Order matters. The raw value is cached first, then the device component gets the normalized
     * number. Next the cached id is reset, so later lookups recompute from the new number. Finally
     * the stored config is re-applied.
     */
    private static void applyDeviceNumber(String str) {
        MediaStoreStringCache cache = MediaStoreStringCache.getInstance();
        cache.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        // An empty input, or one equal to the decoded sentinel, is passed on as "", although the
        // raw value was already cached above.
        if (TextUtils.isEmpty(str) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            str = "";
        }
        ComponentManager.Companion companion = ComponentManager.Companion;
        companion.getInstance().getDeviceComponent().setDeviceNumber(str);
        DeviceInfo4.resetCachedId();
        // A null default means "nothing stored", which the isEmpty check below skips. A
        // non-numeric stored value makes Integer.parseInt throw NumberFormatException.
        String string = MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(string)) {
            companion.getInstance().getConfigComponent().applyConfig(Integer.parseInt(string), null, null);
        }
    }

    public static void setSwitchState(String str) {
        saveSwitchState(str);
    }

    /**
     * The item order in the appendItem chain at the end fixes the order the menu shows them in.
     */
    public static DebugModel createDebugModel() {
        DebugModelItem switchItem = new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean defaultValue() {
                // Re-reads the cache each time, so the switch reflects the last value that was
                // persisted.
                return DramaDebug.isSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                // Stores "true" or "false", which isSwitchOn parses back to the same boolean.
                DramaDebug.setSwitchState(Boolean.toString(value));
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
        DebugModelItem floatWindowItem = new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                String floatWindowUrl = DramaDebug.getFloatWindowUrl();
                // An unset or empty value shows the wallet route, so the editor is never blank.
                return TextUtils.isEmpty(floatWindowUrl) ? DramaRouterPath.instance.getWalletPath() : floatWindowUrl;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String str) {
                DramaDebug.setFloatWindowUrl(str);
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        });
        DebugModelItem uploadItem = new DebugModelItemButtonFac().createButtonItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public void onClick(final Context context) {
                try {
                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A new cancelable dialog is made only when none exists or the old one is
                    // hidden. One still showing is reused, so the callbacks dismiss the dialog
                    // that is on screen.
                    if (DramaDebug.getLoadingDialog() == null || !DramaDebug.getLoadingDialog().isShowing()) {
                        DramaDebug.setLoadingDialog(new LoadingV2Dialog(context));
                        DramaDebug.getLoadingDialog().setCancelable(true);
                    }
                    DramaDebug.getLoadingDialog().show();
                    ComponentManager.Companion companion = ComponentManager.Companion;
                    // The callback gets the complete list and turns each drama into a JSON object
                    // with id, title, a fixed value and type, all sent in one request.
                    companion.getInstance().getDramaComponent().requestAllDramas(context, new Function1<List<? extends DramaInfo>, Unit>() {

                        @Override
                        public Unit invoke(List<? extends DramaInfo> list) {
                            JSONArray jSONArray = new JSONArray();
                            HashMap hashMap = new HashMap();
                            for (DramaInfo dramaInfo : list) {
                                JSONObject jSONObject = new JSONObject();
                                int i = 0;
                                // A JSONException is swallowed. The object is still appended with
                                // whatever fields were put before the failure.
                                try {
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.id);
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.title);
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.type);
                                } catch (JSONException unused) {
                                }
                                // Counts dramas per type. For example types [1, 1, 2] leave the
                                // map as {1=2, 2=1}.
                                if (hashMap.containsKey(dramaInfo.type)) {
                                    i = ((Integer) hashMap.get(dramaInfo.type)).intValue();
                                }
                                hashMap.put(dramaInfo.type, Integer.valueOf(i + 1));
                                jSONArray.put(jSONObject);
                            }
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            hashMap.toString();
                            DramaNetModel instance = DramaNetModel.Companion.getInstance();
                            // Success and failure both dismiss the stored dialog and show a toast,
                            // so the dialog never stays up after a response.
                            instance.postJsonArray(jSONArray, new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject jSONObject) {
                                    DramaDebug.getLoadingDialog().dismiss();
                                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError volleyError) {
                                    DramaDebug.getLoadingDialog().dismiss();
                                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                            return null;
                        }
                    });
                } catch (Exception unused) {
                }
            }
        });
        DebugModelItem ecpmItem = new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return DramaDebug.getEcpm();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String str) {
                DramaDebug.setEcpm(str);
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        });
        // The initial value is the device identifier encoded by CodeUtils.buildCode, followed by
        // three decoded strings for the constructor.
        DebugModelItem deviceNumberItem = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(CodeUtils.buildCode(DeviceInfo4.getDeviceIdentifier(AppHelper.getAppContext())), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public boolean onChangeValue(Context context, String value) {
                // parseCode turns the entered text back into a code. An empty result is rejected
                // with a toast and false before any request is made.
                String code = CodeUtils.parseCode(value);
                String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                try {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    // The code is appended to a decoded base URL and posted with an empty JSON
                    // body. The error listener does nothing, so a failed request leaves settings
                    // untouched.
                    JsonHttpClient.postJson(false, url, new JSONObject(), new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Runs only after the server accepts the code. It goes through
                            // applyDeviceNumber, which also resets the cached id and re-applies
                            // config.
                            DramaDebug.setDeviceNumber(code);
                            Activity topActivity = ActivityUtils.getTopActivity();
                            // SharedPrefs is flushed for the top activity before the delayed
                            // restart below.
                            SharedPrefs.flush(topActivity);
                            ToastUtils2.makeText(topActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                            // restart the app after a short delay so the new device number takes effect
                            BackgroundExecutor.runDelayed(() -> {
                                // Lets the analytics SDK save its session data before
                                // ProcessPhoenix.illIIl is called with the top activity.
                                MobclickAgent.onKillProcess(topActivity.getApplicationContext());
                                ProcessPhoenix.illIIl(topActivity);
                            }, 2000L);
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                        }
                    });
                } catch (Exception unused) {
                }
                // Always false here. A success is only acted on asynchronously in the response
                // listener above.
                return false;
            }
        });
        // The model is built on the application context with a decoded title. The five items are
        // appended in declaration order.
        return DebugModel.newDebugModel(AppHelper.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(switchItem).appendItem(floatWindowItem).appendItem(uploadItem).appendItem(ecpmItem).appendItem(deviceNumberItem);
    }
}
