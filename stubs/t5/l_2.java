// Stand-in for ExoPlayer's obfuscated DefaultTrackSelector.TrackInfo.Factory: b() builds the infos of one track group.
package t5;

public interface l_2 {
    v6.d1_2 b(int rendererIndex, h5.f1_2 trackGroup, int[] formatSupport);
}
