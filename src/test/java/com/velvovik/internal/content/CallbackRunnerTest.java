/*
 * Checks that CallbackRunner posts an event code to the main looper and turns it into AdListener
 * calls only when the looper runs. Per the table, code 2 closes, 3 reports not shown, and 4
 * reports not shown and then closes. Code 1 completes and 7 calls nothing. Posting with a null
 * listener must not throw.
 */
package com.velvovik.internal.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdListener;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnerTest {
    @Test
    public void postsCodesToTheAppListener() {
        Object[][] table = {{2, "closed;"}, {3, "notShown;"}, {4, "notShown;closed;"}, {1, "completed;"}, {7, ""}};
        for (Object[] row : table) {
            StringBuilder calls = new StringBuilder();
            AdListener listener = new AdListener() {
                @Override public void onAdShown() { calls.append("notShown;"); }
                @Override public void onAdDismissed() { calls.append("closed;"); }
                @Override public void onAdCompleted() { calls.append("completed;"); }
            };
            new CallbackRunner(listener).post((Integer) row[0], "msg");
            // Nothing has run before the looper is idled, which shows the call is posted rather
            // than made directly.
            assertEquals("posted, not run", "", calls.toString());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("code " + row[0], row[1], calls.toString());
        }
        // Only post is exercised here; the looper is not idled afterwards.
        new CallbackRunner(null).post(2, "msg");
    }
}
