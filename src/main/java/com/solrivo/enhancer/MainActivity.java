/*
 * Activity that runs BaseActivity's onCreate setup first, then shows the activity_main layout.
 */
package com.solrivo.enhancer;

import android.os.Bundle;

import app.handlers.BaseActivity;

public class MainActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
    }
}
