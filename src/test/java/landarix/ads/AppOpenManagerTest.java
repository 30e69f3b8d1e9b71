/*
 * Relies on the application being created before the test body runs: MyApp's startup must have
 * asked for an app-open ad, and idling the main looper delivers the callback that stores it.
 */
package landarix.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvario.younes.fingerprint_lockscreen.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void appStartFetchesAndKeepsAnAppOpenAd() {
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getInstance());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MyApp.appOpenManager.appOpenAd);
    }
}
