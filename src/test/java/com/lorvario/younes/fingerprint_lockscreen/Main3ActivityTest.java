/*
 * Drives Main3Activity under Robolectric and checks the grid layout, the theme-tap path and the
 * static flags. Each test lowers the flags first, because they are statics that outlive one
 * activity, and idles the main looper so that queued ad callbacks run before anything is asserted.
 * The tall screen qualifier lets every row of the grid be laid out, so findViewByPosition finds
 * them all.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.lorvario.younes.fingerprint_lockscreen.ui.main3.ThemeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import landarix.ads.AdMobNativeExitDialog;

/** The main screen, on a screen tall enough to lay out the whole grid. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
public class Main3ActivityTest {
    @Before
    public void lowerFlags() {
        // Statics may still hold values from an earlier test in the same process.
        Main3Activity.mainOpen = false;
        Main3Activity.adFlag = false;
        Main3Activity.setBgFlag = false;
    }

    /** Starts the launcher activity as the launcher intent does and lets the ads load. */
    private static ActivityController<Main3Activity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<Main3Activity> controller = Robolectric.buildActivity(Main3Activity.class, launch).setup();
        // The ad loads finish through posted callbacks; idling runs them, so the grid's ads, the
        // helpers and the exit dialog are loaded before a test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void tapTheme(Main3Activity activity, int adapterPosition) {
        RecyclerView grid = activity.findViewById(R.id.grid_view);
        // The row must be laid out; findViewHolderForAdapterPosition gives null for a row that is
        // not.
        grid.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
    }

    @Test
    public void gridShowsTheThemesInTwoColumnsWithAdRowsAndABanner() {
        Main3Activity activity = launch().get();
        RecyclerView grid = activity.findViewById(R.id.grid_view);
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertTrue(Main3Activity.mainOpen);
        // There are always three ad rows on top of the themes, however many ads loaded.
        assertEquals(ThemeFragment.getThemes().size() + 3, grid.getAdapter().getItemCount());
        assertEquals(2, layout.getSpanCount());

        // Position 0 is the first theme, and position 16 maps to theme index 13 once the three ad
        // rows before it are subtracted.
        assertEquals(R.drawable.a1, shadowOf(((ImageView) layout.findViewByPosition(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.t1, shadowOf(((ImageView) layout.findViewByPosition(16)).getDrawable()).getCreatedFromResId());
        for (int adPosition : new int[]{2, 7, 12}) {
            // With two columns a theme cell takes at most half the width, so this holds only when
            // the ad row spans the whole row.
            assertTrue(layout.findViewByPosition(adPosition).getWidth() > 2 * layout.findViewByPosition(0).getWidth());
            TextView headline = layout.findViewByPosition(adPosition).findViewById(R.id.ad_headline);
            assertEquals(BuildConfig.AdmobNativeList, headline.getText().toString());
        }
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void themeTapRecordsTheThemeAndShowsAnInterstitial() {
        Main3Activity activity = launch().get();
        // Set true first, so the assertion below can see the tap write it false.
        new SharedPreferencisUtil(activity).setFirstActivate(true);

        // Adapter position 8 maps to theme index 6 after ad rows 2 and 7, the index the test
        // expects for g1.
        tapTheme(activity, 8);

        assertEquals(ThemeFragment.getThemes().indexOf("g1"), Config.globalPos);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("first_activate", true));
        // The tap also reaches notificationPermissionCall, which asks because the permission is
        // not granted yet.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Helper 2 comes first in test()'s chain, so its interstitial is the one expected on
        // screen.
        assertTrue(((AdMobNativeExitDialog) activity.findViewById(R.id.native_fullscreen_interstitial2)).isVisible());
        assertTrue(Main3Activity.adFlag);
        assertTrue(Main3Activity.setBgFlag);
    }

    @Test
    public void tapAfterTheAdsExpiredShowsNoInterstitial() {
        Main3Activity activity = launch().get();
        // Advancing the clock this far lets the helpers' preloaded ads expire, so the tap finds
        // none to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));

        tapTheme(activity, 0);

        assertFalse(((AdMobNativeExitDialog) activity.findViewById(R.id.native_fullscreen_interstitial2)).isVisible());
        assertFalse(Main3Activity.adFlag);
        assertFalse(Main3Activity.setBgFlag);
    }

    @Test
    public void leavingTheGridClearsMainOpenAndAdFlag() {
        ActivityController<Main3Activity> controller = launch();
        tapTheme(controller.get(), 0);

        // The tap raises adFlag first, so the assertions show that leaving clears a flag that was
        // set.
        controller.pause().stop().destroy();

        assertFalse(Main3Activity.mainOpen);
        assertFalse(Main3Activity.adFlag);
    }
}
