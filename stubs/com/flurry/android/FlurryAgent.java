// Stand-in for Flurry Analytics, which no registry here serves: the builder takes its settings and
// building starts no session, as nothing is sent from here.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
    public static class Builder {
        public Builder withDataSaleOptOut(boolean dataSaleOptOut) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean captureUncaughtExceptions) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean includeBackgroundSessionsInMetrics) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        public Builder withPerformanceMetrics(int performanceMetrics) {
            return this;
        }

        /**
         * Ignores the key and settings; Flurry's own build starts the agent with them.
         */
        public void build(Context context, String apiKey) {
        }
    }
}
