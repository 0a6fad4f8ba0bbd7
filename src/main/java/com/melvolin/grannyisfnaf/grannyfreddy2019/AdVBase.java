/*
 * Holds what every rewarded-video adapter shares: the activity and config fixed at construction, a
 * listener set later, and the time of the last display. Subclasses implement loading, showing and
 * readiness, receive the activity's lifecycle hooks, and call adDisplayed when an ad shows.
 */
package com.melvolin.grannyisfnaf.grannyfreddy2019;

import android.app.Activity;

/** Base of the rewarded-video adapters, one for each ad network. */
public abstract class AdVBase {

    protected Activity mActivity;
    protected ConfigAdNet mConfigAdNet;
    /**
     * Null until setListenerVideoAdNet is called; MelvoLin sets it only after initAd and loadAd.
     */
    protected ListenerVideoAdNet mListenerVideoAdNet;
    /** When this network last displayed an ad, in milliseconds; 0 until it has. */
    protected long mTimeDisplayed;

    public AdVBase(Activity activity, ConfigAdNet configAdNet) {
        mActivity = activity;
        mConfigAdNet = configAdNet;
    }

    public void setListenerVideoAdNet(ListenerVideoAdNet listenerVideoAdNet) {
        mListenerVideoAdNet = listenerVideoAdNet;
    }

    protected void adDisplayed() {
        mTimeDisplayed = System.currentTimeMillis();
    }

    public abstract void initAd();

    public abstract void loadAd();

    public abstract boolean showAd();

    public abstract boolean isReady();

    public abstract void onStartActivity();

    public abstract void onStopActivity();

    public abstract void onPauseActivity();

    public abstract void onResumeActivity();

    public abstract void onDestroyActivity();
}
