// Stand-in for Facebook Audience Network, which no registry here serves: initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, while the real call starts Audience Network's initialisation.
     */
    public static void initialize(Context context) {
    }
}
