/*
 * Requests one runtime permission, named by a decoded string, through blankj PermissionUtils for a
 * stored Activity. When it is granted, a debug panel with an InformationEdit item for that
 * activity is shown. When it is denied, a toast appears, and a finishing dialog is also shown if
 * any denial is permanent. getNetworkName separately maps a channel identity tag to a decoded
 * display string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionHelper {
    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns whatever Activity was passed to the constructor, which may be null.
     */
    public static Activity getActivity(PermissionHelper helper) {
        return helper.activity;
    }

    public void requestPermissions() {
        PermissionUtils.permission(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> {
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Builds a DebugModel from the app context and a decoded string, adds an
                        // InformationEdit item for the stored activity, sets it on the RvLocator
                        // instance and shows it.
                        RvLocator.getRvInstance(AppHelper.getAppContext())
                                .setModel(DebugModel.newDebugModel(AppHelper.getAppContext(),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.create(activity)))
                                .show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial shows the finish dialog, and the toast below then
                        // runs as well, so that case gets both.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showFinishDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}) , false);
                        }

                        ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * The channel is compared, in order, with a decoded constant, AppConstants.CHANNEL_CODE and
     * two more decoded constants; the first match returns its decoded name. Because each constant
     * is the receiver of equals, a null channel matches nothing and returns "".
     */
    public static String getNetworkName() {
        String channel = DeviceInfo4.getIdentityTag(true);

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants.CHANNEL_CODE.equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }
}
