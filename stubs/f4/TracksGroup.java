// Stand-in for ExoPlayer's obfuscated Tracks.Group: the media track group, its length and which tracks are selected.
package f4;

public class TracksGroup {
    public final int type;
    public final h5.TrackGroup mediaTrackGroup;
    public final int length;
    public final boolean[] trackSelected;

    public TracksGroup(int type, h5.TrackGroup group, boolean[] selected) {
        this.type = type;
        this.mediaTrackGroup = group;
        this.length = group.length;
        this.trackSelected = selected;
    }
}
