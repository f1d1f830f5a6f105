/*
 * Unit tests of SizeTracker's running maxima and of TextParams' printing, equality and hash.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextTest {
    @Test
    public void sizeTrackerKeepsRunningMaximaAndMaskedDefaults() {
        SizeTracker tracker = new SizeTracker();
        // A negative scale leaves hasScale false.
        tracker.accumulate(-1f, -5, -5);
        assertFalse(tracker.hasScale());
        tracker.accumulate(0.5f, 10, 4);
        SizeTracker.accumulateWithDefaults(tracker, 99, 20, 3f, 5); // width and scale masked
        // Width 10 and scale 0.5 come from the plain call; height 20 comes from the masked call,
        // where 20 beats the earlier 4.
        assertEquals(10, tracker.maxWidth);
        assertEquals(20, tracker.maxHeight);
        assertEquals(0.5f, tracker.maxScale, 0f);
        assertTrue(tracker.hasScale());
    }

    @Test
    public void textParamsPrintAndCompareBothCounts() {
        TextParams params = new TextParams(3, 2);
        assertEquals("Params(maxLines=3, minHiddenLines=2)", params.toString());
        assertEquals(new TextParams(3, 2), params);
        // 95 is 3 * 31 + 2, so both counts feed the hash.
        assertEquals(95, params.hashCode());
        assertNotEquals(new TextParams(3, 1), params);
    }
}
