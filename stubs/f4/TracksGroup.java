// Stand-in for ExoPlayer's obfuscated Tracks.Group: the media track group, its length and which tracks are selected.
package f4;

import com.google.android.exoplayer2.source.TrackGroup;

public class TracksGroup {
    public final int type;
    public final TrackGroup mediaTrackGroup;
    public final int length;
    public final boolean[] trackSelected;

    public TracksGroup(int type, TrackGroup group, boolean[] selected) {
        this.type = type;
        this.mediaTrackGroup = group;
        this.length = group.length;
        this.trackSelected = selected;
    }
}
