/*
 * Wraps the Google Mobile Ads rewarded video instance behind the AdVBase lifecycle. initAd fetches
 * the instance for the activity. loadAd then requests a video with the configured unit id and
 * attaches the listener, and showAd or isReady check that a video has loaded. The activity hooks
 * pause, resume and destroy that same instance, and the inner listener passes each video event on
 * to the inherited mListenerVideoAdNet when one is set. Every call catches and prints its
 * exceptions, so a failure shows only as a false return or a missing event.
 */
package com.melvolin.grannyisfnaf.grannyfreddy2019;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class VAdmob extends AdVBase {

    /**
     * Stays null until initAd runs; the other methods either check for null or rely on their catch
     * block.
     */
    private RewardedVideoAd mRewardedVideoAd;
    public VAdmob(Activity activity, ConfigAdNet configAdNet) {
        super(activity, configAdNet);
    }

    @Override
    public void loadAd() {
        try {
            // initAd must run first: otherwise the null field throws here, the exception is
            // printed and no request is sent. The listener is attached only after the request has
            // been made.
            mRewardedVideoAd.loadAd(mConfigAdNet.getIdVideo(), new AdRequest.Builder().build());
            mRewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public boolean showAd() {
        try {
            // The same check decides both calls: false when initAd has not run or no video has
            // finished loading, and show is called only when true is returned.
            if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isReady() {
        boolean ready = false;
        try {
            if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                ready = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ready;
    }

    @Override
    public void onStartActivity() {

    }

    @Override
    public void onStopActivity() {

    }

    @Override
    public void onPauseActivity() {
        try {
            if (mRewardedVideoAd != null)
                mRewardedVideoAd.pause(mActivity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResumeActivity() {
        try {
            if (mRewardedVideoAd != null)
                mRewardedVideoAd.resume(mActivity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyActivity() {
        try {
            if (mRewardedVideoAd != null)
                mRewardedVideoAd.destroy(mActivity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void initAd() {
        try {
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoStarted() {
            // adDisplayed runs before the outer listener hears that the video started.
            adDisplayed();
            if (mListenerVideoAdNet != null) {
                mListenerVideoAdNet.onRewardedVideoStarted();
            }
        }

        // The reward item is dropped here, so outer code learns of a finished video only through
        // the completed and closed events.
        @Override
        public void onRewarded(RewardItem rewardItem) {

        }

        @Override
        public void onRewardedVideoCompleted() {
            if (mListenerVideoAdNet != null) {
                mListenerVideoAdNet.onRewardedVideoCompleted();
            }
        }

        @Override
        public void onRewardedVideoAdOpened() {
            if (mListenerVideoAdNet != null) {
                mListenerVideoAdNet.onRewardedVideoAdOpened();
            }
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            if (mListenerVideoAdNet != null) {
                mListenerVideoAdNet.onRewardedVideoAdLoaded();
            }
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            if (mListenerVideoAdNet != null) {
                mListenerVideoAdNet.onRewardedVideoAdLeftApplication();
            }
        }

        // Only the fact of failure is passed on; errorCode does not reach the outer listener.
        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            if (mListenerVideoAdNet != null) {
                mListenerVideoAdNet.onRewardedVideoAdFailedToLoad();
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            if (mListenerVideoAdNet != null) {
                mListenerVideoAdNet.onRewardedVideoAdClosed();
            }
        }
    };
}
