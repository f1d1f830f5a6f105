// Stand-in for ExoPlayer's obfuscated Player, as far as the metrics read it.
package f4;

public class h2_2 {
    public a3_2 currentTracks = new a3_2();
    public int playbackState = 1;
    public boolean playWhenReady;
    public int playbackSuppressionReason;
    public ExoPlaybackException error;

    public a3_2 getCurrentTracks() {
        return currentTracks;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackSuppressionReason() {
        return playbackSuppressionReason;
    }

    public ExoPlaybackException k() {
        return error;
    }
}
