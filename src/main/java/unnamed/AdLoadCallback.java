package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A service that ServiceRegistry creates and starts: it is handed the application, then attached
 * and given its context.
 */
public interface AdLoadCallback {

    Application getApplication();

    Context getApplicationContext();

    void setApplication(Application application);

    default void attachApplication(Application application) {
    }

    default void initContext(Context context) {
    }

    default void init(Application application) {
        setApplication(application);
        attachApplication(application);
        initContext(application);
    }
}
