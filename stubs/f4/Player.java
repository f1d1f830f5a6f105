// Stand-in for ExoPlayer's obfuscated Player, as far as the metrics read it.
package f4;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Tracks;

public class Player {
    public Tracks currentTracks = Tracks.EMPTY;
    public int playbackState = com.google.android.exoplayer2.Player.STATE_IDLE;
    public boolean playWhenReady;
    public int playbackSuppressionReason;
    public ExoPlaybackException error;

    public ExoPlaybackException getPlayerError() {
        return error;
    }
}
