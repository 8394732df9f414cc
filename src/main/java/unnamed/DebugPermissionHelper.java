/*
 * Requests one permission through PermissionUtils, with the request screen themed full screen.
 * When the rationale is shown, the request is always made again. If the permission is granted, two
 * debug models are built: general information from InformationDisplay, and an SDK entry whose
 * callback opens SdkInformationDisplay. Both are added to the RvLocator instance, which is then
 * shown. If the permission is denied, a toast always appears, and a finish dialog comes first when
 * any denial is permanent.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {
    public static void requestDebugPermission(final Activity activity) {
        PermissionUtils.permission( StringDecoder.decode(new byte[]{},
                        new byte[]{})).rationale(
                        (shouldRequest, request) -> {
                            // Passing true re-requests the permission right away instead of
                            // stopping at the rationale.
                            request.again(true);
                        })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel informationModel = InformationDisplay.createDebugModel(activity);
                        // The lambda calls SdkInformationDisplay.show with the same activity when
                        // this model's action runs.
                        DebugModel SdkInfo = DebugModel.newDebugModel(activity,  StringDecoder.decode(new byte[]{},
                                        new byte[]{}), () -> SdkInformationDisplay.show(activity));

                        // The RvLocator instance is looked up with the application context, not
                        // the activity.
                        RvLocator
                                .getRvInstance(AppHelper.getAppContext())
                                .addModel(informationModel)
                                .addModel(SdkInfo)
                                .show();

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial cannot be asked again, so the dialog is shown before
                        // the toast.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showFinishDialog(activity,  StringDecoder.decode(new byte[]{},
                                    new byte[]{}), false);
                        }
                        ToastUtils2.showToast(activity,  StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }

}
