package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备品牌检查工具类 Checks the app's channel, SDK key and the device manufacturer against
 * fixed lists of values.
 */
public class DeviceBrandChecker {

    public static final String targetBrand = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryBrand = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String unknownBrand = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final List<String> brandList = new ArrayList<>();


    static {
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks if the current device meets certain criteria.
     *
     * @param context The context of the application.
     * @return true if the device meets all the criteria, false otherwise.
     */
    public static boolean isCompatibleDevice(Context context) {

        boolean storedFlag = AppSettings.getInstance().getStoredFlag();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{}) + isSpecialFamily() + StringDecoder.decode(new byte[]{}, new byte[]{}) + storedFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + isGroupD(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch();
        return isSpecialFamily() && storedFlag && isGroupD(context) && isManufacturerMatch();
    }

    /**
     * Checks if the device's channel matches a single fixed value.
     *
     * @param context The context of the application.
     * @return true if the device's channel matches, false otherwise.
     */
    public static boolean matchesVendorOne(Context context) {

        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String note = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Checks if the device's channel is one of a fixed set of values.
     *
     * @param context The context of the application.
     * @return true if the device's channel matches one of them, false otherwise.
     */
    public static boolean isKnownVendor(Context context) {

        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String note = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /** Group A of the channel groups: {@link #isKnownVendor}. */
    public static boolean isGroupA(Context context) {
        return isKnownVendor(context);
    }

    /** The name callers use for {@link #matchesVendorOne}. */
    public static boolean isMatchedBrand(Context context) {
        return matchesVendorOne(context);
    }

    /**
     * Checks if the device's channel equals {@link #unknownBrand}.
     *
     * @param context The context of the application.
     * @return true if the device's channel matches, false otherwise.
     */
    public static boolean isTargetBrand(Context context) {

        String channel = ChannelUtil.getChannel(context);

        return unknownBrand.equals(channel);
    }

    /**
     * Checks if the device in question falls into group B as defined by specific criteria.
     *
     * @param context The context of the application.
     * @return true if the device is in group B, false otherwise.
     */
    public static boolean isGroupB(Context context) {

        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String note = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Checks if the device in question falls into group C as defined by specific criteria.
     *
     * @param context The context of the application.
     * @return true if the device is in group C, false otherwise.
     */
    public static boolean isGroupC(Context context) {

        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String note = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Maps the SDK key to a fixed value.
     *
     * @param context The context of the application.
     * @return The value for the current SDK key, or a default one.
     */
    public static String getDeviceVendor(Context context) {
        String sdkKey = AppConstants.SDK_KEY;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Checks if the device is blocked based on its channel and other criteria.
     *
     * @param context The context of the application.
     * @return true if the device is blocked, false otherwise.
     */
    public static boolean isBlockedDevice(Context context) {

        if (brandList.contains(ChannelUtil.getChannel(context))) {
            return true;
        }

        if (isGroupB(context)) {
            return true;
        }

        if (isGroupD(context)) {
            return true;
        }

        if (isGroupC(context)) {
            return true;
        }

        if (isGroupE(context)) {
            return true;
        }

        if (isKnownVendor(context)) {
            return true;
        }

        return false;
    }

    public static boolean isPluginEnabled() {
        return ComponentManager.Companion.getInstance().getProvider().isPluginEnabled();
    }
    
    public static boolean isSecondaryBrand (Context context) {
        return secondaryBrand.equals(ChannelUtil.getChannel(context));
    }

    public static boolean isPrimaryBrand (Context context){
        return ChannelUtil.getChannel(context).equals(targetBrand);
    }

    public static boolean isGroupD(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String note = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    public static boolean isGroupE(Context context){
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String note = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    public static  String getDeviceBrandKey(){

        String sdkKey = AppConstants.SDK_KEY;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Checks if {@link Build#MANUFACTURER} equals a fixed value.
     */
    public static boolean isManufacturerMatch(){
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    public static List<String> getBrands (){
        List<String> brands = new ArrayList<>();
        brands.add(getDeviceVendor(AppHelper.getAppContext()));
        brands.add(targetBrand);
        return brands;
    }

    public static boolean isSpecialFamily(){
        String sdkKey = AppConstants.SDK_KEY;
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)){
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)){
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)){
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkKey)) {
            return true;
        }
        return false;
    }
}
