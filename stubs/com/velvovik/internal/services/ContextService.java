// Stands in for the CAS context service: application context and the current activity.
package com.velvovik.internal.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ContextService implements Application.ActivityLifecycleCallbacks {
    private Context context;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private boolean paused;

    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
        if (context != activity.getApplicationContext()) {
            context = activity.getApplicationContext();
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    public Context getContext() {
        return context;
    }

    public Context context() {
        return context;
    }

    public Context requireContext() {
        if (context == null) throw new IllegalStateException("Context not set");
        return context;
    }

    public Activity findActivity() {
        return activity.get();
    }

    /** True after the last tracked activity paused, until one resumes. */
    public boolean isPaused() {
        return paused;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { activity = new WeakReference<>(a); }
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) { activity = new WeakReference<>(a); paused = false; }
    @Override public void onActivityPaused(Activity a) { paused = true; }
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
