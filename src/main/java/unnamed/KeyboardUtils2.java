/*
 * Shows, hides and checks the soft keyboard through the InputMethodManager fetched from the
 * context by a decoded service name; hideKeyboardIfActive hides it only after isKeyboardActive
 * returns true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    public static void showKeyboard(Context context, View focusView) {

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

        // Flags of 0 ask for a plain show; the input method opens for focusView, which normally
        // must hold focus for the call to take effect.
        imm.showSoftInput(focusView, 0);
    }

    public static void hideKeyboard(Context context, View view) {

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

        // The window token picks which window's keyboard to hide, so the view has to be attached
        // to a window for the call to act.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns false instead of throwing when no InputMethodManager is available; otherwise returns
     * isActive, which is true when a view is active in the input method.
     */
    public static boolean isKeyboardActive(Context context) {

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

        if (imm != null) {
            return imm.isActive();
        }
        return false;
    }

    public static void hideKeyboardIfActive(Context context, View view) {

        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }
}
