// Stand-in for the Google Mobile Ads SDK's ad listener; a failure arrives as onAdFailedToLoad(LoadAdError).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
