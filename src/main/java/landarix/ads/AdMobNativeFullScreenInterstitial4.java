/*
 * Adds no behaviour to AdMobNativeFullScreenInterstitial2: the same views are hidden, and the
 * constructor only forwards its arguments.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-screen native interstitial that InterstitialHelperNativeAdOnly4 drives.
 */
public class AdMobNativeFullScreenInterstitial4 extends AdMobNativeFullScreenInterstitial2 {
    public AdMobNativeFullScreenInterstitial4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
