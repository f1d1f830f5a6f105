/*
 * Checks that the interpolator spreads input evenly across its table and clamps inputs outside 0
 * to 1.
 */
package interpolation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LookupInterpolatorTest {
    @Test
    public void interpolatesBetweenTableEntriesAndClampsOutside() {
        LookupInterpolator interpolator = new LookupInterpolator(new float[] {0f, 0.1f, 0.5f, 0.9f, 1f}, 0) {};
        // 0.6 lies 0.4 of the way from entry 2 (0.5) to entry 3 (0.9).
        assertEquals(0.66f, interpolator.getInterpolation(0.6f), 1e-5f);
        // With five entries the step is 0.25, so 0.25 hits entry 1 exactly and 0.875 sits halfway
        // between 0.9 and 1.
        assertEquals(0.1f, interpolator.getInterpolation(0.25f), 1e-5f);
        assertEquals(0.95f, interpolator.getInterpolation(0.875f), 1e-5f);
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
        assertEquals(1f, interpolator.getInterpolation(2f), 0f);
    }
}
