/*
 * Fragment showing the lock-screen themes in a two-column grid where some rows span both columns,
 * relying on its host activity through MainInterface for the banner, native ads and the
 * notification permission. onAttach must run before onCreateView, because it sets mainInterface,
 * which onCreateView uses at once. Selecting a theme stores its position in Config.globalPos,
 * clears the first-activate preference and calls the host's test method. Static flags on
 * Main3Activity are set while the view exists and cleared in onDestroyView.
 */
package com.lorvario.younes.fingerprint_lockscreen.ui.main3;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvario.younes.fingerprint_lockscreen.Config;
import com.lorvario.younes.fingerprint_lockscreen.Main3Activity;
import com.lorvario.younes.fingerprint_lockscreen.R;
import com.lorvario.younes.fingerprint_lockscreen.SharedPreferencisUtil;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends BaseFragment {
    MainInterface mainInterface;

    RecyclerView gridView;
    GridLayoutManager layout;
    ThemeAdapter adapter;
    private List<NativeAd> mNativeAds = new ArrayList<>();


    public ThemeFragment() {
        // Required empty public constructor
    }

    public static ThemeFragment newInstance() {
        return new ThemeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.theme_fragment, container, false);
        Main3Activity.mainOpen = true;
        gridView = view.findViewById(R.id.grid_view);
        mainInterface.showBanner();
        mNativeAds = mainInterface.getNativeList();
        // The adapter receives the fourteen theme keys from getThemes together with the native ad
        // list supplied by the host.
        adapter = new ThemeAdapter(getContext(), getThemes(), mainInterface.getNativeList());
        adapter.setOnZipperClickListener(new ThemeAdapter.ZipperClickListener() {
            @Override
            public void onZipperClick(int position) {
                Log.e("themes", "onItemClick: " + position);
                // Ask for the notification permission on API 31 and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainInterface.notificationPermissionCall();
                }
                // The clicked position is stored globally before test() is called on the host
                // activity.
                Config.globalPos = position;
                new SharedPreferencisUtil(getContext()).setFirstActivate(false);
                ((Main3Activity) getActivity()).test();
                // setBgFlag is raised only when adFlag is already true; onDestroyView resets
                // adFlag to false.
                if (Main3Activity.adFlag)
                    Main3Activity.setBgFlag = true;

            }
        });
        layout = new GridLayoutManager(getActivity(), 2);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 2, 7 and 12 fill a whole row: items 0 and 1 share the first row, item
                // 2 takes the second row alone, and items 3 and 4 share the third.
                if (position == 2 || position == 7 || position == 12) {
                    return 2;
                }
                return 1;
            }
        });
        gridView.setHasFixedSize(true);
        gridView.setLayoutManager(layout);
        gridView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast makes a host without MainInterface fail at attach time, with a message naming
        // the activity, rather than later inside onCreateView.
        try {
            mainInterface = (MainInterface) activity;
        } catch (ClassCastException castException) {
            // The activity does not implement the interface
            throw new ClassCastException(activity.toString() + " must implement MainInterface ");
        }
    }



    /**
     * Builds a new list on every call, so a caller can change it without affecting other callers.
     */
    public static List<String> getThemes() {
        List<String> themeList = new ArrayList<>();
        themeList.add("a1");
        themeList.add("b1");
        themeList.add("c1");
        themeList.add("d1");
        themeList.add("e1");
        themeList.add("f1");
        themeList.add("g1");
        themeList.add("h1");
        themeList.add("i1");
        themeList.add("j1");
        themeList.add("l1");
        themeList.add("p1");
        themeList.add("z1");
        themeList.add("t1");
        return themeList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are static on Main3Activity, so they are cleared for the whole app once this
        // view is torn down.
        Main3Activity.mainOpen = false;
        Main3Activity.adFlag = false;

    }
}
