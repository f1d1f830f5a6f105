// Stand-in for ExoPlayer's VideoFrameReleaseHelper vsync fields (private in the library).
package video;

public class FrameReleaseTiming {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;
}
