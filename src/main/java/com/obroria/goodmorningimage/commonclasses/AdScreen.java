/*
 * Confirms leaving the editor. Yes messages the static handlers of HomeActivity and MainActivity
 * and then closes this screen; No closes it without sending anything.
 */
package com.obroria.goodmorningimage.commonclasses;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obroria.goodmorningimage.HomeActivity;
import com.obroria.goodmorningimage.MainActivity;
import com.obroria.goodnightimages.R;

/**
 * The photo editor's exit screen: Yes closes the editor's screens, No returns.
 */
public class AdScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_screen);

        Button yesButton = (Button) findViewById(R.id.yes_button);
        Button noButton = (Button) findViewById(R.id.no_button);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message 111 asks a screen to close
                if (HomeActivity.handler != null) {
                    HomeActivity.handler.sendEmptyMessage(111);
                }
                if (MainActivity.handler != null) {
                    MainActivity.handler.sendEmptyMessage(111);
                }
                // This screen closes itself in both branches; the messages are the only way the
                // other screens are reached.
                finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
