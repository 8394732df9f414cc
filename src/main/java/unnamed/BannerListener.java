package unnamed;

import android.widget.TextView;

/**
 * A native-ad template as AdViewFactory hands it out: the template's views, plus its count-down
 * text view and level, which templates without a count-down do not have.
 */
public interface BannerListener extends AdDisplay {

    default TextView getView() {
        return null;
    }

    default void setLevel(int level) {
    }
}
