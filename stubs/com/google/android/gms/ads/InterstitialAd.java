// Stand-in for the ad service's full-screen ad, not rebuilt here.
package com.google.android.gms.ads;

public class InterstitialAd {
}
