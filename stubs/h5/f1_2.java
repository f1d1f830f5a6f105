// Stand-in for ExoPlayer's obfuscated TrackGroup: f the formats, b their count.
package h5;

import f4.Format;

public class f1_2 {
    public final int b;
    public final Format[] f;

    public f1_2(Format... formats) {
        this.f = formats;
        this.b = formats.length;
    }
}
