/*
 * Full-screen custom view that loads one Google native ad into its own layout and shows it as an
 * exit prompt with cancel, close, exit and more-apps actions. LoadNativeAd builds an AdLoader.
 * When the ad arrives, populateNativeUnifiedAdView binds its assets, marks it loaded, notifies the
 * listener and arms a timer that clears the loaded flag after 59 minutes. ShowInterstitial and
 * CloseInterstititial stop that timer, toggle visibility and report to the
 * AdMobNativeFullScreenInterface. The interface must be set before an ad loads or the view is
 * shown or closed, since each of those paths calls it without a null check.
 */
package landarix.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.WildKittyZipper.LockScreen.R;
import com.lorvario.younes.fingerprint_lockscreen.MyApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdMobNativeExitDialog extends RelativeLayout
{
    AdLoader adLoader;
    private Activity activity;
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    private View main_view_wrapper;
    boolean adLoaded = false;
    private String nativeAdID;
    private NativeAd nativeUnifiedAd;
    private NativeAdView native_unified_ad_wrap;
    public static long interstitialBlockTime = 2000;
    boolean showed = false;
    AdLoader.Builder builder;
    TextView ad_headline;
    TextView ad_body;
    TextView ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    /**
     * Removing any pending callback first means only one invalidation is queued, and every restart
     * begins the full delay again.
     */
    private void StartInvalidationHandler()
    {
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }

    private void StopInvalidationHandler()
    {
        handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
    }
    View dialog_x;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    Handler handlerForAdmobInvalidation = new Handler();
    Runnable runnableForAdmobInvalidation = new InvalidationRunnable();
    /**
     * 3,540,000 ms is 59 minutes; once that passes with no show or close, isNativeAdLoaded reports
     * false, although the ad stays bound to the view.
     */
    long timeForAdmobInvalidation = 3540000;

    Context context;

    public AdMobNativeExitDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdMobNativeExitDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Only the flag is reset; nativeUnifiedAd is neither destroyed nor reloaded.
     */
    class InvalidationRunnable implements Runnable
    {

        @Override
        public void run()
        {
            adLoaded = false;
        }
    }


    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener
    {

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd)
        {
            // The field is assigned before binding because populateNativeUnifiedAdView reads it
            // rather than taking a parameter.
            nativeUnifiedAd = nativeAd;
            populateNativeUnifiedAdView();
        }

    }
    class AdListenerImpl extends AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // On failure the error code is logged and the listener is told; adLoaded keeps its
            // previous value.
            Log.e("!!!!", "onAdFailedToLoad: " + loadAdError.getCode());
            adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // An SDK close event hides the view the same way the buttons do.
            CloseInterstititial();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            adMobNativeFullScreenInterface.OnNativeOpened();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }
    }
    class TouchBlocker implements OnTouchListener
    {

        /**
         * Returning true consumes every touch on the wrapper, so taps never reach the views
         * beneath the dialog.
         */
        public boolean onTouch(View v, MotionEvent event)
        {
            return true;
        }

    }
    class VideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd()
        {
            super.onVideoEnd();
        }


    }
    View ad_content_wrap;
    private void assignCallbacks()
    {

        main_view_wrapper = findViewById(R.id.main_view_wrapper);
        main_view_wrapper.setOnTouchListener(new TouchBlocker());
        native_unified_ad_wrap = findViewById(R.id.native_unified_ad_wrap);
        ad_headline = findViewById(R.id.ad_headline);
        ad_headline.setSelected(true);
        ad_body = findViewById(R.id.ad_body);
        ad_body.setSelected(true);
        ad_call_to_action = findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);
        ad_icon = findViewById(R.id.ad_icon);
        mediaView  = findViewById(R.id.media_view);
        ad_content_wrap = findViewById(R.id.ad_content_wrap);
        dialog_x =  findViewById(R.id.tap_to_continue_label);
        dialog_x.setOnClickListener(new TapToContinueClickListener());
        // The view starts hidden right after inflation; only ShowInterstitial makes it visible.
        this.setVisibility(View.GONE);

        Button cancel_btn = findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseInterstititial();
            }
        });

        ImageView x_btn = findViewById(R.id.x_button);
        x_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseInterstititial();
            }
        });

        Button exit_btn = findViewById(R.id.exit_btn);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit does nothing until LoadNativeAd has supplied a non-null activity. With one,
                // it closes the dialog, sets MyApp.onResumeFlag and finishes the host activity.
                if(activity!=null)
                {
                    CloseInterstititial();
                    MyApp.onResumeFlag= true;
                    activity.finish();
                }
            }
        });
        Button more_btn = findViewById(R.id.more_btn);
        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // If no app can open the store page, the exception is swallowed and the dialog
               // still closes.
               try {
                   activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
               } catch (ActivityNotFoundException anfe) {
               }
                CloseInterstititial();
            }
        });
        ConstraintLayout backgroundLayout = findViewById(R.id.native_exit_background);
        CardView backgroundCard = findViewById(R.id.native_exit_card_background);
        TextView title_txt = findViewById(R.id.exit_title);

    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface)
    {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    /**
     * The previous ad is destroyed first; a null activity leaves the rest of the state untouched.
     * Video ads start muted.
     */
    public void LoadNativeAd(Activity activity, String nativeAdID)
    {
        destroyAds();
        if(activity!=null)
        {
            this.activity = activity;
            this.nativeAdID = nativeAdID;
            builder = new AdLoader.Builder(activity, nativeAdID);
            builder.forNativeAd(new NativeAdLoadedListener());
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder()
                            .setStartMuted(true)
                            .build())
                    .build());
            adLoader = builder.withAdListener(new AdListenerImpl()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
            // This cancels any timer left from a previous ad; a new one starts only after the new
            // ad has been bound.
            StopInvalidationHandler();
        }
    }
    private void init()
    {
        // The layout is inflated into this view itself, so assignCallbacks can find its children
        // with findViewById.
        View.inflate(context, R.layout.admob_native_exit_dialog, this);
        assignCallbacks();
    }
    /**
     * The pending invalidation is removed before the ad is released, so the timer cannot fire for
     * a destroyed ad.
     */
    public void onDestroy()
    {
        StopInvalidationHandler();
        destroyAds();
    }
    private void destroyAds()
    {
        // The null check and reset make repeated calls harmless, for example from both
        // LoadNativeAd and onDestroy.
        if (nativeUnifiedAd != null)
        {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }
    private void populateNativeUnifiedAdView()
    {
        // Video callbacks are attached through the ad's media content before the asset views are
        // registered.
        nativeUnifiedAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleCallback());
        native_unified_ad_wrap.setHeadlineView(ad_headline);
        native_unified_ad_wrap.setBodyView(ad_body);
        native_unified_ad_wrap.setCallToActionView(ad_call_to_action);
        native_unified_ad_wrap.setIconView(ad_icon);
        native_unified_ad_wrap.setMediaView(mediaView);

        // Set other ad assets.
        ad_headline.setText(nativeUnifiedAd.getHeadline());
        ad_body.setText(nativeUnifiedAd.getBody());
        ad_call_to_action.setText(nativeUnifiedAd.getCallToAction());

        NativeAd.Image icon = nativeUnifiedAd.getIcon();

        // An ad without an icon hides the icon view, so no image from an earlier ad is left
        // showing.
        if (icon == null)
            ad_icon.setVisibility(View.GONE);
        else
        {
            ad_icon.setImageDrawable(icon.getDrawable());
            ad_icon.setVisibility(View.VISIBLE);
        }
        // Tells the Google Mobile Ads SDK that the view is populated with this ad.
        native_unified_ad_wrap.setNativeAd(nativeUnifiedAd);
        // The flag and the listener are updated only after setNativeAd, so a host reacting to
        // onInterstitialLoaded finds a bound view.
        adLoaded = true;
        adMobNativeFullScreenInterface.onInterstitialLoaded();
        StartInvalidationHandler();
    }
    /**
     * This stays true after a show or a close, since both stop the timer that would clear it.
     */
    public boolean isNativeAdLoaded()
    {
        return adLoaded;
    }

    public void CloseInterstititial()
    {

        StopInvalidationHandler();
        // The tap-to-continue label is shown and hidden together with the dialog.
        dialog_x.setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
        this.setVisibility(View.GONE);
        showed = false;
    }
    public void ShowInterstitial()
    {
        StopInvalidationHandler();
        dialog_x.setVisibility(VISIBLE);
        adMobNativeFullScreenInterface.onInterstitalShown();
        this.setVisibility(View.VISIBLE);
        showed = true;
    }

    /**
     * This reads the view's real visibility, not the showed field.
     */
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public interface AdMobNativeFullScreenInterface
    {
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad();
        void onInterstitialClosed();
        void OnNativeOpened();
        void onInterstitalShown();
    }

    /**
     * Tapping the label closes the dialog just as the cancel and X buttons do.
     */
    class TapToContinueClickListener implements View.OnClickListener
    {

        public void onClick(View v)
        {
            CloseInterstititial();
        }
    }
}
