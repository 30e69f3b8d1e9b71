/*
 * Builds the launcher screen and routes its ads. onCreate starts three native ad loads that fill a
 * list shared with the theme grid, creates and preloads the five interstitial helpers, loads the
 * exit dialog's ad and adds ThemeFragment, which calls back through MainInterface for the banner,
 * the ad list and the permission request. test() and onBackPressed ask the helpers in order 2 to 6
 * and stop at the first that acts; back then falls through to the exit dialog, and last to
 * finishing. Of the three static flags, this class writes only adFlag.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lorvario.younes.fingerprint_lockscreen.ui.main3.MainInterface;
import com.lorvario.younes.fingerprint_lockscreen.ui.main3.ThemeFragment;

import java.util.ArrayList;
import java.util.List;

import landarix.ads.AdMobNativeExitDialog;
import landarix.ads.InterstitialHelperNativeAdOnly2;
import landarix.ads.InterstitialHelperNativeAdOnly3;
import landarix.ads.InterstitialHelperNativeAdOnly4;
import landarix.ads.InterstitialHelperNativeAdOnly5;
import landarix.ads.InterstitialHelperNativeAdOnly6;

/**
 * Launcher screen: the theme grid of ThemeFragment with a banner, the native full-screen
 * interstitials of helpers 2 to 6 and the native exit dialog.
 */
public class Main3Activity extends Activity implements MainInterface,
        InterstitialHelperNativeAdOnly2.InterstitialHelperInterface,
        InterstitialHelperNativeAdOnly3.InterstitialHelperInterface,
        InterstitialHelperNativeAdOnly4.InterstitialHelperInterface,
        InterstitialHelperNativeAdOnly5.InterstitialHelperInterface,
        InterstitialHelperNativeAdOnly6.InterstitialHelperInterface {
    /**
     * Public statics that live as long as the process, so they outlive this activity; test() is
     * the only writer of adFlag here, and mainOpen and setBgFlag keep whatever other code sets.
     */
    public static boolean mainOpen, adFlag, setBgFlag;
    /**
     * Holds ads in the order their loads finish, not the order of the three loadNativeAd calls;
     * getNativeList hands out this same object, so an adapter holding it sees ads added later.
     */
    private final List<NativeAd> nativeAds = new ArrayList<>();
    private InterstitialHelperNativeAdOnly2 interstitialHelper2;
    private InterstitialHelperNativeAdOnly3 interstitialHelper3;
    private InterstitialHelperNativeAdOnly4 interstitialHelper4;
    private InterstitialHelperNativeAdOnly5 interstitialHelper5;
    private InterstitialHelperNativeAdOnly6 interstitialHelper6;
    private AdMobNativeExitDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // All three requests start at once; the grid has three ad rows, so each ad that arrives
        // fills the next row the adapter binds.
        loadNativeAd(BuildConfig.AdmobNativeList);
        loadNativeAd(BuildConfig.AdmobNativeList2);
        loadNativeAd(BuildConfig.AdmobNativeList3);

        // Each helper gets its listener before LoadAllInterstititalsOnStart, so any callback from
        // that load already has this activity to call.
        interstitialHelper2 = new InterstitialHelperNativeAdOnly2(this);
        interstitialHelper2.setInterstitialHelperInterface(this);
        interstitialHelper2.LoadAllInterstititalsOnStart();
        interstitialHelper3 = new InterstitialHelperNativeAdOnly3(this);
        interstitialHelper3.setInterstitialHelperInterface(this);
        interstitialHelper3.LoadAllInterstititalsOnStart();
        interstitialHelper4 = new InterstitialHelperNativeAdOnly4(this);
        interstitialHelper4.setInterstitialHelperInterface(this);
        interstitialHelper4.LoadAllInterstititalsOnStart();
        interstitialHelper5 = new InterstitialHelperNativeAdOnly5(this);
        interstitialHelper5.setInterstitialHelperInterface(this);
        interstitialHelper5.LoadAllInterstititalsOnStart();
        interstitialHelper6 = new InterstitialHelperNativeAdOnly6(this);
        interstitialHelper6.setInterstitialHelperInterface(this);
        interstitialHelper6.LoadAllInterstititalsOnStart();

        // exit_dialog must be in activity_main3, or findViewById gives null and the next line
        // throws.
        exitDialog = findViewById(R.id.exit_dialog);
        // Every callback is empty, so the exit ad's load, failure and close change nothing here;
        // onBackPressed asks isNativeAdLoaded instead.
        exitDialog.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {
            @Override
            public void onInterstitialLoaded() {
            }

            @Override
            public void onInterstitialFailedToLoad() {
            }

            @Override
            public void onInterstitialClosed() {
            }

            @Override
            public void OnNativeOpened() {
            }

            @Override
            public void onInterstitalShown() {
            }
        });
        exitDialog.LoadNativeAd(this, BuildConfig.ADMOB_EXIT_NATIVE);

        // On recreation the FragmentManager restores the fragment from saved state, so adding it
        // again would put a second grid in theme_container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.theme_container, ThemeFragment.newInstance()).commit();
        }
    }

    /** Adds the loaded ad to the list that the theme grid shows, and refreshes the grid. */
    private void loadNativeAd(String adUnitId) {
        // No failure listener is set, so a failed load only leaves the list shorter and the
        // matching ad row unbound.
        new AdLoader.Builder(this, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                nativeAds.add(nativeAd);
                // The grid or its adapter may not exist yet when an ad arrives; the ad still waits
                // in the list and shows on the first bind.
                RecyclerView gridView = findViewById(R.id.grid_view);
                if (gridView != null && gridView.getAdapter() != null) {
                    gridView.getAdapter().notifyDataSetChanged();
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /** Shows the first loaded interstitial of helpers 2 to 6; adFlag tells whether one showed. */
    public void test() {
        // The || short-circuits, so a helper is asked only when every earlier one returned false
        // and at most one interstitial shows. Example: helper 2 has no ad and helper 3 shows, so 4
        // to 6 are never called and adFlag is true; all five false leaves adFlag false.
        adFlag = interstitialHelper2.CallInterstitial(this, "theme")
                || interstitialHelper3.CallInterstitial(this, "theme")
                || interstitialHelper4.CallInterstitial(this, "theme")
                || interstitialHelper5.CallInterstitial(this, "theme")
                || interstitialHelper6.CallInterstitial(this, "theme");
    }

    @Override
    public void onBackPressed() {
        // A helper that returns true has used the press, for example by closing its open
        // interstitial, so the exit dialog does not open and the activity does not finish on that
        // press.
        if (interstitialHelper2.onBackPressed() || interstitialHelper3.onBackPressed()
                || interstitialHelper4.onBackPressed() || interstitialHelper5.onBackPressed()
                || interstitialHelper6.onBackPressed()) {
            return;
        }
        // With no exit ad loaded, for example after a failed load, back finishes the activity as
        // usual.
        if (exitDialog.isNativeAdLoaded()) {
            exitDialog.ShowInterstitial();
        } else {
            super.onBackPressed();
        }
    }

    /** Destroys the ads of the exit dialog and of the interstitials, and stops their timers. */
    @Override
    protected void onDestroy() {
        // Every id must be in the layout and be an AdMobNativeExitDialog or a subclass, as the
        // full-screen interstitials are, or the cast or the call throws.
        for (int id : new int[]{R.id.exit_dialog, R.id.native_fullscreen_interstitial2, R.id.native_fullscreen_interstitial3,
                R.id.native_fullscreen_interstitial4, R.id.native_fullscreen_interstitial5, R.id.native_fullscreen_interstitial6}) {
            ((AdMobNativeExitDialog) findViewById(id)).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showBanner() {
        // Each call adds another AdView to banner_container, so two calls stack two banners; how
        // often it runs is up to the caller.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BuildConfig.Admob_Banner);
        ((ViewGroup) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public List<NativeAd> getNativeList() {
        // The live list, not a copy: a caller that keeps it sees ads added later.
        return nativeAds;
    }

    @Override
    public void notificationPermissionCall() {
        // Asks only while the permission is not granted; no override in this class reads request
        // code 1, so the answer is not acted on here.
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }

    /**
     * The helpers' callbacks are left empty; the activity acts only on the booleans that
     * CallInterstitial and onBackPressed return.
     */
    @Override
    public void InterstitialClosed() {
    }

    @Override
    public void ImageUseInterstitialFinished() {
    }

    @Override
    public void OnNativeLoadedFailed() {
    }

    @Override
    public void OnNativeLoaded() {
    }

    @Override
    public void OnNativeOpened() {
    }
}
