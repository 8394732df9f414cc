/*
 * Answers city and configuration queries for a CityProvider caller. getCurrentCity fetches the
 * UserService from ServiceRegistry and reads the city from its UserInfo, returning null when there
 * is no UserInfo. getCacheExpiry and getRetryCount return -1 for any context. checkPrivacy never
 * reports success: it only ever calls onFailure on the listener it is given. init adds nothing to
 * ApplicationHolder.init.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class CityWeatherAdapter extends ApplicationHolder implements CityProvider {

    /**
     * 获取当前城市
     */
    @Override
    public String getCurrentCity() {
        long startTimeMillis = System.currentTimeMillis();
        // Only the returned UserInfo is null-checked. ServiceRegistry.get must therefore yield a
        // UserService here, or this line throws.
        UserInfo userInfo = ServiceRegistry.get(UserService.class).getUserInfo();
        // Without UserInfo there is no city to read, so the caller gets null rather than an empty
        // string.
        if (userInfo == null) {
            long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (endTimeMillis > 1715239180117L) {
                System.out.println(endTimeMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return null;
        }
        String currentCity = userInfo.getCurrentCity();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180117L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return currentCity;
    }

    /**
     * Returns -1 whatever context is passed; the caller decides what a negative value means.
     */
    @Override
    public int getCacheExpiry(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180117L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return -1;
    }

    @Override
    public void init(Application application) {
        long startTimeMillis = System.currentTimeMillis();
        super.init(application);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180117L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Reports failure synchronously on the calling thread, passing a decoded message to onFailure.
     * A null listener is allowed and simply makes the call do nothing.
     */
    @Override
    public void checkPrivacy(Context context, Callback5<Boolean> hasAgreePrivacyInfoListener) {
        long startTimeMillis = System.currentTimeMillis();
        if (hasAgreePrivacyInfoListener != null) {
            hasAgreePrivacyInfoListener.onFailure(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    )
            );
        }
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180117L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Same fixed -1 as getCacheExpiry, whatever context is passed.
     */
    @Override
    public int getRetryCount(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180117L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return -1;
    }
}
