package app.sink;

import java.io.IOException;

import okio.ForwardingSink;
import okio.Sink;

public final class TrackingSink extends ForwardingSink {
    public final SyncLock pool;
    public final Segment segment;
    public boolean closed;

    public TrackingSink(Sink sink, final SyncLock pool, final Segment segment) {
        super(sink);
        this.pool = pool;
        this.segment = segment;

    }

    @Override
    public void close() throws IOException {
        // The delegate is closed on every call, including repeated ones; a throw there still
        // counts the sink as closed.
        try {
            super.close();
        } finally {
            // The flag makes the count decrement run at most once per sink.
            if (!this.closed) {
                this.closed = true;
                synchronized (this.pool) {
                    // Releases the segment only when its last open sink closes and removal is already
                    // pending. The pool's lock guards openCount.
                    if (--this.segment.openCount == 0 && this.segment.pendingRemoval) {
                        this.pool.release(this.segment);
                    }
                }
            }
        }

    }
}
