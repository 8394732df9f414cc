package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;

/** The play host as its presenter sees it (DramaPlayActivity): ticket, award and red-packet results. */
public interface DramaPlayView {
    Activity getActivity();

    void addMovieTicketSuccess(UserProfile userProfile, int type, DramaItem.Episode episode);

    void addMovieTicketByOverSuccess(UserProfile res, int totalAddTicketTimes);

    void addMovieTicketError(String message, int type, DramaItem.Episode episode);

    void canNotUserMovieTicket(DramaItem.Episode episode);

    void canUserMovieTicket(DramaItem.Episode episode, @Nullable UserProfile balanceBean);

    void receiveAward1Success(int from, AdResult adResult);

    void receiveAwardNewUserSuccess(AdResult receiveAwardBean);

    void applyRadarRedpackBean(RadarRedpackInfo bean);

    void applyProgressRedpackBean(ProgressRedpackBean bean);

    /** Shows the pause ad of the given position. */
    void showAOnPause(String position);
}
