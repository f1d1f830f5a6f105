/*
 * Holds one parsed splice insert and flattens it into a Parcel. The constructor stores each value
 * as given and wraps the component list read-only. writeToParcel writes the fields back in
 * declaration order, each boolean as one byte and the component list as a count followed by a tag,
 * PTS and playback position per component. A reader must consume exactly this sequence; with two
 * components, one int and two int-long-long groups sit between programSplicePlaybackPositionUs and
 * autoReturn.
 */
package media.scte35;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;

import java.util.Collections;
import java.util.List;

/** A splice_insert() command, with its splice times also as adjusted playback positions. */
public final class SpliceInsertCommand extends SpliceCommand {
  public final long spliceEventId;
  public final boolean spliceEventCancelIndicator;
  public final boolean outOfNetworkIndicator;
  public final boolean programSpliceFlag;
  public final boolean spliceImmediateFlag;
  public final long programSplicePts;
  public final long programSplicePlaybackPositionUs;
  public final List<SpliceInsertComponent> componentSpliceList;
  public final boolean autoReturn;
  public final long breakDurationUs;
  public final int uniqueProgramId;
  public final int availNum;
  public final int availsExpected;

  public SpliceInsertCommand(
      long spliceEventId,
      boolean spliceEventCancelIndicator,
      boolean outOfNetworkIndicator,
      boolean programSpliceFlag,
      boolean spliceImmediateFlag,
      long programSplicePts,
      long programSplicePlaybackPositionUs,
      List<SpliceInsertComponent> componentSpliceList,
      boolean autoReturn,
      long breakDurationUs,
      int uniqueProgramId,
      int availNum,
      int availsExpected) {
    this.spliceEventId = spliceEventId;
    this.spliceEventCancelIndicator = spliceEventCancelIndicator;
    this.outOfNetworkIndicator = outOfNetworkIndicator;
    this.programSpliceFlag = programSpliceFlag;
    this.spliceImmediateFlag = spliceImmediateFlag;
    this.programSplicePts = programSplicePts;
    this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
    // Collections.unmodifiableList gives a read-only view, not a copy: nothing can change the list
    // through this field, but later changes to the caller's list still show through it.
    this.componentSpliceList = Collections.unmodifiableList(componentSpliceList);
    this.autoReturn = autoReturn;
    this.breakDurationUs = breakDurationUs;
    this.uniqueProgramId = uniqueProgramId;
    this.availNum = availNum;
    this.availsExpected = availsExpected;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(spliceEventId);
    // Each flag goes out as a single byte, 1 for true and 0 for false, so a reader must turn the
    // byte at the same position back into a boolean.
    dest.writeByte((byte) (spliceEventCancelIndicator ? 1 : 0));
    dest.writeByte((byte) (outOfNetworkIndicator ? 1 : 0));
    dest.writeByte((byte) (programSpliceFlag ? 1 : 0));
    dest.writeByte((byte) (spliceImmediateFlag ? 1 : 0));
    dest.writeLong(programSplicePts);
    dest.writeLong(programSplicePlaybackPositionUs);
    // The count comes first so a reader knows how many component groups follow; an empty list
    // writes just 0 here.
    dest.writeInt(componentSpliceList.size());
    for (SpliceInsertComponent component : componentSpliceList) {
      dest.writeInt(component.componentTag);
      dest.writeLong(component.componentSplicePts);
      dest.writeLong(component.componentSplicePlaybackPositionUs);
    }
    dest.writeByte((byte) (autoReturn ? 1 : 0));
    dest.writeLong(breakDurationUs);
    dest.writeInt(uniqueProgramId);
    dest.writeInt(availNum);
    dest.writeInt(availsExpected);
  }
}
