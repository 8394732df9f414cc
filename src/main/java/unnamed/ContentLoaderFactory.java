/*
 * Declares a factory that creates a ContentSource from a context, a load config and a content
 * config. It also nests a default implementation, which returns a fresh empty source from every
 * createLoader call. Its loadInfo reports an error through LogUtils instead of loading anything.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容加载工厂的接口
 */
public interface ContentLoaderFactory extends AppCodeProvider, ContentLoadable {

    ContentSource createLoader(Context context, LoadConfig config, ContentConfig contentConfig);

    final class DefaultContentLoaderFactory extends TimedCodeProvider implements ContentLoaderFactory {

        /**
         * All three arguments are ignored.
         */
        @Override
        public ContentSource createLoader(Context context, LoadConfig config, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // A new empty source is built on every call and nothing is cached, so each caller gets
            // its own instance.
            ContentSource.EmptyContentSource source = new ContentSource.EmptyContentSource();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        @Override
        public void loadInfo(Context context, LoadConfig config, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            LogUtils.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
