/*
 * Dialog subclass that keeps one OnResultListener, which each setOnResultListener call replaces;
 * the constructor passes only the context to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ResultDialog extends Dialog {
    private OnResultListener listener;

    public ResultDialog(Context context, String decode) {
        super(context);
    }

    public void setOnResultListener(OnResultListener listener) {
        long $start = System.currentTimeMillis();
        try {
            // Replaces any earlier listener, and passing null clears it.
            this.listener = listener;
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239180902L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

	public interface OnResultListener
    {
        /**
         * Receives a single string value as the dialog's result.
         */
        void onResult(String refreshToken);
    } 
}
