/*
 * Declares how a Xiaoman scene is loaded: an entrance from an extra string, and a XiaomanFragment
 * for an Activity, place code, app package and extra string. DefaultModule is the fallback. Each
 * of its methods passes the shared ERROR_MSG to LogUtils.reportError and still returns a new
 * non-null object, so callers get something usable instead of null.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.AppCodeProvider;
import unnamed.LogUtils;
import unnamed.StringDecoder;

/**
 * 小蛮场景的提供类
 */
@Keep
public interface IXiaomanSceneModule extends AppCodeProvider {

    /**
     * 加载小蛮场景的入口
     */
    XiaomanEntrance loadEntrance(String extraString);

    /**
     * 加载小蛮场景的 Fragment
     */
    XiaomanFragment loadFragment(Activity activity, String placeCode, String appPackage, String extraString);

    /**
     * 默认实现
     */
    @Keep
    final class DefaultModule extends AppCodeProvider.TimedCodeProvider implements IXiaomanSceneModule {

        /**
         * Decoded once at class initialization and reused by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String extraString) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.reportError(ERROR_MSG);
            // extraString is never read, and a new FunctionXiaomanEntrance is made on every call,
            // so two calls return two separate instances.
            XiaomanEntrance.FunctionXiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239185345L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String placeCode, String appPackage, String extraString) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.reportError(ERROR_MSG);
            // The fragment is built without the activity, placeCode, appPackage or extraString, so
            // none of them affect what is returned.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239185345L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }
    }
}
