package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asks the MSA SDK ({@link MdidSdkHelper}) for the device's OAID and answers once through its
 * {@link Callback}: the OAID, or the SDK's error code when the device has none or the SDK fails.
 */
public class MiitHelper {

    /** The code handed on when the SDK itself throws. */
    public static final int ERROR_SDK = -1;

    private final Callback callback;
    private final AtomicBoolean answered = new AtomicBoolean(false);

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void getOaid(Context context) {
        try {
            MdidSdkHelper.InitSdk(context, false, (isSupport, supplier) -> {
                String oaid = supplier == null ? null : supplier.getOAID();
                if (isSupport && !TextUtils.isEmpty(oaid)) {
                    answer(oaid, 0);
                } else {
                    answer(null, MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT);
                }
            });
        } catch (Throwable e) {
            answer(null, ERROR_SDK);
        }
    }

    private void answer(String oaid, int errorCode) {
        if (callback == null || !answered.compareAndSet(false, true)) {
            return;
        }
        if (oaid != null) {
            callback.onSuccess(oaid);
        } else {
            callback.onError(errorCode);
        }
    }

    public interface Callback {

        void onSuccess(@NonNull String oaid);

        void onError(int errorCode);
    }
}
