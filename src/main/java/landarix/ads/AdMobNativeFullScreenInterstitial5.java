/*
 * Same views and behaviour as AdMobNativeFullScreenInterstitial2; only the class differs, and the
 * constructor just passes its arguments to super.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-screen native interstitial that InterstitialHelperNativeAdOnly5 drives.
 */
public class AdMobNativeFullScreenInterstitial5 extends AdMobNativeFullScreenInterstitial2 {
    public AdMobNativeFullScreenInterstitial5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
