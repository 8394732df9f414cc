/*
 * A dialog that inflates its content view from a layout resource when it is constructed, so
 * callers can reach child views through contentView or getContentView before the dialog is shown.
 * show and dismiss swallow exceptions, and onStop records a flag that callers can poll.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class CustomLayoutDialog extends Dialog {

    private int layoutResId;

    public View contentView;

    private boolean stopped;

    public CustomLayoutDialog(Activity activity, int layoutResId) {
        // Uses the customDialog style from the library resources as the theme.
        this(activity, R.style.customDialog, layoutResId);
    }

    public CustomLayoutDialog(Activity activity, int theme, int layoutResId) {
        super(activity, theme);
        this.layoutResId = layoutResId;
        // Inflated with a null parent, so the root's layout params wait for setContentView in
        // onCreate; doing it here makes the view exist before the first show.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // A failed show is logged only in debug builds; otherwise it is silent and the dialog
            // stays hidden.
            if (DebugConfig.isDebug()) {
                ConfigLoader.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        // Set before super.onStop and never reset, so it stays true for this instance even if the
        // dialog is shown again.
        stopped = true;
        super.onStop();
    }

    public boolean isStopped() {
        return stopped;
    }
}
