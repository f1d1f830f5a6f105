// Stand-in for ExoPlayer's obfuscated Tracks.Group: c the track group, b its length, g which tracks are selected.
package f4;

public class z2_2 {
    public final int type;
    public final h5.f1_2 c;
    public final int b;
    public final boolean[] g;

    public z2_2(int type, h5.f1_2 group, boolean[] selected) {
        this.type = type;
        this.c = group;
        this.b = group.b;
        this.g = selected;
    }
}
