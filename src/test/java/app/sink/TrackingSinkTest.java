/*
 * Tests TrackingSink.close, which lowers its Segment's openCount once per sink. When the count
 * reaches zero and removal is pending, it takes the segment out of the SyncLock pool's list.
 */
package app.sink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okio.Buffer;
import org.junit.Test;

public class TrackingSinkTest {
    @Test
    public void releasesSegmentOnceWhenLastSinkClosesWithRemovalPending() throws Exception {
        SyncLock pool = new SyncLock();
        Segment segment = new Segment();
        pool.segments.add(segment);
        // Two sinks share one segment with removal pending, so only the second close may remove
        // it.
        segment.openCount = 2;
        segment.pendingRemoval = true;
        TrackingSink first = new TrackingSink(new Buffer(), pool, segment);
        TrackingSink second = new TrackingSink(new Buffer(), pool, segment);

        first.close();
        // The count stays at 1, so the second close on the same sink is not counted.
        first.close(); // a repeated close does not count again
        assertEquals(1, segment.openCount);
        assertTrue(pool.segments.contains(segment));
        second.close();
        assertEquals(0, segment.openCount);
        assertFalse(pool.segments.contains(segment));
    }

    @Test
    public void keepsSegmentWhenRemovalIsNotPending() throws Exception {
        SyncLock pool = new SyncLock();
        Segment segment = new Segment();
        pool.segments.add(segment);
        // pendingRemoval is left unset, so the count reaching zero keeps the segment in the pool.
        segment.openCount = 1;
        new TrackingSink(new Buffer(), pool, segment).close();
        assertTrue(pool.segments.contains(segment));
    }
}
