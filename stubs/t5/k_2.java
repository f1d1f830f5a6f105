// Stand-in for ExoPlayer's obfuscated TextTrackInfo: one text track of a group with its selection inputs.
package t5;

public class k_2 {
    public final int rendererIndex;
    public final h5.f1_2 trackGroup;
    public final int trackIndex;
    public final h_2 parameters;
    public final int formatSupport;
    public final String language;

    public k_2(int rendererIndex, h5.f1_2 trackGroup, int trackIndex, h_2 parameters, int formatSupport, String language) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.language = language;
    }
}
