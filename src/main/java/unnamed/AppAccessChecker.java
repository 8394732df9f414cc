/*
 * Decides whether the app may proceed, using a provider override, the install channel or the SDK
 * key, and also builds a fixed list of decoded strings. In checkAccess a non-null override from
 * the ad-control provider takes precedence over every channel comparison. None of the methods
 * share state, so they can be called in any order.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppAccessChecker {
    public static boolean checkAccess() {
        // A non-null override is returned as is, so the channel comparisons below run only when
        // the provider returns null.
        Boolean accessOverride = ComponentManager.Companion.getInstance().getAdControlProvider().getAccessOverride();
        if (accessOverride != null) {
            return accessOverride;
        }
        String channel = ChannelUtil.getChannel(AppHelper.getAppContext());
        // The first matching channel returns true, and false comes back only after all five
        // comparisons fail.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    public static boolean isAllowed() {
        String appKey = AppConstants.SDK_KEY;
        // If the SDK key equals any list entry, access is denied; otherwise the method returns
        // true.
        for (String item : Arrays.asList(new String[]{})) {
            if (appKey.equals(item)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static List<String> buildWhitelist() {
        // Each call builds a new ArrayList, so a caller may change the result without affecting
        // later calls.
        List<String> whitelist = new ArrayList<>();
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return whitelist;
    }
}
