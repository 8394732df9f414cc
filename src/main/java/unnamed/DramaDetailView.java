package unnamed;

import androidx.annotation.Nullable;

/**
 * A drama player fragment as its presenter sees it (CSJ and in-house players; the CSJ presenter calls it
 * PlayListener): the drama detail, and for the content-SDK player its page and listener.
 */
public interface DramaDetailView {
    void requestDramaDetailResult(@Nullable DramaItem dramaItem);

    /** The content SDK's drama page is ready. */
    default void requestDramaDetailResultDpWidget(DramaWidget widget) {
    }

    /** The listener the content SDK's drama page reports to. */
    default DpDramaListener requestDramaDetailOnIGZDPDramaListener(DramaItem item) {
        return new DpDramaListener();
    }

    /** The page's close button was tapped. */
    default void closeOnClick() {
    }
}
