/*
 * fetchAd starts one asynchronous load and returns at once. appOpenAd stays null until the
 * callback stores the ad, a later successful load replaces it, and a failed load leaves it as it
 * was, since no failure callback is overridden.
 */
package landarix.ads;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lorvario.younes.fingerprint_lockscreen.BuildConfig;

/**
 * Fetches the AdMob app-open ad for the application and keeps the ad it gets.
 */
public class AppOpenManager {
    private final Application application;
    AppOpenAd appOpenAd = null;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    public void fetchAd() {
        AppOpenAd.load(application, BuildConfig.AdMob_App_Open, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }
}
