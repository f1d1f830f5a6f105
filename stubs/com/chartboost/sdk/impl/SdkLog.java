// Stand-in for an ad-SDK logger: error logs an error, warning a warning.
package com.chartboost.sdk.impl;

import android.util.Log;

public final class SdkLog {
    public static void error(String tag, String message) { Log.e(tag, message); }

    public static void warning(String tag, String message) { Log.w(tag, message); }
}
