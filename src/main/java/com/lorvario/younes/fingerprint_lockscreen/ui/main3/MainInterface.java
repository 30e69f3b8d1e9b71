/*
 * Main3Activity implements it; its getNativeList returns the live list that the activity's ad
 * loads keep adding to.
 */
package com.lorvario.younes.fingerprint_lockscreen.ui.main3;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * What ThemeFragment asks of its host activity.
 */
public interface MainInterface {
    void showBanner();

    List<NativeAd> getNativeList();

    void notificationPermissionCall();
}
