// Stand-in for ExoPlayer's obfuscated DefaultTrackSelector.TrackInfo.Factory: b() builds the infos of one track group.
package t5;

public interface TrackInfoFactory {
    v6.ImmutableList b(int rendererIndex, h5.TrackGroup trackGroup, int[] formatSupport);
}
