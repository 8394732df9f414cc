/*
 * Shows a permission statement screen, runs a runtime request for storage permissions and,
 * depending on API level and a stored setting, phone-state permission, then reports the outcome
 * through a static callback. Callers check needRequestPermission, then call requestPermission,
 * which stores the callback and starts the activity. onCreate either rejects at once, if a denial
 * was saved in the last 24 hours, or lays out the screen and asks the helper to request. Results
 * come back through onRequestPermissionsResult to the annotated handlers, which send analytics,
 * may save the denial time, and end in allowAndFinish or rejectAndFinish.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.OrientationFixer;
import unnamed.SharedPrefs;
import unnamed.StoragePermissionHelper;
import unnamed.AppHelper;
import unnamed.AnalyticsTracker2;
import unnamed.AppSettings;
import unnamed.StringDecoder;
import unnamed.PermissionRequest;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Set by requestPermission and read only in the finish paths; being static it outlives the
     * activity, stays set until the next requestPermission replaces it, and may be null, which
     * both finish paths check.
     */
    public static DramaPermissionCallback mDramaPermissionCallback;

    /**
     * Receives the outcome of one run; each method is invoked after finish() has already been
     * called on the activity.
     */
    public interface DramaPermissionCallback {
        /**
         * 成功了
         */
        void onPermissionAllowed();
        /**
         * 拒绝了
         */
        void onPermissionRejected();
    }

    /**
     * A missing entry reads as 0, so the difference is huge and the result false. With 86,400,000
     * ms in the window, a denial saved two hours ago gives 7,200,000 < 86,400,000 and returns
     * true.
     */
    private static boolean hasDenied() {
        SharedPrefs cfg = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        long lastDeniedTime = cfg.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return System.currentTimeMillis() - lastDeniedTime < 24 * 60 * 60 * 1000;
    }

    /**
     * With isNotNeedImeiPermission true two permissions are checked, otherwise three;
     * PermissionUtils.isGranted returns true only when every one given is granted.
     */
    public static boolean hasPermission(Context context) {
        boolean hasPermission;
        if (isNotNeedImeiPermission()) {
            hasPermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            hasPermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasPermission;
    }

    /**
     * Grant state of a single permission, used by the three-permission denial handlers to report
     * the phone-state stage.
     */
    public static boolean hasPhoneStatePermission() {
        boolean hasPermission  = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String state = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPermission;
        return hasPermission;
    }

    /**
     * Both permissions must be granted; the result feeds the storage-stage analytics after a
     * denial.
     */
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private static boolean isNotNeedImeiPermission() {
        // True unless the API level is below 29 and the setting reports a change; e.g. API 28 with
        // a change gives false, while API 29 gives true whatever the setting.
        boolean muid = !(Build.VERSION.SDK_INT < 29 && AppSettings.getInstance().isValueChanged());
        if(muid){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return muid;
    }

    /**
     * A denial saved one hour ago makes this false even when permissions are missing, so the user
     * is not prompted again until the 24-hour window passes.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * The callback must be stored before the activity starts, since its handlers read the static
     * field when they finish.
     */
    public static void requestPermission(DramaPermissionCallback drama) {
        mDramaPermissionCallback = drama;
        Intent intent = new Intent(AppHelper.getAppContext(), DramaCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    private static void saveDenied() {
        SharedPrefs cfg = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        cfg.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        cfg.commit2();
    }

    /**
     * Finishes first and notifies second, so the callback runs while this screen is already
     * closing.
     */
    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onPermissionAllowed();
        }
    }

    /**
     * Reached when all three permissions are granted; reports both stages as granted before
     * finishing.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        AnalyticsTracker2.sendChoiceStage2_11(true);
        AnalyticsTracker2.sendChoiceStage2_21(true);
        allowAndFinish();
    }

    /**
     * Two-permission variant; only the storage stage is reported.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsTracker2.sendChoiceStage2_11(true);
        allowAndFinish();
    }

    @Override
    public void finish() {
        // Sent on every finish, whether the run was allowed or rejected.
        AnalyticsTracker2.sendBoolEvent(true);
        super.finish();
        // Passing 0, 0 after super.finish removes the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.applyOrientationFix(this);
        super.onCreate(savedInstanceState);
        // A recent saved denial ends the activity before any layout is set, so the user sees no
        // screen.
        if(hasDenied()){
            rejectAndFinish();
        }else{
            setContentView(R.layout.gz_drama_permission_statement);
            TextView tvTitle = findViewById(R.id.tv_title);
            String title = StringDecoder.decode(new byte[]{}, new byte[]{});
            tvTitle.setText(title);
            TextView tvPermissionStorage = findViewById(R.id.permission_storage);
            SpannableString spannableStringText3 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan boldSpan3 = new StyleSpan(Typeface.BOLD);
            // Bolds the first five characters; the decoded text must be at least five characters
            // long or setSpan throws IndexOutOfBoundsException.
            spannableStringText3.setSpan(boldSpan3, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPermissionStorage.setText(spannableStringText3);
            TextView tvPermissionPhoneState = findViewById(R.id.permission_phonestate);
            SpannableString spannableStringText2 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
            // Same rule with eight characters for the phone-state line.
            spannableStringText2.setSpan(boldSpan2, 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPermissionPhoneState.setText(spannableStringText2);
            // When this returns true the phone-state line is hidden and only one ping is sent; the
            // other branch sends two.
            if(isNotNeedImeiPermission()) {
                tvPermissionPhoneState.setVisibility(View.GONE);
                StoragePermissionHelper.requestPhoneStatePermissions(this);
                AnalyticsTracker2.sendPingA();
            } else {
                StoragePermissionHelper.requestStoragePermissions(this);
                AnalyticsTracker2.sendPingA();
                AnalyticsTracker2.sendPingD();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the helper, which routes them to the annotated handlers
        // below.
        StoragePermissionHelper.handleRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Unlike the never-ask-again handler this saves the denial time, which blocks new prompts for
     * 24 hours; the analytics read the real grant state because part of the request may have been
     * granted.
     */
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        saveDenied();
        AnalyticsTracker2.sendChoiceStage2_11(hasStoragePermission());
        AnalyticsTracker2.sendChoiceStage2_21(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * No denial time is saved, so hasDenied stays false and needRequestPermission can return true
     * again later.
     */
    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        AnalyticsTracker2.sendChoiceStage2_11(hasStoragePermission());
        AnalyticsTracker2.sendChoiceStage2_21(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Storage-only variant; it saves the denial time and reports the stage as not granted without
     * checking.
     */
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        AnalyticsTracker2.sendChoiceStage2_11(false);
        rejectAndFinish();
    }

    /**
     * Ends without saving a denial time, so a later needRequestPermission can still ask.
     */
    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsTracker2.sendChoiceStage2_11(false);
        rejectAndFinish();
    }


    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        // Proceeds with the request without showing a rationale
        request.proceed();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final PermissionRequest request) {
        // Proceeds with the request without showing a rationale
        request.proceed();
    }

    /**
     * Like allowAndFinish, finish runs before the callback; also reached straight from onCreate
     * when a denial is recent.
     */
    public void rejectAndFinish() {
        finish();
        if(mDramaPermissionCallback != null){
            mDramaPermissionCallback.onPermissionRejected();
        }
    }
}
