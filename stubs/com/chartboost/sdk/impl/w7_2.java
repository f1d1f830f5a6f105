// Stand-in for an obfuscated ad-SDK logger: a logs an error, b a warning.
package com.chartboost.sdk.impl;

import android.util.Log;

public final class w7_2 {
    public static void a(String tag, String message) { Log.e(tag, message); }

    public static void b(String tag, String message) { Log.w(tag, message); }
}
