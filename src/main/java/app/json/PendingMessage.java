package app.json;

import app.message.MessageHandle;

/** The values of one video analytics event on its way to the listeners. */
public final class PendingMessage {
    // kind 0: frame-processing offset (timeMs holds the offset in us, count the frames);
    // kind 1: dropped frames (count, timeMs elapsed)
    public final int kind;
    public final MessageHandle handle;
    public final int count;
    public final long timeMs;

    /**
     * The public constructors differ only in argument order: (count, timeMs) makes kind 1 and
     * (timeMs, count) kind 0, so swapping arguments changes the kind.
     */
    public PendingMessage(MessageHandle handle, int count, long timeMs) {
        this(1, handle, count, timeMs);
    }

    public PendingMessage(MessageHandle handle, long timeMs, int count) {
        this(0, handle, count, timeMs);
    }

    private PendingMessage(int kind, MessageHandle handle, int count, long timeMs) {
        this.kind = kind;
        this.handle = handle;
        this.count = count;
        this.timeMs = timeMs;
    }
}
