package com.lorvario.younes.fingerprint_lockscreen.ui.main3;

import android.app.Fragment;

/**
 * Base of the main screen's fragments.
 */
public class BaseFragment extends Fragment {
}
