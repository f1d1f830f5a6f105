// Stand-in for ExoPlayer's obfuscated DefaultTrackSelector.TrackInfo.Factory: create() builds the infos of one track group.
package t5;

import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackInfoFactory {
    v6.ImmutableList create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
