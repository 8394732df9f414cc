package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the content module's screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
