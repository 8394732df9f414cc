/*
 * Reads data from the running app's own installed package file. getApkPath takes the file path
 * from the context's ApplicationInfo.sourceDir, and each public lookup passes that file to
 * ApkParser, either whole through parse (giving an ApkInfo) or through parseEntries (giving a
 * string map). getApkInfoOrDefault and getApkInfoString build on getApkInfo, and getApkMetaValue
 * builds on getApkEntries, so when no path can be found every lookup ends in null or a
 * caller-supplied fallback. The class holds no state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkUtils {

    /**
     * The private constructor leaves the class usable only through its static methods.
     */
    private ApkUtils() {
    }

    /**
     * Returns null when no package path is known; otherwise returns whatever ApkParser.parse gives
     * for that file, unchanged.
     */
    @Nullable
    public static ApkInfo getApkInfo(@NonNull Context context) {
        long t=System.currentTimeMillis();
        String apkPath = getApkPath(context);
        // TextUtils.isEmpty covers both a null path from getApkPath's failure branches and an
        // empty one.
        if (TextUtils.isEmpty(apkPath)) {
            long t0=System.currentTimeMillis()-t;
            if(t0>1715239182249L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        ApkInfo apkInfo= ApkParser.parse(new File(apkPath));
        long t1=System.currentTimeMillis()-t;
        if(t1>1715239182249L)System.out.println(t1+StringDecoder.decode(new byte[]{},new byte[]{}));
        return apkInfo;
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long t=System.currentTimeMillis();
        // Any Throwable raised while reading ApplicationInfo is swallowed and ends in the null
        // return below, so callers see a missing path, never an exception.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                long t1=System.currentTimeMillis()-t;
                if(t1>1715239182249L)System.out.println(t1+StringDecoder.decode(new byte[]{},new byte[]{}));
                return null;
            }
            String string= applicationInfo.sourceDir;
            long t2=System.currentTimeMillis()-t;
            if(t2>1715239182249L)System.out.println(t2+StringDecoder.decode(new byte[]{},new byte[]{}));

            return string;
        } catch (Throwable ignored) {

        }
        long t1=System.currentTimeMillis()-t;
     if(t1>1715239182249L)   System.out.println(t1+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * Same path guard as getApkInfo, but returns the raw entry map from ApkParser.parseEntries.
     */
    @Nullable
    public static Map<String, String> getApkEntries(@NonNull Context context) {
        long t=System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long t0=System.currentTimeMillis()-t;
            if(t0>1715239182249L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        Map<String, String> stringStringMap= ApkParser.parseEntries(new File(apkPath));
        long t1=System.currentTimeMillis()-t;
        if(t1>1715239182249L)System.out.println(t1+StringDecoder.decode(new byte[]{},new byte[]{}));

        return stringStringMap;
    }

    /**
     * Falls back to defaultString only when getApkInfo returns null; if an ApkInfo exists, its
     * getInfo result is returned even when that result is null.
     */
    @Nullable
    public static String getApkInfoOrDefault(@NonNull Context context, @NonNull String defaultString) {
        long t=System.currentTimeMillis();
        ApkInfo apkInfo = getApkInfo(context);
        if (apkInfo == null) {
            long t0=System.currentTimeMillis()-t;
            if(t0>1715239182249L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
            return defaultString;
        }
        String info = apkInfo.getInfo();
        long t1=System.currentTimeMillis()-t;
        if(t1>1715239182249L)System.out.println(t1+StringDecoder.decode(new byte[]{},new byte[]{}));
        return  info;
    }

    @Nullable
    public static String getApkInfoString(@NonNull Context context) {
        long t=System.currentTimeMillis();
        // Passes null as the default, so a missing package path makes this method return null.
        String apkInfoOrDefault = getApkInfoOrDefault(context, null);
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239182249L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
        return apkInfoOrDefault;
    }

    /**
     * Null comes back both when the entry map cannot be built and when key is absent from it, and
     * callers cannot tell these cases apart.
     */
    @Nullable
    public static String getApkMetaValue(@NonNull Context context, @NonNull String key) {
        long t=System.currentTimeMillis();
        Map<String, String> metaData = getApkEntries(context);
        if (metaData == null) {
            long t0=System.currentTimeMillis()-t;
            if(t0>1715239182249L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        String string= metaData.get(key);
        long t1=System.currentTimeMillis()-t;
        if(t1>1715239182249L)System.out.println(t1+StringDecoder.decode(new byte[]{},new byte[]{}));

        return string;
    }
}
