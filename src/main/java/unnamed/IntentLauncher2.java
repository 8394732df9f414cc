/*
 * Static helpers that start activities from intents and report success as a boolean, catching any
 * exception from the start instead of throwing. openUri and openWebUrl add FLAG_ACTIVITY_NEW_TASK
 * so a non-activity context can launch them. openMarket falls back to openWebUrl when its first
 * intent cannot start. Actions, URLs and format strings come from StringDecoder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher2 {

    public static void openMarket(Context mContext) {
        String market_rul = StringDecoder.decode(new byte[]{}, new byte[]{});
        // startIntent returns false when starting fails, for example when no activity handles the
        // intent, and that triggers the web fallback.
        if (!startIntent(mContext, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(market_rul)))) {
            openWebUrl(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static boolean openUri(Context context, String uriString) {
        if (context == null || TextUtils.isEmpty(uriString)) {
            return false;
        }
        Uri uri = Uri.parse(uriString);
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    public static boolean launchPackage(Context context, String packageName) {
        try {
            // getLaunchIntentForPackage gives null for a package with no launcher entry;
            // startActivity then throws and the method returns false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void primeDecoder() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean startIntent(Context fromContext, Intent intent) {
        try {
            fromContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean openWebUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // The decoded prefix is prepended here, so callers pass url without it.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    public static boolean startIntentForResult(Activity fromActivity, Intent intent, int requestCode) {
        try {
            // The outcome arrives in fromActivity's onActivityResult under requestCode.
            fromActivity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void primeDecoderAgain() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void reportFormatted(String name, String packageName, boolean hasProvider, boolean hasDesktop, boolean hasDects, boolean hasDrm, boolean hasPrivacySpace) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Failures from encoding the name, such as an unknown charset, or from formatting are
            // swallowed.
            String.format(format,
                    URLEncoder.encode(name, StringDecoder.decode(new byte[]{}, new byte[]{})),
                    packageName,
                    hasProvider,
                    hasDesktop,
                    hasDects,
                    hasDrm,
                    hasPrivacySpace);
        } catch (Exception e) {
        }
    }
}
