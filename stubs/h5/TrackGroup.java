// Stand-in for ExoPlayer's obfuscated TrackGroup: its formats and their count (length).
package h5;

import com.google.android.exoplayer2.Format;

public class TrackGroup {
    public final int length;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
