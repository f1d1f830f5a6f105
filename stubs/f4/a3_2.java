// Stand-in for ExoPlayer's obfuscated Tracks: b the groups, a(type) whether a track of that type is selected.
package f4;

import java.util.Arrays;
import java.util.List;

public class a3_2 {
    public final List<z2_2> b;

    public a3_2(z2_2... groups) {
        b = Arrays.asList(groups);
    }

    public boolean a(int trackType) {
        for (z2_2 group : b) {
            if (group.type != trackType) continue;
            for (boolean selected : group.g) if (selected) return true;
        }
        return false;
    }
}
