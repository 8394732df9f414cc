package com.syvetor.basis.base.activity;

/**
 * A screen with a title bar (the app's H5 and settings pages).
 */
public abstract class BaseTitleBarActivity extends BaseActivity {
}
