/*
 * Exercises the ad views through a real Main3Activity: which of an interstitial and the exit
 * dialog a back press reaches first, the buttons of each, the fallback from helper 2 to helper 3,
 * and a failed exit ad. AdLoader here has a setFailingAdUnitId hook that makes one unit fail. Each
 * launch idles the main looper so the ads are loaded before the test acts.
 */
package landarix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.WildKittyZipper.LockScreen.R;
import com.google.android.gms.ads.AdLoader;
import com.lorvario.younes.fingerprint_lockscreen.BuildConfig;
import com.lorvario.younes.fingerprint_lockscreen.Main3Activity;
import com.lorvario.younes.fingerprint_lockscreen.MyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The native interstitials and the exit dialog, as Main3Activity joins them. */
@RunWith(RobolectricTestRunner.class)
public class AdMobNativeExitDialogTest {
    @After
    public void loadAllAdUnits() {
        // The failing unit is static, so it is cleared after every test, and the next test starts
        // with every unit loading.
        AdLoader.setFailingAdUnitId(null);
    }

    private static Main3Activity launch() {
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Replaces the dialog's listener with one that records the names of the calls it gets. */
    private static List<String> listenTo(AdMobNativeExitDialog dialog) {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records every method of the interface by name, so a test can check the
        // last call or the whole sequence. The handler returns List.add's boolean, which is
        // ignored because every method of the interface returns void. It replaces the activity's
        // own listener.
        dialog.setAdMobNativeFullScreenInterface((AdMobNativeExitDialog.AdMobNativeFullScreenInterface) Proxy.newProxyInstance(
                AdMobNativeExitDialog.class.getClassLoader(),
                new Class<?>[]{AdMobNativeExitDialog.AdMobNativeFullScreenInterface.class},
                (proxy, method, args) -> calls.add(method.getName())));
        return calls;
    }

    private static AdMobNativeExitDialog exitDialogShownByBack(Main3Activity activity) {
        activity.onBackPressed();
        AdMobNativeExitDialog exitDialog = activity.findViewById(R.id.exit_dialog);
        // Fails at once if back did not open the exit dialog, for example when a helper still had
        // an interstitial open.
        assertTrue(exitDialog.isVisible());
        return exitDialog;
    }

    @Test
    public void backClosesTheInterstitialFirstThenShowsTheExitDialogWithItsAd() {
        Main3Activity activity = launch();
        // Helper 2's interstitial is now open, so the first back press must close it rather than
        // reach the exit dialog.
        activity.test();
        AdMobNativeExitDialog interstitial = activity.findViewById(R.id.native_fullscreen_interstitial2);
        assertTrue(interstitial.isVisible());

        activity.onBackPressed();
        assertFalse(interstitial.isVisible());
        // The same press must not also open the exit dialog, which shows that onBackPressed
        // returns right after the helper.
        assertFalse(((AdMobNativeExitDialog) activity.findViewById(R.id.exit_dialog)).isVisible());

        // Only the second press reaches the exit dialog, and opening it must not finish the
        // activity.
        AdMobNativeExitDialog exitDialog = exitDialogShownByBack(activity);
        assertEquals(BuildConfig.ADMOB_EXIT_NATIVE, ((TextView) exitDialog.findViewById(R.id.ad_headline)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void interstitialShowsNoExitButtonsAndClosesOnTapToContinue() {
        Main3Activity activity = launch();
        activity.test();
        AdMobNativeExitDialog interstitial = activity.findViewById(R.id.native_fullscreen_interstitial2);
        // isShown is false because the subclass set exit_btn to GONE, though the view is still in
        // the tree.
        assertFalse(interstitial.findViewById(R.id.exit_btn).isShown());

        interstitial.findViewById(R.id.tap_to_continue_label).performClick();

        assertFalse(interstitial.isVisible());
    }

    @Test
    public void whenHelper2sAdFailsHelper3sInterstitialShows() {
        // This id has to be the unit helper 2 loads, so only helper 2's ad fails and helper 3
        // answers test().
        AdLoader.setFailingAdUnitId("YOUR_NATIVE_AD_UNIT_ID_2");
        Main3Activity activity = launch();

        activity.test();

        assertFalse(((AdMobNativeExitDialog) activity.findViewById(R.id.native_fullscreen_interstitial2)).isVisible());
        assertTrue(((AdMobNativeExitDialog) activity.findViewById(R.id.native_fullscreen_interstitial3)).isVisible());
        // adFlag is true because the chain in test() moved on to helper 3.
        assertTrue(Main3Activity.adFlag);
    }

    @Test
    public void cancelTheXAndTapToContinueCloseTheExitDialog() {
        Main3Activity activity = launch();
        List<String> calls = listenTo(activity.findViewById(R.id.exit_dialog));
        // Back reopens the same dialog before each of the three views is clicked, and each close
        // must be the last call recorded.
        for (int id : new int[]{R.id.cancel_btn, R.id.x_button, R.id.tap_to_continue_label}) {
            AdMobNativeExitDialog exitDialog = exitDialogShownByBack(activity);
            exitDialog.findViewById(id).performClick();
            assertFalse(exitDialog.isVisible());
            assertEquals("onInterstitialClosed", calls.get(calls.size() - 1));
        }
        // None of these closes finishes the activity; only Exit does.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitSetsOnResumeFlagAndFinishes() {
        // Lowered first, since the flag is static and may hold a value from another test.
        MyApp.onResumeFlag = false;
        Main3Activity activity = launch();

        exitDialogShownByBack(activity).findViewById(R.id.exit_btn).performClick();

        assertTrue(MyApp.onResumeFlag);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreOpensTheDeveloperPage() {
        Main3Activity activity = launch();
        AdMobNativeExitDialog exitDialog = exitDialogShownByBack(activity);

        exitDialog.findViewById(R.id.more_btn).performClick();

        // The shadow records started intents instead of launching them, so this one can be read
        // back.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(BuildConfig.More_Apps_Link, started.getDataString());
        // More also closes the dialog.
        assertFalse(exitDialog.isVisible());
    }

    @Test
    public void aFailedExitAdReachesTheListenerAndBackFinishes() {
        // The exit unit fails from the first load in onCreate, so the dialog never holds an ad.
        AdLoader.setFailingAdUnitId(BuildConfig.ADMOB_EXIT_NATIVE);
        Main3Activity activity = launch();
        AdMobNativeExitDialog exitDialog = activity.findViewById(R.id.exit_dialog);
        List<String> calls = listenTo(exitDialog);
        // The listener is attached after onCreate's load has already failed, so the test loads
        // again; exactly one call, onInterstitialFailedToLoad, is expected.
        exitDialog.LoadNativeAd(activity, BuildConfig.ADMOB_EXIT_NATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onInterstitialFailedToLoad"), calls);

        activity.onBackPressed();

        // With no exit ad loaded, onBackPressed falls through to super, which finishes the
        // activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShownAdStaysLoadedPastTheInvalidationTime() {
        Main3Activity activity = launch();
        // Shows the ad once and cancels, so the check below covers an ad that has already been
        // shown.
        exitDialogShownByBack(activity).findViewById(R.id.cancel_btn).performClick();

        // The same clock advance that makes the unshown interstitials expire in Main3ActivityTest;
        // back must still open the dialog afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));

        exitDialogShownByBack(activity);
    }
}
