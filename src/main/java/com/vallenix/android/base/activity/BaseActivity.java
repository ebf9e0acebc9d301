package com.vallenix.android.base.activity;

import android.app.Activity;
import android.os.Bundle;

/** Base of the app's activities: shows the layout that the subclass names. */
public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();
}
