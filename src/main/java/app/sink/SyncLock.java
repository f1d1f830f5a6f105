package app.sink;

import java.util.LinkedHashSet;
import java.util.Set;

/** The pool of live segments; its monitor guards each segment's openCount. */
public final class SyncLock {
    /**
     * Insertion-ordered, so iteration follows the order in which segments were added.
     */
    public final Set<Segment> segments = new LinkedHashSet<>();

    /** Drops a segment whose removal was deferred until its last sink closed. */
    public void release(Segment segment) {
        segments.remove(segment);
    }
}
