/*
 * Immutable holder for one scheduled splice event, filled either from values the splice-info
 * decoder reads or from a Parcel in a fixed field order. Both constructors expose the component
 * splices only through an unmodifiable list view.
 */
package media.scte35;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Scheduled splice event carried by a splice schedule command. */
public final class ScheduledEvent {
  public final long spliceEventId;
  public final boolean outOfNetwork;
  public final boolean programSplice;
  public final boolean durationFlag;
  public final List componentSplices;
  public final long utcSpliceTime;
  public final boolean autoReturn;

  public final long breakDuration;
  public final int uniqueProgramId;
  public final int availNum;
  public final int availsExpected;

  public ScheduledEvent(
      long spliceEventId,
      boolean outOfNetwork,
      boolean programSplice,
      boolean durationFlag,
      ArrayList componentSplices,
      long utcSpliceTime,
      boolean autoReturn,
      long breakDuration,
      int uniqueProgramId,
      int availNum,
      int availsExpected) {
    this.spliceEventId = spliceEventId;
    this.outOfNetwork = outOfNetwork;
    this.programSplice = programSplice;
    this.durationFlag = durationFlag;
    // Wraps rather than copies, so changes later made to the passed ArrayList still show through
    // this view.
    this.componentSplices = Collections.unmodifiableList(componentSplices);
    this.utcSpliceTime = utcSpliceTime;
    this.autoReturn = autoReturn;
    this.breakDuration = breakDuration;
    this.uniqueProgramId = uniqueProgramId;
    this.availNum = availNum;
    this.availsExpected = availsExpected;
  }

  /**
   * Reads in the same order the fields are declared, so whatever writes the Parcel must emit
   * exactly this sequence.
   */
  public ScheduledEvent(Parcel in) {
    spliceEventId = in.readLong();
    // Each flag is one byte, and only the value 1 reads as true.
    outOfNetwork = in.readByte() == 1;
    programSplice = in.readByte() == 1;
    durationFlag = in.readByte() == 1;
    // The count comes before the entries, and each entry is an int tag followed by a long time,
    // read in that order.
    int componentSpliceListSize = in.readInt();
    ArrayList componentSplices = new ArrayList<>(componentSpliceListSize);
    for (int i = 0; i < componentSpliceListSize; i++) {
      componentSplices.add(new ComponentSplice(in.readInt(), in.readLong()));
    }
    this.componentSplices = Collections.unmodifiableList(componentSplices);
    utcSpliceTime = in.readLong();
    autoReturn = in.readByte() == 1;
    breakDuration = in.readLong();
    uniqueProgramId = in.readInt();
    availNum = in.readInt();
    availsExpected = in.readInt();
  }
}
