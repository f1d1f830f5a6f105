/*
 * Tests DelayedTask in two modes. Scheduled against a WaterfallUnit, it times the unit out on the
 * main looper. Built from a Handler and a Runnable, it runs the work once and can be cancelled.
 * Time is advanced with the main looper's idleFor.
 */
package com.velvovik.internal.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.velvovik.internal.mediation.PlacementSettings;
import com.velvovik.internal.mediation.WaterfallUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskTest {
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void unitTimesOutAfterAFifthOfTheLoadTimeout() throws Exception {
        WaterfallUnit unit = new WaterfallUnit(new PlacementSettings("Test", "", 12), 1.0);
        DelayedTask task = new DelayedTask();
        // Scheduling sets the unit to status 1. It stays there at 1999 ms and changes to 32 at
        // exactly 2000 ms, after which the task is inactive.
        task.schedule(unit);
        assertEquals(1, unit.statusCode);
        assertTrue(task.isActive());
        advance(1999);
        assertEquals(1, unit.statusCode);
        advance(1);
        assertEquals(32, unit.statusCode);
        assertFalse(task.isActive());

        WaterfallUnit other = new WaterfallUnit(new PlacementSettings("Test", "", 12), 1.0);
        // Scheduling another unit retargets the task. cancel then stops its timeout, so other is
        // still at status 1 after 3000 ms.
        task.schedule(other);
        assertFalse(task.isTargetOf(unit));
        task.cancel();
        advance(3000);
        assertEquals(1, other.statusCode);
    }

    @Test
    public void handlerTaskRunsOnceAndCancelRemovesIt() {
        int[] runs = {0};
        Runnable work = () -> runs[0]++;
        Handler handler = new Handler(Looper.getMainLooper());
        DelayedTask task = new DelayedTask(handler, work);
        assertTrue(task.isActive());
        // Running the task directly runs the work once and leaves the task inactive.
        task.run();
        assertEquals(1, runs[0]);
        assertFalse(task.isActive());

        DelayedTask pending = new DelayedTask(handler, work);
        handler.postDelayed(work, 100);
        // The work was posted on the handler directly, and cancel still removes it, so after 200
        // ms the counter reads 1.
        pending.cancel();
        advance(200);
        assertEquals(1, runs[0]);
        assertFalse(pending.isActive());
    }
}
