/*
 * Joins BaseContent and ContentDisplay into one interface. Its nested implementation, a
 * TimedCodeProvider subclass, answers prepareContent only by reporting an error through LogUtils.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader2 extends BaseContent, ContentDisplay {

    final class ContentLoaderImpl extends BaseContent.TimedCodeProvider implements ContentLoader2 {
        @Override
        public void prepareContent(Activity activity, Options options, ContentConfig contentConfig) {
            long timedCodeStart = System.currentTimeMillis();

            LogUtils.reportError(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );


            // The time spent on the report is printed only when it passes the fixed threshold
            // below.
            long timedCodeEnd = System.currentTimeMillis();
            if (timedCodeEnd - timedCodeStart > 1715239185345L) {
                System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
