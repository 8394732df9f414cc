package com.talratra.guang.pack.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.web.CommonWebViewFragment;

/**
 * The SDK's web page (IntentLauncher opens it for a JSON jump of its type): the url extra
 * ({@link #KEY_URL}) in the app's H5 web container; back goes back in the page first.
 */
public class YGSdkWebActivity extends AppCompatActivity {

    public static final String KEY_URL = CommonWebViewFragment.KEY_URL;

    private CommonWebViewFragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            page = CommonWebViewFragment.newInstance(getIntent().getStringExtra(KEY_URL));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        } else {
            page = (CommonWebViewFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }

    @Override
    public void onBackPressed() {
        if (page == null || !page.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
