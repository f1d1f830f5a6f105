// Stand-in for ExoPlayer's obfuscated TrackGroup: its formats and their count (length).
package h5;

import f4.t0_2;

public class TrackGroup {
    public final int length;
    public final t0_2[] formats;

    public TrackGroup(t0_2... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
