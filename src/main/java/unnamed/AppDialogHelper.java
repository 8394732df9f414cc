/*
 * Shows the ad SDK's open-or-install app dialog and turns its outcome into calls on an
 * AppActionHandler, reporting each step as a JSON event. showOpenOrInstallDialog stores the status
 * returned by GDTAdManger in the static dialogResult and reports it. Button clicks then go through
 * open or openOrInstall, which read that same field to choose INSTALL (status 1) or OPEN (anything
 * else). Because the field is static, every handler shares the most recent dialog's status.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDialogHelper {

    /**
     * Starts at -100, so open and openOrInstall take the OPEN path until a dialog call has
     * returned status 1.
     */
    private static int dialogResult = -100;

    public static void openOrInstall(AppActionHandler appActionHandler) {
        long start = System.currentTimeMillis();
        doOpenOrInstall(appActionHandler);
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239179654L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes INSTALL with apkStatus 1 when the stored status is 1, otherwise OPEN with apkStatus
     * 2; dialogStatus 1 marks this confirm path, where doOpen sends 0.
     */
    private static void doOpenOrInstall(AppActionHandler appActionHandler) {
        long start = System.currentTimeMillis();
        if (dialogResult == 1) {
            appActionHandler.handleInstallOrOpen(GdtApkType.Type.INSTALL);
            reportDialogEvent(1, 1);
        } else {
            appActionHandler.handleInstallOrOpen(GdtApkType.Type.OPEN);
            reportDialogEvent(2, 1);
        }
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239179654L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts both integers into a JSONObject and dispatches it through the application's
     * EventReporter5; if put throws, the trace is printed and no event is sent. For example, a
     * status-0 dialog yields (0, -100).
     */
    private static void reportDialogEvent(int apkStatus, int dialogStatus) {
        long start = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(CipherUitl.decode(new byte[]{}, new byte[]{}), apkStatus);
            data.put(CipherUitl.decode(new byte[]{}, new byte[]{}), dialogStatus);
            EventReporter5.getInstance(SdkEntry.getApplication()).dispatchEvent(CipherUitl.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239179654L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(AppActionHandler appActionHandler) {
        long start = System.currentTimeMillis();
        // The listener reads dialogResult when it runs; the field is assigned only after
        // showOpenOrInstallAppDialog returns, so a click handled before that sees the previous
        // status.
        int status = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long start2 = System.currentTimeMillis();
                // Only code 1 goes to open; -1 and every other code go to openOrInstall.
                switch (i) {
                    case -1: {
                        openOrInstall(appActionHandler);
                        break;
                    }
                    case 1: { // 打开
                        open(appActionHandler);
                        break;
                    }
                    default: {
                        openOrInstall(appActionHandler);
                        break;
                    }
                }
                long executeTime = System.currentTimeMillis() - start2;
                if (executeTime > 1715239179653L) {
                    System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        dialogResult = status;
        // Status 0 sends NO_APP to the handler immediately; 1 and 2 are only reported, with
        // dialogStatus -100 instead of the 1 or 0 a button press sends; any other status is stored
        // but neither handled nor reported.
        switch (dialogResult) {
            case 0: {
                appActionHandler.handleInstallOrOpen(GdtApkType.Type.NO_APP);
                reportDialogEvent(0, -100);
                break;
            }
            case 1: {
                reportDialogEvent(1, -100);
                break;
            }
            case 2: {
                reportDialogEvent(2, -100);
                break;
            }
        }
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239179654L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void open(AppActionHandler appActionHandler) {
        long start = System.currentTimeMillis();
        doOpen(appActionHandler);
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239179654L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the same INSTALL or OPEN choice as doOpenOrInstall, but calls handleOpen and reports
     * dialogStatus 0.
     */
    private static void doOpen(AppActionHandler appActionHandler) {
        long start = System.currentTimeMillis();
        if (dialogResult == 1) {
            appActionHandler.handleOpen(GdtApkType.Type.INSTALL);
            reportDialogEvent(1, 0);
        } else {
            appActionHandler.handleOpen(GdtApkType.Type.OPEN);
            reportDialogEvent(2, 0);
        }
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239179654L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
    }
}
