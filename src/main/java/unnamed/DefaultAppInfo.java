/*
 * Supplies a fixed set of application settings through the AppInfoProvider interface, built around
 * the Application passed to the constructor. Most string getters return a constant empty string
 * and a few return null. Several others build their value through StringDecoder.decode each time
 * they are called. Numeric limits come from AppConstants4, EventKeys.Constants or literals written
 * here. One getter reads the app's manifest meta-data, and one string getter delegates to another
 * getter of this class. The Application is the only state kept.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class DefaultAppInfo implements AppInfoProvider {

    /**
     * Kept as given at construction and returned by getApplicationContext; no other method in this
     * class reads it.
     */
    private Application application;

    public DefaultAppInfo(Application application) {
        this.application = application;
    }

    @Override
    public int getDefaultSize() {
        // Passes through AppConstants4.defaultSize rather than holding a value of its own.
        return AppConstants4.defaultSize;
    }

    @Override
    public String getStringSetting38() {
        // str starts empty, so the isEmpty check is always true and the result is whatever
        // getDecodedSetting09 returns; because that call is virtual, a subclass overriding
        // getDecodedSetting09 changes this result as well.
        String str = "";
        if(TextUtils.isEmpty(str)){
            str = getDecodedSetting09();
        }
        return str;
    }


    @Override
    public String getStringSetting04() {
        return "";
    }


    @Override
    public String getStringSetting14() {
        return "";
    }


    @Override
    public String getStringSetting16() {
        return "";
    }

    @Override
    public String getStringSetting19() {
        return "";
    }

    @Override
    public String getStringSetting22() {
        return "";
    }

    @Override
    public String getStringSetting25() {
        return "";
    }

    @Override
    public String getStringSetting27() {
        return "";
    }


    @Override
    public String getStringSetting30() {
        // The decode call runs on every invocation and nothing is cached; the same holds for every
        // other getter here that returns a decode call.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }







    @Override
    public String getStringSetting10() {
        return "";
    }

    @Override
    public String getDecodedSetting09() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStringSetting07() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStringSetting08() {
        return "";
    }


    @Override
    public String getStringSetting06() {
        return "";
    }


    @Override
    public String getDecodedSetting06() {
        return "";
    }


    @Override
    public Float getFloatSetting09() {
        // Returns null rather than a number, so a caller that unboxes this Float to a float
        // without checking gets a NullPointerException.
        return null;
    }

    @Override
    public String getStringSetting02() {
        return "";
    }

    @Override
    public String getStringSetting03() {
        return "";
    }


    @Override
    public String getDecodedSetting05() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDecodedSetting07() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFlagA() {
        return "";
    }


    @Override
    public String getStringSetting17() {
        return "";
    }


    @Override
    public String getStringSetting26() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStringSetting40() {
        return "";
    }


    @Override
    public String getStringSetting44() {
        return "";
    }


    @Override
    public String getStringSetting35() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDecodedSetting12() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStringSetting33() {
        return "";
    }

    @Override
    public String getDecodedSetting14() {
        return "";
    }

    @Override
    public String getStringSetting46() {
        // Returns null, not an empty string, unlike most string getters here; callers must check
        // for null before calling methods on the result.
        return null;
    }

    @Override
    public String getDecodedSetting10() {
        return "";
    }

    @Override
    public String getStringSetting13() {
        return "";
    }


    @Override
    public Application getApplicationContext() {
        // Returns the stored Application unchanged, which is null if the constructor was given
        // null.
        return application;
    }

    @Override
    public String getStringSetting23() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStringSetting05() {
        return "";
    }


    @Override
    public String getFlagB() {
        return "";
    }


    @Override
    public String getDecodedSetting15() {
        return "";
    }


    @Override
    public String getStringSetting41() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStringSetting39() {
        return "";
    }


    @Override
    public String getStringSetting18() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStringSetting36() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public int getMaxEntries() {
        // Passes through AppConstants4.maxEntries, like getDefaultSize does for its value.
        return AppConstants4.maxEntries;
    }

    @Override
    public String getStringSetting43() {
        return "";
    }

    /**
     * The meta-data key comes from StringDecoder.decode, and the stored application field is not
     * passed to MetaDataUtils.
     */
    @Override
    public String getDecodedSetting03() {
        // 从应用的meta-data中读取
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getDecodedSetting11() {
        return "";
    }

    @Override
    public String getDecodedSetting04() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDecodedSetting08() {
        return "";
    }

    @Override
    public String getStringSetting29() {
        return "";
    }


    @Override
    public String getDecodedSetting13() {
        return "";
    }


    @Override
    public String getStringSetting32() {
        return "";
    }


    @Override
    public String getStringSetting31() {
        return "";
    }

    @Override
    public String getStringSetting28() {
        return "";
    }


    @Override
    public int getBaseCode() {
        // The value is defined in the nested EventKeys.Constants class, not here.
        return EventKeys.Constants.baseCode;
    }



    @Override
    public String getStringSetting20() {
        return "";
    }

    @Override
    public String getStringSetting47() {
        return "";
    }

    @Override
    public String getStringSetting15() {
        return "";
    }


    @Override
    public String getStringSetting42() {
        return "";
    }


    @Override
    public String getStringSetting01() {
        return "";
    }


    @Override
    public String getStringSetting49() {
        return "";
    }

    @Override
    public String getStringSetting21() {
        // Returns null, as getStringSetting45 and getStringSetting46 also do.
        return null;
    }

    @Override
    public long getTimeoutMillis() {
        // 60 * 1000 * 10 is 600000 milliseconds, which is ten minutes. The product is computed as
        // an int, stays far below the int limit, and is widened to long on return.
        return 60 * 1000 * 10;
    }

    @Override
    public String getStringSetting48() {
        return "";
    }

    @Override
    public String getStringSetting37() {
        return "";
    }

    @Override
    public int getMaxCount() {
        // A fixed limit of 100, defined here rather than in AppConstants4 like getMaxEntries.
        return 100;
    }

    @Override
    public String getStringSetting45() {
        return null;
    }

    @Override
    public String getStringSetting50() {
        return "";
    }
}
