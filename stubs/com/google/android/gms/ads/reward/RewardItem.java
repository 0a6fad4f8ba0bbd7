package com.google.android.gms.ads.reward;

/** Stand-in for Google Mobile Ads' reward (the ad service is not here); no caller reads it. */
public interface RewardItem {
}
