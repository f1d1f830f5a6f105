// Stand-in for ExoPlayer's obfuscated Tracks.Group: c the track group, b its length, g which tracks are selected.
package f4;

public class TracksGroup {
    public final int type;
    public final h5.TrackGroup c;
    public final int b;
    public final boolean[] g;

    public TracksGroup(int type, h5.TrackGroup group, boolean[] selected) {
        this.type = type;
        this.c = group;
        this.b = group.b;
        this.g = selected;
    }
}
