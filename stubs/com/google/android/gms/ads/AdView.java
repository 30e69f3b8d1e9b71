// Stand-in for the Google Mobile Ads SDK's banner view. A load answers later on the main thread,
// without any network, by showing the ad unit id in a plain grey box of the ad size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * A second call simply replaces the id, while the SDK's view throws IllegalStateException.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView label = new TextView(getContext());
                label.setText(adUnitId);
                label.setTextColor(Color.BLACK);
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.LTGRAY);
                label.setMinHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
                // Each load adds another label, while the SDK's view replaces the ad it shows.
                addView(label);
            }
        });
    }
}
