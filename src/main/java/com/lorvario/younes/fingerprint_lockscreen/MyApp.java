/*
 * Application subclass that, at process start, prepares a keyguard lock, registers itself for
 * changes to the default shared preferences, and initializes Flurry analytics and the Audience
 * Network, Google Mobile Ads and AppLovin SDKs before creating and prefetching an app-open ad.
 * After that, a change to any default preference disables the keyguard through that lock. A static
 * instance and static flags are shared with activities and ad views. The instance is only assigned
 * inside onCreate, so getInstance returns null before it has run.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import landarix.ads.AppOpenManager;

public class MyApp extends MultiDexApplication implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static boolean hasInternet = false;
    private static MyApp instance;
    public static boolean onResumeFlag = false;
    public static boolean isOnResumeOpened = false;
    public static boolean isAppLovinExitOpened = false;
    public static boolean isSplash;
    public static boolean isFragment = false;
    public static boolean onCreatedShowed = false;
    public static AppOpenManager appOpenManager;
    private KeyguardManager mKM;
    private KeyguardManager.KeyguardLock mKL;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock is created once and kept in a field so that onSharedPreferenceChanged disables
        // the keyguard through this same object.
        mKM = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        mKL = mKM.newKeyguardLock("IN");
        // The application itself is the listener and is never unregistered here, so callbacks
        // arrive for the life of the process.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        instance = this;

        new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, BuildConfig.flurry_key);


        AudienceNetworkAds.initialize(this);

        // The completion callbacks here and for AppLovin are empty, so onCreate goes on without
        // waiting for either SDK to finish starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The mediation provider is set on the SDK instance before initializeSdk runs.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
        // Kept in a static field so other screens can reach it, and fetchAd starts the first load
        // at once.
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.e("jobService2", "onSharedPreferenceChanged: ");
        // Runs for every changed key in the default preferences; neither the key nor its value is
        // checked.
        mKL.disableKeyguard();
    }

    public static MyApp getInstance() {
        return instance;
    }

}
