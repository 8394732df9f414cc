/*
 * Declares a scene module that takes a SceneListener and a JuXiangWanLabel to show, and is started
 * with an Activity and a SceneConfig; it also inherits AppCodeProvider. The nested DefaultModule
 * builds on AppCodeProvider.TimedCodeProvider and is a fallback that keeps no state. Each of its
 * three methods ignores its arguments and only passes the shared ERROR_MSG to
 * LogUtils.reportError. Both types carry @Keep, so code shrinking keeps them.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.AppCodeProvider;
import unnamed.LogUtils;
import unnamed.SceneListener;
import unnamed.StringDecoder;

/**
 * 聚享玩的 Module
 */
@Keep
public interface IJuXiangWanSceneModule extends AppCodeProvider {

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    void setListener(SceneListener listener);

    /**
     * 设置展示的 Label
     *
     * @param juXiangWanLabel 展示的 Label
     */
    void setShowModule(JuXiangWanLabel juXiangWanLabel);

    /**
     * 启动聚享玩的 SDK
     *
     * @param activity Activity
     * @param config   聚享玩的配置
     */
    void startSdk(Activity activity, SceneConfig config);

    /**
     * IJuXiangWanSceneModule 的默认实现类
     */
    @Keep
    final class DefaultModule extends AppCodeProvider.TimedCodeProvider implements IJuXiangWanSceneModule {

        /**
         * Built once when the class is initialized and shared by all three methods, so every call
         * reports the same text.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * The listener is not stored in any field, so no callback is ever delivered through this
         * implementation.
         */
        @Override
        public void setListener(SceneListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.reportError(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239185345L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The label is dropped; nothing is shown or remembered.
         */
        @Override
        public void setShowModule(JuXiangWanLabel juXiangWanLabel) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.reportError(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239185345L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Starts nothing with the activity or config, so a caller that expects the SDK to run gets
         * only the error report.
         */
        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.reportError(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239185345L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
