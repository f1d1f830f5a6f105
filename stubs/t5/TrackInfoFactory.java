// Stand-in for ExoPlayer's obfuscated DefaultTrackSelector.TrackInfo.Factory: create() builds the infos of one track group.
package t5;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

public interface TrackInfoFactory {
    ImmutableList<Object> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
