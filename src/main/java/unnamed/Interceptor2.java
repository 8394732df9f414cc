package unnamed;

import java.util.Map;

/** Told the content page's session, page and life-cycle events ({@link ReportListenerAdapter} does nothing). */
public interface Interceptor2 {
    void onSessionStart(Map<String, Object> params);

    void onSessionEnd(Map<String, Object> params);

    void onEvent(int eventType, String eventId, Map<String, Object> params);

    void onPageStart(Map<String, Object> params);

    void onPageEnd(Map<String, Object> params);

    void onError(Map<String, Object> params);

    void onCrash(Map<String, Object> params);

    void onLaunch(Map<String, Object> params);

    void onResume(Map<String, Object> params);

    void onPause(Map<String, Object> params);
}
