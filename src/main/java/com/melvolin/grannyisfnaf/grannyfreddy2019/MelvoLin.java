/*
 * Shows a text view as the game screen and owns one rewarded-video adapter. onCreate builds the
 * adapter, initialises and loads it, then registers itself as its listener. Each lifecycle
 * callback is forwarded to the adapter, and when a video closes the next one is loaded, so a later
 * tap has an ad to show.
 */
package com.melvolin.grannyisfnaf.grannyfreddy2019;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/** The game screen, a placeholder: a tap shows the rewarded video. */
public class MelvoLin extends Activity implements ListenerVideoAdNet {
    /** Google's published test ad unit for rewarded video. */
    static final String ID_VIDEO_TEST = "ca-app-pub-3940256099942544/5224354917";

    TextView screenGame;
    AdVBase videoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenGame = new TextView(this);
        screenGame.setText("Game");
        screenGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean from showAd is not checked here.
                videoAd.showAd();
            }
        });
        setContentView(screenGame);

        // videoAd must exist before any tap or lifecycle callback uses it; onStart and the later
        // callbacks run only after onCreate returns.
        videoAd = new VAdmob(this, new ConfigAdNet(ID_VIDEO_TEST));
        videoAd.initAd();
        videoAd.loadAd();
        // Set after loadAd; with the library in stubs the load answer is posted to the main
        // looper, so it still arrives after this line.
        videoAd.setListenerVideoAdNet(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        videoAd.onStartActivity();
    }

    @Override
    protected void onStop() {
        // Stop, pause and destroy reach the adapter before the superclass runs; start and resume
        // reach it after.
        videoAd.onStopActivity();
        super.onStop();
    }

    @Override
    protected void onPause() {
        videoAd.onPauseActivity();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoAd.onResumeActivity();
    }

    @Override
    protected void onDestroy() {
        videoAd.onDestroyActivity();
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloads after every close so the next tap finds an ad ready; the tests hear the loaded
        // event right after the close.
        videoAd.loadAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
}
