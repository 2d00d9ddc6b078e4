/*
 * Base screen that calls getLayoutId, sets that layout unless it is 0, and then calls initView
 * with the saved state. actionStart opens another activity with optional extras.
 */
package com.pingan.lib.platform.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sets the layout that getLayoutId names (none for 0), then hands over to initView.
 */
public abstract class BaseActivity extends Activity {

    /**
     * getClass runs on the subclass, so TAG holds the subclass's simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 means no layout is set, so initView can build the content itself.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    public void actionStart(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
