package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gets the drama source type and hands it to the notification management, which then shows the
 * vibrating notification.
 */
public final class VibrateSettingRequest implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public VibrateSettingRequest(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        management.onVibrateGroupChanged(sourceType);
        return Unit.INSTANCE;
    }
}
