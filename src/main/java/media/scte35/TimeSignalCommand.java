package media.scte35;

import android.os.Parcel;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** A time_signal() command: its splice time and the adjusted playback position. */
public final class TimeSignalCommand extends SpliceCommand {
  public final long ptsTime;
  public final long playbackPositionUs;

  public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
    this.ptsTime = ptsTime;
    this.playbackPositionUs = playbackPositionUs;
  }

  /**
   * Reads a splice_time(): a time_specified_flag, 6 reserved bits and, when the flag is set, a
   * 33-bit PTS to which ptsAdjustment is added modulo 2^33. Without the flag the time is unset.
   */
  public static long parseSpliceTime(long ptsAdjustment, ParsableByteArray reader) {
    long firstByte = reader.readUnsignedByte();
    // Bit 7 is time_specified_flag; when it is clear, no PTS bytes follow.
    if ((firstByte & 0x80) == 0) {
      return C.TIME_UNSET;
    }
    // Bit 0 of the first byte is PTS bit 32, and the next four bytes hold bits 31 to 0.
    long ptsTime = (firstByte & 1L) << 32 | reader.readUnsignedInt();
    // Masking to 33 bits wraps the sum, so 0x1FFFFFFFF plus 2 gives 1.
    return (ptsTime + ptsAdjustment) & 0x1FFFFFFFFL;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(ptsTime);
    dest.writeLong(playbackPositionUs);
  }
}
