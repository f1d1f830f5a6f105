// Stand-in for ExoPlayer's obfuscated DefaultTrackSelector.TrackInfo.Factory: create() builds the infos of one track group.
package t5;

public interface TrackInfoFactory {
    v6.ImmutableList create(int rendererIndex, h5.TrackGroup trackGroup, int[] formatSupport);
}
