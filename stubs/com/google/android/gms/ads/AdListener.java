// Stand-in for the ad SDK's AdListener (not served here): hears that an interstitial has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
