package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gets the drama source type and cancels the drama notification for it.
 */
public final class ClearNotificationTask implements Function1<Integer, Unit> {

    public static final ClearNotificationTask INSTANCE = new ClearNotificationTask();

    private ClearNotificationTask() {
    }

    @Override
    public Unit invoke(Integer sourceType) {
        DramaNotificationManagement.onCancelGroupResult(sourceType);
        return Unit.INSTANCE;
    }
}
