/*
 * Keeps a process-wide list of channel strings, persisted in a PrefsStore as one string with a
 * separator between entries. The constructor loads and splits the stored string. saveEntries
 * replaces the list and rewrites storage only when the contents differ. getFirstValid returns the
 * first entry that PackageChecker reports as installed for the application. Access normally goes
 * through the lazily created instance from getInstance, although the constructor is public.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ChannelManager {
    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ChannelManager instance;

    /**
     * Null until a non-empty value is loaded or a list is saved; a list loaded by the constructor
     * is fixed-size because Arrays.asList is backed by the split array.
     */
    private List<String> entries;
    /**
     * Built during construction, so SdkEntry.getApplication must already return the application
     * before getInstance is first called.
     */
    private PrefsStore preferences = new PrefsStore(SdkEntry.getApplication(),
            lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}));

    public ChannelManager() {
        String channelString = preferences.getString(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}));
        // An empty or missing stored value leaves entries null rather than an empty list.
        if (!TextUtils.isEmpty(channelString)) {
            entries = Arrays.asList(channelString.split(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{})));
        }
    }

    public static ChannelManager getInstance() {
        final long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (ChannelManager.class) {
                    if (instance == null) {
                        instance = new ChannelManager();
                    }
                }
            } catch (Throwable e) {
                final long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715239180079L) {
                    System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180079L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Treats the lists as equal when they have the same size and every old entry appears somewhere
     * in the new one, so order and duplicates are ignored. For example, [a,b] against [b,a] is
     * equal and nothing is written, and [a,a] against [a,b] also counts as equal. Returns true
     * only when storage was rewritten.
     */
    public boolean saveEntries(List<String> entries) {
        final long startTime = System.currentTimeMillis();
        boolean isEqual;
        int last = (this.entries != null) ? this.entries.size() : 0;
        int now = (entries != null) ? entries.size() : 0;
        if (last == now) {
            if (last > 0) {
                isEqual = true;
                for (String obj1 : this.entries) {
                    boolean result = false;
                    for (String obj2 : entries) {
                        if (obj2.equals(obj1)) {
                            result = true;
                            break;
                        }
                    }
                    if (!result) {
                        isEqual = false;
                        break;
                    }
                }
            } else {
                // Two lists that are both null or empty count as equal.
                isEqual = true;
            }
        } else {
            isEqual = false;
        }
        // The new list is adopted even when equal, so later reads use the caller's list object.
        this.entries = entries;
        if (!isEqual) {
            // Entries are joined with a separator between them and none at either end; a null list
            // stores an empty string, which the constructor later reads back as no entries.
            StringBuffer sb = new StringBuffer();
            if (entries != null) {
                for (String channel : entries) {
                    if (sb.length() > 0) {
                        sb.append(lil11lll.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                    sb.append(channel);
                }
            }
            preferences.saveString(lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{}), sb.toString());
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180079L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return !isEqual;
    }

    /**
     * Walks entries in stored order, so earlier entries win; returns null when the list is null or
     * empty or when no entry is installed.
     */
    public String getFirstValid() {
        final long startTime = System.currentTimeMillis();
        if (entries != null && entries.size() > 0) {
            for (String channel : entries) {
                if (PackageChecker.isPackageInstalled(SdkEntry.getApplication(), channel)) {
                    final long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1715239180079L) {
                        System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return channel;
                }
            }
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180079L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
