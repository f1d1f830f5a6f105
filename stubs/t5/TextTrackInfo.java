// Stand-in for ExoPlayer's obfuscated TextTrackInfo: one text track of a group with its selection inputs.
package t5;

import com.google.android.exoplayer2.source.TrackGroup;

public class TextTrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Parameters parameters;
    public final int formatSupport;
    public final String language;

    public TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters, int formatSupport, String language) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.language = language;
    }
}
