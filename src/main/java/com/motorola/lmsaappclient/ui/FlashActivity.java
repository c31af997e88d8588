package com.motorola.lmsaappclient.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.UiMessageHandler;

import com.motorola.lmsaappclient.R;

/**
 * Launcher splash screen: after a short pause its handler (UiMessageHandler mode 2) opens the home
 * screen if the privacy policy was accepted, else the privacy policy, and finishes this one.
 */
public final class FlashActivity extends AppCompatActivity {
    public static final long SPLASH_DELAY_MS = 1000L;

    public UiMessageHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_flash);
        this.handler = new UiMessageHandler(this, 2);
        this.handler.sendEmptyMessageDelayed(1, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        this.handler.removeMessages(1);
        super.onDestroy();
    }
}
