/*
 * Puts theme previews and three native ad rows into one adapter sequence. The ad rows sit at fixed
 * positions, and each theme position is mapped back to its index in the theme list by subtracting
 * the ad rows before it, so the theme list holds no placeholders. The ad list is read at bind
 * time, so ads added after construction appear on the next rebind. A tap reports the theme index,
 * not the adapter position.
 */
package com.lorvario.younes.fingerprint_lockscreen.ui.main3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorvario.younes.fingerprint_lockscreen.R;

import java.util.Arrays;
import java.util.List;

/**
 * The themes' previews, with a native ad row at adapter positions 2, 7 and 12 showing the first,
 * second and third native ad of the list once it holds them.
 */
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_THEME = 0;
    private static final int TYPE_AD = 1;
    /**
     * The theme list must hold at least 10 themes so that position 12 falls inside getItemCount's
     * themes.size() + 3.
     */
    private static final List<Integer> AD_POSITIONS = Arrays.asList(2, 7, 12);

    private final Context context;
    private final List<String> themes;
    private final List<NativeAd> nativeAds;
    private ZipperClickListener zipperClickListener;

    public interface ZipperClickListener {
        void onZipperClick(int position);
    }

    public ThemeAdapter(Context context, List<String> themes, List<NativeAd> nativeAds) {
        this.context = context;
        this.themes = themes;
        this.nativeAds = nativeAds;
    }

    public void setOnZipperClickListener(ZipperClickListener zipperClickListener) {
        this.zipperClickListener = zipperClickListener;
    }

    @Override
    public int getItemCount() {
        // Each ad row counts whether or not its ad has loaded, so the item count stays the same as
        // ads arrive.
        return themes.size() + AD_POSITIONS.size();
    }

    @Override
    public int getItemViewType(int position) {
        return AD_POSITIONS.contains(position) ? TYPE_AD : TYPE_THEME;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_AD ? R.layout.item_native_ad : R.layout.item_theme;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_AD) {
            // adIndex is 0, 1 or 2 for positions 2, 7 and 12; until that many ads have loaded, the
            // row is left without an ad.
            int adIndex = AD_POSITIONS.indexOf(position);
            // The root of item_native_ad must be a NativeAdView, or this cast throws.
            NativeAdView adView = (NativeAdView) holder.itemView;
            TextView headline = adView.findViewById(R.id.ad_headline);
            if (adIndex < nativeAds.size()) {
                NativeAd nativeAd = nativeAds.get(adIndex);
                adView.setHeadlineView(headline);
                headline.setText(nativeAd.getHeadline());
                // The headline view is registered before setNativeAd, the order the AdMob native
                // API expects.
                adView.setNativeAd(nativeAd);
            }
            return;
        }
        // Computed once and captured as final, so the click reports the index of this binding.
        final int themeIndex = themeIndex(position);
        ImageView preview = (ImageView) holder.itemView;
        // Theme strings are drawable names looked up at bind time; getIdentifier gives 0 for a
        // name it does not find.
        preview.setImageResource(context.getResources().getIdentifier(themes.get(themeIndex), "drawable", context.getPackageName()));
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (zipperClickListener != null) {
                    zipperClickListener.onZipperClick(themeIndex);
                }
            }
        });
    }

    /** The theme's index in the theme list: its adapter position less the ad rows before it. */
    private int themeIndex(int position) {
        // Example: position 8 has ad rows 2 and 7 before it, so it maps to theme index 6; position
        // 13 has all three before it and maps to 10.
        int index = position;
        for (int adPosition : AD_POSITIONS) {
            if (adPosition < position) {
                index--;
            }
        }
        return index;
    }
}
