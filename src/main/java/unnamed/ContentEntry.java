package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentEntry extends BaseContent, ContentNavigator {
    /**
     * Lets callers check whether an entry may be used before calling launch.
     */
    boolean isEnabled();

    public static final class Default extends BaseContent.TimedCodeProvider implements ContentEntry {
        @Override
        public void launch(Activity activity, ActionConfig actionConfig, ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isEnabled() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

}
