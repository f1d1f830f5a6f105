// Stand-in for ExoPlayer's obfuscated Tracks: b the groups, a(type) whether a track of that type is selected.
package f4;

import java.util.Arrays;
import java.util.List;

public class Tracks {
    public final List<TracksGroup> b;

    public Tracks(TracksGroup... groups) {
        b = Arrays.asList(groups);
    }

    public boolean a(int trackType) {
        for (TracksGroup group : b) {
            if (group.type != trackType) continue;
            for (boolean selected : group.g) if (selected) return true;
        }
        return false;
    }
}
