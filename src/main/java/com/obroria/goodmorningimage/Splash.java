/*
 * Shows the splash layout for 2.5 seconds, then opens HomeActivity and finishes itself so that
 * Back does not return here.
 */
package com.obroria.goodmorningimage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.obroria.goodnightimages.R;

public class Splash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        // Counts down 2500 ms with ticks every 1000 ms; only onFinish acts.
        new CountDownTimer(2500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(Splash.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();
    }
}
