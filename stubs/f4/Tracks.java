// Stand-in for ExoPlayer's obfuscated Tracks: the groups, and whether a track of a type is selected.
package f4;

import java.util.Arrays;
import java.util.List;

public class Tracks {
    public final List<TracksGroup> groups;

    public Tracks(TracksGroup... groups) {
        this.groups = Arrays.asList(groups);
    }

    public boolean isTypeSelected(int trackType) {
        for (TracksGroup group : groups) {
            if (group.type != trackType) continue;
            for (boolean selected : group.trackSelected) if (selected) return true;
        }
        return false;
    }
}
