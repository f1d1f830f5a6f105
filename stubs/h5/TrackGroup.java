// Stand-in for ExoPlayer's obfuscated TrackGroup: its formats and their count (length).
package h5;

import f4.Format;

public class TrackGroup {
    public final int length;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
