/*
 * Declares a content view that combines AppCodeProvider, ContentLoadable and ViewLoader and adds a
 * readiness check. ContentViewImpl, built on TimedCodeProvider, is the shown implementation. Its
 * show and loadInfo each report an error through LogUtils without loading or displaying anything,
 * and isReady always returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentView extends AppCodeProvider, ContentLoadable, ViewLoader {
    boolean isReady();

    final class ContentViewImpl extends TimedCodeProvider implements ContentView {


        /**
         * Only reports an error; the activity, options and config are not read.
         */
        @Override
        public void show(Activity activity, Options options, ContentConfig config) {
            final long startTime = System.currentTimeMillis();
            LogUtils.reportError(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));

            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239185344L) {
                System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Always false, so a caller that checks readiness before calling show never reaches show
         * on this implementation.
         */
        @Override
        public boolean isReady() {
            final long startTime = System.currentTimeMillis();

            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239185344L) {
                System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Like show, only reports an error and ignores its arguments.
         */
        @Override
        public void loadInfo(Context activity, LoadConfig loadConfig, ContentConfig config) {
            final long startTime = System.currentTimeMillis();
            LogUtils.reportError(
                    lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{}));
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239185344L) {
                System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
}
