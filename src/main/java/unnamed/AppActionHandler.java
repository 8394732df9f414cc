package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Told by AppDialogHelper what became of an ad's app. */
public interface AppActionHandler {

    void handleInstallOrOpen(GdtApkType.Type type);

    void handleOpen(GdtApkType.Type type);
}
