/*
 * Lets code outside an activity recover from a RecoverableSecurityException. The static starter
 * parks the exception and the follow-up task in static fields and opens this activity, which
 * launches the exception's user-action intent sender and runs the task only when that comes back
 * with RESULT_OK. The static fields are the only link between starter and activity, so only one
 * request is held: a second call before the first returns overwrites both.
 */
package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/**
 * A screen with no content of its own that asks the user to allow a storage change the system
 * refused ({@link RecoverableSecurityException}); when the user allows it, the given task runs.
 */
public class SAFTransActivity extends Activity {

    private static final int REQUEST_CODE = 1;

    private static RecoverableSecurityException pendingException;
    private static Runnable pendingOnGranted;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void startIntentSenderForResult(Context context, RecoverableSecurityException exception, Runnable onGranted) {
        pendingException = exception;
        pendingOnGranted = onGranted;
        Intent intent = new Intent(context, SAFTransActivity.class);
        // Android throws when an activity is started from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance has already launched the sender, so it waits for the result instead
        // of asking the user again.
        if (savedInstanceState != null) {
            return;
        }
        RecoverableSecurityException exception = pendingException;
        if (exception == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            finish();
            return;
        }
        try {
            IntentSender sender = exception.getUserAction().getActionIntent().getIntentSender();
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Runnable onGranted = pendingOnGranted;
        // Both fields are cleared on every result, before the task runs, so a cancelled request
        // can never fire later.
        pendingException = null;
        pendingOnGranted = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && onGranted != null) {
            onGranted.run();
        }
        finish();
    }
}
