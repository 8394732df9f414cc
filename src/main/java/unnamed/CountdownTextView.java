/*
 * Formats a count into a TextView and hides that view when the count is negative. The text is set
 * only when getView still returns a view.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextView extends WeakTextViewHolder {

    public CountdownTextView(TextView view) {
        super(view);
    }

    @Override
    public void setCount(int count) {

        long tik_lb = System.currentTimeMillis();
        TextView view = getView();
        if (view != null) {
            view.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    count));
        }
        // A negative count hides the view
        if (count < 0) {
            ViewUtils2.hide(view);
        }


        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180127L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
