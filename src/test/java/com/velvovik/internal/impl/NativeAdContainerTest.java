/*
 * Checks how a NativeAdContainer manages its own children. Views added to it land in the inner
 * layout it holds at index 0. wrapInto puts a given view between the container and that inner
 * layout. Once the container is detached and two seconds of main-looper time pass, it holds only
 * the inner layout again, now emptied; while attached, the same delay leaves the wrapped content
 * in place.
 */
package com.velvovik.internal.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NativeAdContainerTest {
    @Test
    public void redirectsChildrenIntoInnerLayoutAndRestoresItOnceDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdContainer container = new NativeAdContainer(activity) {};
        ViewGroup inner = (ViewGroup) container.getChildAt(0);
        View title = new View(activity);
        container.addView(title);
        assertEquals(1, container.getChildCount());
        assertSame(inner, title.getParent());

        FrameLayout media = new FrameLayout(activity);
        container.wrapInto(media);
        assertSame(media, container.getChildAt(0));
        assertSame(media, inner.getParent());

        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertSame("an attached ad keeps its content", media, container.getChildAt(0));
        root.removeView(container);
        // An attach between two detaches still ends with the restore once the clock moves on.
        root.addView(container);
        root.removeView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertSame(inner, container.getChildAt(0));
        assertEquals(1, container.getChildCount());
        assertEquals(0, inner.getChildCount());
    }
}
