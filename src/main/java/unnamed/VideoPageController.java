package unnamed;

import android.view.MotionEvent;

/** What the page hosting the own video list asks of it: paging, touch, lifecycle and the answer state of the current video. */
public interface VideoPageController {
    void pageSelect(boolean nextPage, boolean lastPage, int selectPos);

    void myDispatchTouchEvent(MotionEvent ev);

    void onPause();

    void onResume();

    void videoCanAnswer(boolean canAnswer);

    void videoGuideAnswer(boolean show);

    void resetVideoAnswer();

    void setVideoShow(boolean videoShow);

    void setUserLabel(String userAge, String userGender);
}
