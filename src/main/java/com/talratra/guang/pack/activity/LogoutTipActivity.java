package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.drama.R;

/**
 * Tells the user the account has been signed out (AppStatusManager, LogoutManager); OK closes it.
 * Once a sign-out is under way ({@link #logoutOperating}) the tip closes and opens no more.
 */
public class LogoutTipActivity extends Activity {

    private static boolean logoutOperating;
    private static LogoutTipActivity shown;

    public static void start(Context context) {
        if (logoutOperating) {
            return;
        }
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The sign-out goes ahead now (from the given screen): the tip is no longer needed. */
    public static void logoutOperating(Activity activity) {
        logoutOperating = true;
        if (shown != null && shown != activity) {
            shown.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_notice_activity);
        ((TextView) findViewById(R.id.notice_title_tv)).setText(R.string.sdk_logout_tip_title);
        ((TextView) findViewById(R.id.notice_content_tv)).setText(R.string.sdk_logout_tip_content);
        findViewById(R.id.notice_ok_tv).setOnClickListener(v -> finish());
        shown = this;
    }

    @Override
    protected void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }
}
