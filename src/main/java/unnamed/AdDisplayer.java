/*
 * Forwards each load callback to a new ContentLoader, one loader per call. Each callback picks a
 * position id from its config (key, url or name), attaches the config as a request of one kind
 * (info, native or feed) and calls load. onConfigured routes through onPrepared, and only the
 * native and feed paths also give the loader the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdDisplayer implements LoadListener {
    private AdHelper cachedHelper;

    @Override
    public void onConfigured(Activity activity, LoadConfig loadConfig) {
        long startTime = System.currentTimeMillis();
        // An Activity is a Context, so the configured path reuses the info-request path unchanged.
        onPrepared(activity, loadConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepared(Context context, LoadConfig loadConfig) {
        long startTime = System.currentTimeMillis();
        // A null config yields a null position id rather than an exception, and the null config
        // itself is still passed on as the info request.
        new ContentLoader(context).withPositionId(loadConfig == null ? null : loadConfig.getKey()).withInfoRequest(loadConfig).load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRequest(Activity activity, Options options) {
        long startTime = System.currentTimeMillis();
        // Unlike onPrepared, the activity is handed over as well as the context, and the position
        // id comes from the options' url.
        new ContentLoader(activity).withActivity(activity).withPositionId(options == null ? null : options.getUrl()).withNativeRequest(options).load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(Activity activity, ActionConfig actionConfig) {
        long startTime = System.currentTimeMillis();
        new ContentLoader(activity).withActivity(activity).withPositionId(actionConfig == null ? null : actionConfig.getName()).withFeedRequest(actionConfig).load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
