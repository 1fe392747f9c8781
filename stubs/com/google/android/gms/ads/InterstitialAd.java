package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's full-screen ad, not rebuilt here.
 */
public class InterstitialAd {
}
