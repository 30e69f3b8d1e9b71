/*
 * Behaves exactly like AdMobNativeFullScreenInterstitial2, hiding the same exit-only views; the
 * constructor only forwards to super.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-screen native interstitial that InterstitialHelperNativeAdOnly6 drives.
 */
public class AdMobNativeFullScreenInterstitial6 extends AdMobNativeFullScreenInterstitial2 {
    public AdMobNativeFullScreenInterstitial6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
