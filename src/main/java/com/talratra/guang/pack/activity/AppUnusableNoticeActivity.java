/*
 * Shows a one-screen notice on the shared sdk_notice_activity layout, filled with the unusable
 * title and text; its single button only finishes the screen.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.drama.R;

/** Tells the user the app can't be used now (the server said so, AppStatusManager); OK closes it. */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_notice_activity);
        ((TextView) findViewById(R.id.notice_title_tv)).setText(R.string.sdk_unusable_title);
        ((TextView) findViewById(R.id.notice_content_tv)).setText(R.string.sdk_unusable_content);
        findViewById(R.id.notice_ok_tv).setOnClickListener(v -> finish());
    }
}
