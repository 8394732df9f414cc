/*
 * Asks for one runtime permission and, once it is granted, builds a set of debug models from the
 * current activity and registers them, in a fixed chain order, with a shared manager. A model from
 * the component manager is added last, and only when one is supplied; release() is called after
 * all additions. If the permission is refused, the user gets a toast, preceded by a finish dialog
 * when any permission is denied permanently.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void requestDebugPanel(final Activity activity) {
        // The rationale handler always asks again, so a user who declined once is prompted again
        // instead of the flow stopping.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                DebugModel displayModel = InformationDisplay.getDebugModel(activity);
                DebugModel debugModel = new DebugCreateRoute().getDebugModel(activity);
                DebugModel jumpModel = new DebugCreateJump().getDebugModel(activity);
                DebugModel jumpAdModel = new DebugCreateJumpAd().getDebugModel(activity);
                DebugModel editModel = InformationEdit.getDebugModel(activity);
                // The manager is looked up with the application context, not the activity. Each
                // addModel returns the manager so the calls chain, and the first model added is a
                // fresh one holding only the edit item.
                DebugModelManager debugModelManager = DebugModelLocator.getManager(AppHelper.getAppContext())
                        .addModel(DebugModel.newDebugModel(AppHelper.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.getEditItem(activity))).addModel(jumpAdModel)
                        .addModel(displayModel)
                        .addModel(debugModel).addModel(jumpModel).addModel(editModel)
                        .addModel(FunctionSwitch.getDebugModel());

                //添加组件调试模块
                DebugModel iCompDebugList = ComponentManager.Companion.getInstance().getDebugProvider().getDebugModel();
                if (iCompDebugList != null) {
                    debugModelManager.addModel(iCompDebugList);
                }
                // Called only after every model, including the optional component model, has been
                // added.
                debugModelManager.release();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The dialog appears only for permanent denials; the toast below shows for every
                // denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppHelper.showFinishDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
