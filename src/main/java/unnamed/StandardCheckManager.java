/*
 * Keeps one lazily created instance holding three check items, all unchecked at construction.
 * Callers flip items with markItemChecked and query them with isItemChecked; both find the item by
 * its type. In debug builds, checkAndShow must run at least twice. The first call records a start
 * time, and a later call more than 20000 ms after it opens a CheckStandardDialog listing
 * describeAll(), unless every item is checked. A flag stored in PrefsStore makes that happen at
 * most once while it stays saved.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardCheckManager {

    private static volatile StandardCheckManager instance;

    /**
     * -1 means no start time has been recorded yet; checkAndShow treats any value <= 0 the same
     * way.
     */
    private long firstSeenTime = -1;
    /**
     * In-memory copy of the stored flag; once true, checkAndShow returns immediately for the rest
     * of the process.
     */
    private boolean dialogShown = false;

    /**
     * Item checked states live only here and are never saved, so they start unchecked again in
     * each new process.
     */
    private List<CheckItem> items;


    private StandardCheckManager() {
        items = new ArrayList<>();
        // Each item's type is one of the CheckState constants, so type values 0, 1 and 2 map to
        // ids 1, 2 and 3.
        items.add(new CheckItem(1, CheckState.STATE_NONE, lil11lll.li1llI1ll(new byte[]{},
                        new byte[]{}),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), false));
        items.add(new CheckItem(2, CheckState.STATE_ON, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), false));
        items.add(new CheckItem(3, CheckState.STATE_OFF, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), false));
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully
     * constructed object, and the second check under the lock stops two threads each creating one.
     * Any Throwable from construction is rethrown unchanged.
     */
    public static StandardCheckManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StandardCheckManager.class) {
                try {
                    if (instance == null) {
                        instance = new StandardCheckManager();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239180157L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        StandardCheckManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180157L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Shows the check dialog once, when called again more than 20 seconds after the first call.
    public static void checkAndShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Release builds return before touching any state, so no start time is ever recorded
        // there.
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180157L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (getInstance().dialogShown) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180157L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The start time is set once and never reset. Example: calls at 5 s, 15 s and 26 s of
        // elapsedRealtime record 5 s, then see 10 s (no action), then 21 s, which is past the
        // limit and passes on to the stored-flag check.
        if (getInstance().firstSeenTime <= 0) {
            getInstance().firstSeenTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - getInstance().firstSeenTime > 20000) {
            PrefsStore prefsStore = new PrefsStore(activity.getApplicationContext(),
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // A flag saved by an earlier run suppresses the dialog and also sets the in-memory
            // flag, so later calls return early.
            getInstance().dialogShown = prefsStore
                    .getBoolean(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            if (!getInstance().dialogShown) {
                // Set before the dialog is built, so a call made while it is showing cannot open a
                // second one.
                getInstance().dialogShown = true;
                if (!getInstance().allChecked()) {
                    CheckStandardDialog dialog = new CheckStandardDialog(activity);
                    dialog.showContent(StandardCheckManager.describeAll());
                }
                // Saved whether or not the dialog appeared, so a run in which every item was
                // already checked also ends the check for good.
                prefsStore.saveBoolean(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), true);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180157L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public interface CheckState {
        int STATE_NONE = 0;
        int STATE_ON = 1;
        int STATE_OFF = 2;
    }

    /**
     * Joins each item's toString with newlines between items, with no trailing newline; unchecked
     * items add their own inner newline and indented description.
     */
    public static String describeAll() {
        long startTime = System.currentTimeMillis();
        StandardCheckManager manager = StandardCheckManager.getInstance();
        StringBuffer buffer = new StringBuffer();

        int i = 0;
        for (CheckItem checkItem : manager.items) {
            if (i++ != 0) {
                buffer.append("\n");
            }
            buffer.append(checkItem.toString());
        }

        String result = buffer.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180157L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The first item whose type matches decides the answer. A type no item carries, such as 5,
     * matches nothing and yields true.
     */
    public static boolean isItemChecked(int type) {
        long startTime = System.currentTimeMillis();
        StandardCheckManager manager = StandardCheckManager.getInstance();
        for (CheckItem item : manager.items) {
            if (CheckItem.getType(item) == type) {
                if (CheckItem.isChecked(item)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239180157L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239180157L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180157L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Only the first item with that type is changed; an unknown type leaves every item as it was.
     */
    public static void markItemChecked(int type) {
        long startTime = System.currentTimeMillis();
        StandardCheckManager manager = StandardCheckManager.getInstance();
        for (CheckItem item : manager.items) {
            if (CheckItem.getType(item) == type) {
                item.markChecked();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180157L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the list through the static field rather than this; the two are the same object
     * because the constructor is private and only getInstance creates one.
     */
    public boolean allChecked() {
        long startTime = System.currentTimeMillis();

        for (CheckItem checkItem : instance.items) {
            if (!CheckItem.isChecked(checkItem)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180157L) {
                    System.out.println(
                            elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180157L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Inner class, so each item is tied to its enclosing manager; its static accessors read the
     * given item and throw NullPointerException on null.
     */
    public class CheckItem {
        private int id;
        private int type;
        private String title;
        private String description;
        private boolean checked;

        public CheckItem(int id, int type, String title, String description, boolean checked) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.description = description;
            this.checked = checked;
        }


        public static boolean isChecked(CheckItem checkItem) {
            long startTime = System.currentTimeMillis();
            boolean result = checkItem.checked;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180156L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getType(CheckItem item) {
            long startTime = System.currentTimeMillis();
            int result = item.type;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180156L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void markChecked() {
            long startTime = System.currentTimeMillis();
            this.checked = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180156L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds the id, title and a checked or unchecked label, joined by helper-produced
         * separators. Unchecked items add a newline and a space before the description, so in
         * describeAll output the description sits indented under its item's line.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuffer buffer = new StringBuffer();
            buffer.append(id);
            buffer.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            buffer.append(title);
            buffer.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            String state = this.checked ? lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    : lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            buffer.append(state);
            if (!this.checked) {
                buffer.append("\n ");
                buffer.append(this.description);
            }
            String result = buffer.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180156L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
