// Stand-in for ExoPlayer's obfuscated TrackGroup: f the formats, b their count.
package h5;

import f4.t0_2;

public class TrackGroup {
    public final int b;
    public final t0_2[] f;

    public TrackGroup(t0_2... formats) {
        this.f = formats;
        this.b = formats.length;
    }
}
