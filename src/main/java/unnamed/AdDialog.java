/*
 * A Dialog subclass that also owns a second dialog, built on demand from the hosting activity, and
 * shows or hides that inner one through showDialog and hideDialog. Its own lifecycle callbacks
 * drive a stopped flag: onStart clears it, onStop sets it, and showDialog does nothing while it is
 * set. onCreate can inflate a layout resource as the dialog's content, and setContentView records
 * whichever view is installed so getContentView can return it. show and dismiss log any exception
 * from the platform instead of throwing it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdDialog extends Dialog {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The context cast to Activity in the constructor, used as the host when the inner progress
     * dialog is built.
     */
    public Activity activity;
    /**
     * Null until onCreate inflates a layout or setContentView is called; afterwards the most
     * recently installed view.
     */
    public View contentView;
    /**
     * The inner dialog, created lazily by showDialog and then reused; it is separate from this
     * dialog's own window.
     */
    public Dialog dialog;
    /**
     * Zero, as passed by the single-argument constructor, means onCreate inflates nothing.
     */
    private int layoutResId;
    /**
     * Starts false, so showDialog works even before this dialog has ever been started or stopped.
     */
    private boolean stopped;

    /**
     * Uses the custom dialog theme and layout id 0, so no layout is inflated in onCreate.
     */
    public AdDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        // Any exception from the platform dismiss is logged with its stack trace and swallowed, so
        // callers never see it.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogHelper.errorWithThrowable(logTag, e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the inner dialog exists and reports itself showing; this dialog's own showing
     * state is not consulted.
     */
    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean showing = false;
        if (this.dialog != null && this.dialog.isShowing()) {
            showing = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View view = this.contentView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns at once while stopped; otherwise it creates the inner dialog on first use and shows
     * it only if it is not already showing, so repeated calls neither rebuild it nor show it
     * twice.
     */
    public void showDialog() {
        long startTime = System.currentTimeMillis();
        if (this.stopped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        if (!isDialogShowing()) {
            this.dialog.show();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean result = this.stopped;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Dismisses the inner dialog if it was ever created; the instance is kept, so a later
     * showDialog shows the same one again.
     */
    public void hideDialog() {
        long startTime = System.currentTimeMillis();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the inner dialog with the stored activity as host; showDialog calls this only while
     * no inner dialog exists.
     */
    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        AlertDialog alertDialog = ProgressDialogFactory.createProgressDialog(this.activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alertDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        long startTime = System.currentTimeMillis();
        super.onCreate(bundle);
        // Only a positive resource id is inflated, with no parent view; the inflated view is
        // stored and then recorded again through setContentView.
        if (this.layoutResId > 0) {
            View inflated = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
            this.contentView = inflated;
            setContentView(inflated);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // Reopens showDialog after a stop.
        this.stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        // From here until the next onStart, showDialog returns without showing anything.
        this.stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        // Updated only after the superclass accepts the view, so if that call throws the previous
        // contentView stays.
        this.contentView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        // Failures while showing are logged at debug level with only the exception message, then
        // swallowed.
        try {
            super.show();
        } catch (Exception e) {
            LogHelper.debug(logTag, e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    public AdDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // The cast throws ClassCastException when the context is not an Activity, so an
        // application or service context cannot be used here.
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }
}
