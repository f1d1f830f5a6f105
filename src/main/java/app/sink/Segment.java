package app.sink;

/** A cached segment, written through TrackingSinks, that may be removed once none is open. */
public final class Segment {
    /**
     * Guarded by SyncLock's monitor; counts the sinks currently open on this segment.
     */
    public int openCount;
    public boolean pendingRemoval;
}
