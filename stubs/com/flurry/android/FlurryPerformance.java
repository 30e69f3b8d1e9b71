// Stand-in for Flurry Analytics' performance metrics flags.
package com.flurry.android;

public class FlurryPerformance {
    public static final int ALL = 3;
}
