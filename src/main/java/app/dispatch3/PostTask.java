/*
 * Runnable that reports one video-frame statistic to the player's message sender on whatever
 * thread runs it. Which report is sent depends on kind, which is fixed by the constructor used.
 * Both paths create a handle for the current session and send a PendingMessage built from that
 * handle plus the stored count and time.
 */
package app.dispatch3;

import app.json.PendingMessage;

import app.message.MessageHandle;
import app.message.MessageSender;
import app.player.PlayerHost;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class PostTask implements Runnable {
    // kind 0 sends event 1021 with (timeMs, count); kind 1 sends event 1018 with (count, timeMs)
    public final int kind;
    public final EventDispatcher owner;
    public final int count;
    public final long timeMs;

    /**
     * This constructor is chosen for the (int, long) argument order and sets kind 1.
     */
    public PostTask(EventDispatcher owner, int count, long timeMs) {
        this.kind = 1;
        this.owner = owner;
        this.count = count;
        this.timeMs = timeMs;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    MessageSender sender = ((PlayerHost) owner.host).player.messageSender;
                    MessageHandle handle = sender.createHandle(sender.sessions.current);
                    sender.sendMessage(handle, AnalyticsListener.EVENT_VIDEO_FRAME_PROCESSING_OFFSET, new PendingMessage(handle, timeMs, count));
                    return;
                }
            default:
                {
                    MessageSender sender = ((PlayerHost) owner.host).player.messageSender;
                    MessageHandle handle = sender.createHandle(sender.sessions.current);
                    sender.sendMessage(handle, AnalyticsListener.EVENT_DROPPED_VIDEO_FRAMES, new PendingMessage(handle, count, timeMs));
                    return;
                }
        }
    }

    /**
     * This constructor is chosen for the (long, int) argument order and sets kind 0. Swapping the
     * argument types therefore changes which event is sent.
     */
    public PostTask(EventDispatcher owner, long timeMs, int count) {
        this.kind = 0;
        this.owner = owner;
        this.timeMs = timeMs;
        this.count = count;
    }
}
