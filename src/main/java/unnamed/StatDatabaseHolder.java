/*
 * Lazily builds a single Room StatDatabase for the process and hands out it or its StatDao. The
 * context comes from the AppConfig2 held by ServiceRegistry. The database name is a decoded prefix
 * followed by the process name after two regex replacements. getStatDao goes through getDatabase,
 * so both share the same instance.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    private static volatile StatDatabaseHolder instance;
    /**
     * Set once in the constructor and returned by every later getDatabase call.
     */
    private final StatDatabase database;

    private StatDatabaseHolder() {
        // ServiceRegistry must already hold an AppConfig2 when getDatabase is first called.
        AppConfig2 appConfig = ServiceRegistry.get(AppConfig2.class);
        Context context = appConfig.getApplicationContext();
        
        String processName = PackageChecker.getProcessName(context);
        // Falls back to the package name when the process name cannot be found.
        if (processName == null) {
            processName = context.getPackageName();
        }

        // Both calls use replaceAll, so the patterns are regular expressions, and the second one
        // runs on the output of the first.
        String sanitizedName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                          StringDecoder.decode(new byte[]{}, new byte[]{}));
        sanitizedName = sanitizedName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                          StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        String dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + sanitizedName;
        // Room's build() does not open the file; the database is opened on first access.
        this.database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    /**
     * A failed construction is rethrown and leaves instance null, so the next call tries again.
     */
    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715239180417L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StatDatabase result = instance.database;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180417L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every call returns the DAO of the same shared database.
     */
    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        StatDao dao = getDatabase().statDao();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180417L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dao;
    }
}
