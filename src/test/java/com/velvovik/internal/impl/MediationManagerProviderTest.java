/*
 * Tests which handle MediationManagerProvider.getManager returns. Demo mode gives an
 * AdsInitializer with id "demo", and a later builder asking for that id gets the same manager and
 * passes it to an AdStatus set through setRequest. An empty id without demo mode gives an AdsTrash
 * named "Invalid" when a listener is set, and throws otherwise. When the current pid is listed
 * under a ":metrica" process name, the result is an AdsTrash under the requested id.
 */
package com.velvovik.internal.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.velvovik.adapters.exchange.rendering.sdk.AdsTrash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import adcallbacks.AdStatus;
import ads.AdHandle;

@RunWith(RobolectricTestRunner.class)
public class MediationManagerProviderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private MediationManagerProvider builder(String casId, boolean demo) {
        MediationManagerProvider builder = new MediationManagerProvider();
        builder.setCasId(casId);
        builder.setDemoMode(demo);
        builder.setFlags(2);
        return builder;
    }

    @Test
    public void buildsOneManagerPerCasIdAndDemoIdInDemoMode() {
        // An empty id with demo mode on still builds a real manager, registered under "demo".
        AdHandle first = builder("", true).getManager(activity);
        assertTrue(first instanceof AdsInitializer);
        assertEquals("demo", first.getManagerId());
        shadowOf(Looper.getMainLooper()).idle();
        // A non-demo builder asking for "demo" finds the existing manager instead of building
        // another.
        MediationManagerProvider again = builder("demo", false);
        AdStatus listener = new AdStatus(1);
        again.setRequest(listener);
        assertSame(first, again.getManager(activity));
        assertSame(first, listener.config.manager);
        assertNotSame(first, builder("other.id", false).getManager(activity));
    }

    @Test
    public void emptyIdGivesInvalidHandleOrThrowsWithoutListener() {
        MediationManagerProvider builder = builder("", false);
        AdStatus listener = new AdStatus(1);
        builder.setRequest(listener);
        AdHandle handle = builder.getManager(activity);
        assertTrue(handle instanceof AdsTrash);
        assertEquals("Invalid", handle.getManagerId());
        assertFalse(handle.hasLoadedInterstitial());
        // Without a listener the same empty id makes getManager throw.
        assertThrows(RuntimeException.class, () -> builder("", false).getManager(activity));
    }

    @Test
    public void secondProcessGetsDummyHandle() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // The current pid is listed under the package name plus ":metrica", so the provider finds
        // itself in a process other than the one named after the package.
        info.pid = Process.myPid();
        info.processName = activity.getPackageName() + ":metrica";
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
        AdHandle handle = builder("second.id", false).getManager(activity);
        assertTrue(handle instanceof AdsTrash);
        assertEquals("second.id", handle.getManagerId());
    }
}
