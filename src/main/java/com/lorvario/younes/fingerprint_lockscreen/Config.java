package com.lorvario.younes.fingerprint_lockscreen;

/**
 * Values shared across screens for the running process.
 */
public class Config {
    /** Index, in ThemeFragment.getThemes(), of the theme tapped last. */
    public static int globalPos;
}
