// Stand-in for ExoPlayer's obfuscated VideoTrackInfo: one video track, with whether it is within the viewport pixel limit.
package t5;

import com.google.android.exoplayer2.source.TrackGroup;

public class VideoTrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Parameters parameters;
    public final int formatSupport;
    public final int rendererSupport;
    public final boolean isWithinMaxConstraints;

    public VideoTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters, int formatSupport, int rendererSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.rendererSupport = rendererSupport;
        // Stores isWithinMaxConstraints as passed in, whereas ExoPlayer's VideoTrackInfo computes
        // it from the track format and the parameters.
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
