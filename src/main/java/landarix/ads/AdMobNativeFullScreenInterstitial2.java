/*
 * Keeps all ad loading, showing and closing from AdMobNativeExitDialog and changes only which of
 * its views are visible.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.WildKittyZipper.LockScreen.R;

/**
 * The native exit dialog as a full-screen interstitial: its exit-only views (title, Exit, More,
 * Cancel) are hidden, leaving the ad with its X and tap-to-continue label.
 */
public class AdMobNativeFullScreenInterstitial2 extends AdMobNativeExitDialog {
    public AdMobNativeFullScreenInterstitial2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has built the views; each of these ids must exist there, or
        // findViewById gives null and this line throws.
        findViewById(R.id.exit_title).setVisibility(GONE);
        findViewById(R.id.exit_btn).setVisibility(GONE);
        findViewById(R.id.more_btn).setVisibility(GONE);
        findViewById(R.id.cancel_btn).setVisibility(GONE);
    }
}
