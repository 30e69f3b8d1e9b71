/*
 * Drives one full-screen native ad view taken from the host activity's layout, loading an ad into
 * it and showing it on request. LoadAllInterstititalsOnStart finds and caches the
 * AdMobNativeFullScreenInterstitial3 view on first use, attaches a listener, then asks the view to
 * load. The listener clears isLoading and passes the view's load, failure, open and close events
 * on to the InterstitialHelperInterface callback. CallInterstitial shows the ad only once the view
 * reports it loaded, and onBackPressed lets the back key close a visible ad. The callback must be
 * set before any load result arrives, since the listener calls it without a check.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.WildKittyZipper.LockScreen.R;

public class InterstitialHelperNativeAdOnly3 {

    /**
     * Set in the constructor and used both to find the ad view and as the context for the load
     * call; while it is null, loading does nothing.
     */
    public Activity activityInstance = null;
    /**
     * True from the moment a load is requested until the view reports loaded or failed; closing
     * the ad leaves it unchanged.
     */
    public boolean isLoading = false;
    /**
     * Null until the first load call finds it in the layout; later loads reuse the same view and
     * listener.
     */
    AdMobNativeFullScreenInterstitial3 adMobNativeFullScreenInterstitial;

    public InterstitialHelperNativeAdOnly3(Activity activity) {
        activityInstance = activity;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Calls the cached view directly, so a load call must already have found the view; before that
     * the field is null.
     */
    public void closeNativeAdmob() {
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }

    public interface InterstitialHelperInterface {
        void InterstitialClosed();

        void ImageUseInterstitialFinished();

        void OnNativeLoadedFailed();

        void OnNativeLoaded();

        void OnNativeOpened();
    }

    InterstitialHelperInterface interstitialHelperInterface;

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }


    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true only when an ad was ready and its display was started.
     */
    public boolean CallInterstitial(Activity activity, String aPlacement) {

        if (CustomNativeInterstitialReadyAnPlayed()) {

            return true;
        }
        return false;
    }


    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            // The lookup and listener setup run once; each later call goes straight to a new load
            // request on the same view.
            if (adMobNativeFullScreenInterstitial == null) {
                // The activity's current layout must hold a view with this id and of this type for
                // the assignment from findViewById to succeed.
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial3);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial3.AdMobNativeFullScreenInterface() {

                    @Override
                    public void onInterstitialFailedToLoad() {
                        interstitialHelperInterface.OnNativeLoadedFailed();
                        // A failed load ends the loading state, so callers polling isLoading()
                        // stop waiting.
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");

                    }

                    @Override
                    public void onInterstitialClosed() {
                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialLoaded() {
                        interstitialHelperInterface.OnNativeLoaded();
                        Log.e("interstitialTest123", "native int loaded: ");
                        isLoading = false;
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }

                });
            }
            // Raised before the request so that a result delivered during the call can still clear
            // it; set afterwards, such a result would leave it stuck at true.
            isLoading = true;
            // Each call asks for a new ad, even while one is still loading or already loaded.
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "YOUR_NATIVE_AD_UNIT_ID_3");
        }
    }

    /**
     * Shows the ad and returns true only when the view exists and says an ad is loaded; otherwise
     * nothing is shown and false lets the caller carry on without an ad.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }
        return false;
    }

    /**
     * True means the back press was used to close a visible ad; false means there is no view or it
     * is not shown, so the activity should handle back itself.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }
        return false;
    }
}
