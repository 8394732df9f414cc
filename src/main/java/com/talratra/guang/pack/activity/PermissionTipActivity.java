package com.talratra.guang.pack.activity;

import static unnamed.StringDecoder.decode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows why a permission is asked (the tip PermissionTipLauncher hands in) at the top of the screen,
 * over the system's permission request; a {@link TipEvent} (the request is answered) closes it.
 */
public class PermissionTipActivity extends Activity {

    /** Posted (sticky) when the permission request is answered: the tip closes. */
    public static class TipEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basis_permission_tip_activity);
        ((TextView) findViewById(R.id.basis_permission_tip_tv))
                .setText(getIntent().getStringExtra(decode(new byte[]{}, new byte[]{})));
        // the launcher clears the previous tip before it schedules this one: that event is not ours
        EventBus.getDefault().removeStickyEvent(TipEvent.class);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTipEvent(TipEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
