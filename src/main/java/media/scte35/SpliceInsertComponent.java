package media.scte35;

/** One component of a splice insert: its tag, splice PTS and adjusted playback position. */
public final class SpliceInsertComponent {
  public final int componentTag;
  public final long componentSplicePts;
  /**
   * The splice PTS converted to a playback position in microseconds, kept alongside the raw PTS.
   */
  public final long componentSplicePlaybackPositionUs;

  public SpliceInsertComponent(
      int componentTag, long componentSplicePts, long componentSplicePlaybackPositionUs) {
    this.componentTag = componentTag;
    this.componentSplicePts = componentSplicePts;
    this.componentSplicePlaybackPositionUs = componentSplicePlaybackPositionUs;
  }
}
