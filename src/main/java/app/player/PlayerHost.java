package app.player;

import app.dispatch3.PlayerInstance;
import app.event.Event;
import app.message.MessageSender;
import com.google.android.exoplayer2.MediaMetadata;

/** The player's own listener for its renderers and outputs; {@code player} is the player it serves. */
public class PlayerHost implements PlayerInstance {
    public final Player player;
    /** The counters of the last disabled video renderer. */
    public Event disabledCounters;

    public PlayerHost(Player player) {
        this.player = player;
    }

    @Override
    public void onVideoDisabled(Event counters) {
        // Only the latest counters are kept; each disable overwrites the previous ones.
        disabledCounters = counters;
    }

    /** The player state its listeners read: the analytics sender and the current media metadata. */
    public static final class Player {
        public final MessageSender messageSender;
        /**
         * Starts as MediaMetadata.EMPTY, so it is not null until something assigns null.
         */
        public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

        public Player(MessageSender messageSender) {
            this.messageSender = messageSender;
        }
    }
}
