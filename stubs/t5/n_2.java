// Stand-in for ExoPlayer's obfuscated VideoTrackInfo: one video track, with whether it is within the viewport pixel limit.
package t5;

public class n_2 {
    public final int rendererIndex;
    public final h5.f1_2 trackGroup;
    public final int trackIndex;
    public final h_2 parameters;
    public final int formatSupport;
    public final int rendererSupport;
    public final boolean isWithinMaxConstraints;

    public n_2(int rendererIndex, h5.f1_2 trackGroup, int trackIndex, h_2 parameters, int formatSupport, int rendererSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.rendererSupport = rendererSupport;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
