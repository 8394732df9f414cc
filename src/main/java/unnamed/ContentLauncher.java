/*
 * Combines the AppCodeProvider and ContentNavigator contracts into one launcher type. Its default
 * implementation ignores the activity, action and configuration passed to launch and only reports
 * an error through LogUtils.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher extends AppCodeProvider, ContentNavigator {

    final class DefaultContentLauncher extends AppCodeProvider.TimedCodeProvider implements ContentLauncher {

        @Override
        public void launch(Activity activity, ActionConfig action, ContentConfig configBean) {
            long startTime = System.currentTimeMillis();

            LogUtils.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715239185345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
