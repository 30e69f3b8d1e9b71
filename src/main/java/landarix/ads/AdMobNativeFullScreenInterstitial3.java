/*
 * Inherits everything from AdMobNativeFullScreenInterstitial2, so it hides the same exit-only
 * views; the constructor only forwards to super.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-screen native interstitial that InterstitialHelperNativeAdOnly3 drives.
 */
public class AdMobNativeFullScreenInterstitial3 extends AdMobNativeFullScreenInterstitial2 {
    public AdMobNativeFullScreenInterstitial3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
