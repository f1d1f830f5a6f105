package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

// Test double found by AdapterRegistry.logEvent through reflection.
public class FirebaseAnalytics {
    /**
     * Static, so events persist across instances and tests and must be cleared by whoever reads
     * them.
     */
    public static final List<String> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        // The "k" parameter is appended to the name, so one string checks both.
        events.add(name + params.getString("k"));
    }
}
