/*
 * Supplies one kind of content source: it reports its content type, starts a native content load
 * for a source id, and builds the fragment that shows that content. The constructor stores the
 * context, load settings and content config, and loadContent and createFragment both pass these
 * on. onDestroy drops the context, so a loadContent call made after it hands a null context to the
 * new loader. Each public method wraps its work in a timing check that prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentHandler implements ContentSource {
    private final ContentConfig config;
    private final LoadConfig infoProvider;
    private Context context;
    /**
     * Only read and cleared in this class, in onDestroy.
     */
    private Map<String, NativeCpuLoader> sessions;

    public BaiduContentHandler(Context context, LoadConfig infoProvider, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.infoProvider = infoProvider;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        ContentType result = ContentType.INFO_BAIDU;
        long endTime = System.currentTimeMillis();
        // The elapsed milliseconds are printed, with a decoded suffix, only when they exceed this
        // constant.
        if ((endTime - startTime) > 1715239185370L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadContent(String sourceId, final ContentCallback callback) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);

        // TextUtils.isEmpty is true for both null and "", so either one logs an error and returns
        // before any loader or event is created, and the callback gets nothing from this call.
        if (TextUtils.isEmpty(sourceId)) {
            LogUtils.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715239185370L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The request factory receives the load settings, config and id, and the loader reports
        // back through the caller's callback. The loader is not stored anywhere by this method.
        NativeCpuLoader nativeCpuLoader = new NativeCpuLoader(context, new ContentAdRequestFactory(infoProvider, config, sourceId), callback);
        nativeCpuLoader.load();

        // The event is sent after load() returns and carries the same content config.
        EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(config).send();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185370L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public Fragment createFragment(String type) {
        long startTime = System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle args = new Bundle();
        // The config goes in as a Serializable argument so the fragment can read it back from its
        // arguments, and the type string goes under a second key.
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        fragment.setArguments(args);
        // The fragment gets the same load settings object that this handler holds.
        fragment.loadInfo(infoProvider);
        EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(config).send();

        // The ad SDK's landing page is allowed to show when the device is locked only if the load
        // settings report enabled. Nothing here switches it back off.
        if (infoProvider.isEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185370L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // The null check lets onDestroy run more than once, and also run when no sessions map was
        // ever set.
        if (sessions != null) {
            sessions.clear();
            sessions = null;
        }
        // Releases the Context reference so the handler stops holding it after destroy.
        context = null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185370L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
