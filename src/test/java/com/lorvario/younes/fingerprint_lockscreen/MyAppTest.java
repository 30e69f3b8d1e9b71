/*
 * Checks that writing first_activate false through SharedPreferencisUtil, with no activity
 * started, is enough to disable the keyguard, so the reaction must come from application-level
 * code. The first assertion sets the baseline.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    @Test
    public void preferenceChangeDisablesTheKeyguard() {
        Application app = RuntimeEnvironment.getApplication();
        KeyguardManager keyguardManager = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertTrue(shadowOf(keyguardManager.newKeyguardLock("test")).isEnabled());

        new SharedPreferencisUtil(app).setFirstActivate(false);

        assertFalse(shadowOf(keyguardManager.newKeyguardLock("test")).isEnabled());
    }
}
