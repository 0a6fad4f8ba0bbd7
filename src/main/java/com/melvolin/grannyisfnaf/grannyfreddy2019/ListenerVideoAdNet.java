/*
 * Callbacks an adapter passes on to its owner; MelvoLin acts only on onRewardedVideoAdClosed, to
 * load the next ad.
 */
package com.melvolin.grannyisfnaf.grannyfreddy2019;

/** Hears the rewarded-video events that an ad network adapter forwards. */
public interface ListenerVideoAdNet {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoCompleted();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed();
}
