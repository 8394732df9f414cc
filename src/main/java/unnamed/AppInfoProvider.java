/*
 * Declares read-only accessors for the app's fixed settings. An implementation supplies them as
 * strings, a few primitive ints, one long, one boxed Float and the Application itself. The
 * interface has no default methods, state or required call order, so each getter can be called at
 * any time and any number of times.
 */
package unnamed;

import android.app.Application;

/**
 * The app's fixed settings as the SDK asks for them ({@link DefaultAppInfo} answers with the app's
 * defaults). Its members are the ones DefaultAppInfo implements; no caller in the tree reads them yet.
 */
public interface AppInfoProvider {

    int getDefaultSize();

    String getStringSetting38();

    String getStringSetting04();

    String getStringSetting14();

    String getStringSetting16();

    String getStringSetting19();

    String getStringSetting22();

    String getStringSetting25();

    String getStringSetting27();

    String getStringSetting30();

    String getStringSetting10();

    /**
     * Returns a String like the plain getters, and nothing in the interface itself does any
     * decoding.
     */
    String getDecodedSetting09();

    String getStringSetting07();

    String getStringSetting08();

    String getStringSetting06();

    String getDecodedSetting06();

    /**
     * This is the only boxed return type besides the strings, so an implementation may return null
     * here, unlike the int and long getters.
     */
    Float getFloatSetting09();

    String getStringSetting02();

    String getStringSetting03();

    String getDecodedSetting05();

    String getDecodedSetting07();

    String getFlagA();

    String getStringSetting17();

    String getStringSetting26();

    String getStringSetting40();

    String getStringSetting44();

    String getStringSetting35();

    String getDecodedSetting12();

    String getStringSetting33();

    String getDecodedSetting14();

    String getStringSetting46();

    String getDecodedSetting10();

    String getStringSetting13();

    /**
     * It is typed as Application rather than Context, so callers always get the application
     * object, never an activity.
     */
    Application getApplicationContext();

    String getStringSetting23();

    String getStringSetting05();

    String getFlagB();

    String getDecodedSetting15();

    String getStringSetting41();

    String getStringSetting39();

    String getStringSetting18();

    String getStringSetting36();

    int getMaxEntries();

    String getStringSetting43();

    String getDecodedSetting03();

    String getDecodedSetting11();

    String getDecodedSetting04();

    String getDecodedSetting08();

    String getStringSetting29();

    String getDecodedSetting13();

    String getStringSetting32();

    String getStringSetting31();

    String getStringSetting28();

    int getBaseCode();

    String getStringSetting20();

    String getStringSetting47();

    String getStringSetting15();

    String getStringSetting42();

    String getStringSetting01();

    String getStringSetting49();

    String getStringSetting21();

    /**
     * This is the only long-valued getter, and the interface sets no unit or range for it.
     */
    long getTimeoutMillis();

    String getStringSetting48();

    String getStringSetting37();

    int getMaxCount();

    String getStringSetting45();

    String getStringSetting50();
}
