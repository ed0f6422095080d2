/*
 * Only inflates the activity_error layout; it has no logic or input of its own.
 */
package com.obroria.goodmorningimage;

import android.app.Activity;
import android.os.Bundle;

import com.obroria.goodnightimages.R;

/**
 * Says that no images could be loaded.
 */
public class ErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
    }
}
