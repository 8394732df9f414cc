package com.talratra.guang.adsource.gdtsource.apk;

/** What the GDT open-or-install dialog did with an ad's app. */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        /** The app is installed from the ad. */
        INSTALL,
        /** The installed app is opened. */
        OPEN,
        /** There is no app to install or open. */
        NO_APP
    }
}
