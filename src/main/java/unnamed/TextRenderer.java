package unnamed;

import android.widget.TextView;

/** Writes a count (the count-down of an interstitial template) into a text view. */
public interface TextRenderer {

    TextView getView();

    void setCount(int count);
}
