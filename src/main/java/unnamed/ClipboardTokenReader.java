package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardTokenReader {

    private static volatile String cacheValue;

    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String readFromClipboard(final Context context, final String key) {
        long voiceManager = System.currentTimeMillis();
        final ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm != null && cm.hasPrimaryClip()) {
            final ClipData clipData = cm.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                final CharSequence text = clipData.getItemAt(0).getText();
                if (text != null) {
                    final String content = text.toString();
                    final String[] contentArray = content.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (contentArray != null && contentArray.length == 2) {
                        final String keyTemp = contentArray[0];
                        if (!TextUtils.isEmpty(keyTemp) && keyTemp.equals(key)) {
                            final String resultk = contentArray[1];
                            long voiceManager1 = System.currentTimeMillis() - voiceManager;
                            if (voiceManager1 > 1715239180494L) {
                                System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return resultk;
                        }
                    }
                }
            }
        }

        long voiceManager1 = System.currentTimeMillis() - voiceManager;
        if (voiceManager1 > 1715239180494L) {
            System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String queryProviderValue(final Context context, final String key) {
        long voiceManager = System.currentTimeMillis();
        final ContentResolver contentResolver = context.getContentResolver();
        String result = "";
        Cursor cursor = null;
        final Uri uriParse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Uri resultUri = Uri.withAppendedPath(uriParse,"");

        try {
            cursor = contentResolver.query(resultUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final String tempvalue = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] strings = tempvalue.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (strings != null && strings.length == 2) {
                    final String keyk = strings[0];
                    if (!TextUtils.isEmpty(keyk) && keyk.equals(key)) {
                        result = strings[1];
                    }
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long voiceManager1 = System.currentTimeMillis() - voiceManager;
        if (voiceManager1 > 1715239180494L) {
            System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String resolveCachedValue(final Context context, final String key) {
        long spManager = System.currentTimeMillis();
        if (cacheValue == null) {
            synchronized (ClipboardTokenReader.class) {
                if (cacheValue == null) {
                    final String keySign = key + ClipboardTokenReader.separator;

                    // Look for a stored "key<separator>value" entry; if none, fall back to the device id and store it
                    final String textFromFile = FileUtils3.readExternalFileTimed(context, ClipboardTokenReader.storageKey);
                    final Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + keySign + StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(textFromFile);

                    if (matcher.find()) {
                        final String keyAndSignStr = matcher.group();
                        if (!TextUtils.isEmpty(keyAndSignStr)) {
                            final String keyAndSign = keyAndSignStr.replace("\n", "");
                            final String[] keyAndSignArray = keyAndSign.split(ClipboardTokenReader.separator);
                            if (keyAndSignArray.length >= 2) {
                                cacheValue = keyAndSignArray[1];
                            }
                        }
                    }

                    if (TextUtils.isEmpty(cacheValue)) {
                        final String deviceId = DeviceInfo.getAndroidId(context);
                        cacheValue = deviceId;
                        if (!TextUtils.isEmpty(deviceId)) {
                            final String s = storageKey;
                            final String keyAndSign1 = key + separator + cacheValue;

                            FileUtils3.appendExternalText(context, s, keyAndSign1, "\n");
                        }
                    }
                }
            }
        }
        final String s1 = cacheValue;
        long spManager1 = System.currentTimeMillis() - spManager;
        if (spManager1 > 1715239180494L) {
            System.out.println(spManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s1;
    }
}
