/*
 * Carries the events of one splice schedule and round-trips them through a Parcel. writeToParcel
 * writes the event count and then each event's fields. CREATOR reads that count back and builds
 * one ScheduledEvent per slot from the same parcel, so the two line up only while
 * ScheduledEvent(Parcel) reads, for each event, exactly what the write loop writes.
 */
package media.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A splice_schedule() command: the scheduled events, in section order. */
public final class SpliceScheduleCommand extends SpliceCommand {
  public final List<ScheduledEvent> events;

  public SpliceScheduleCommand(List<ScheduledEvent> events) {
    this.events = Collections.unmodifiableList(events);
  }

  /** Writes each event in the order ScheduledEvent(Parcel) reads it. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(events.size());
    for (ScheduledEvent event : events) {
      dest.writeLong(event.spliceEventId);
      dest.writeByte((byte) (event.outOfNetwork ? 1 : 0));
      dest.writeByte((byte) (event.programSplice ? 1 : 0));
      dest.writeByte((byte) (event.durationFlag ? 1 : 0));
      dest.writeInt(event.componentSplices.size());
      // Elements are read as Object and cast, so the list must hold only ComponentSplice values;
      // any other type throws ClassCastException partway through writing.
      for (Object component : event.componentSplices) {
        dest.writeInt(((ComponentSplice) component).componentTag);
        dest.writeLong(((ComponentSplice) component).utcSpliceTime);
      }
      dest.writeLong(event.utcSpliceTime);
      dest.writeByte((byte) (event.autoReturn ? 1 : 0));
      dest.writeLong(event.breakDuration);
      dest.writeInt(event.uniqueProgramId);
      dest.writeInt(event.availNum);
      dest.writeInt(event.availsExpected);
    }
  }

  public static final Parcelable.Creator<SpliceScheduleCommand> CREATOR =
      new Parcelable.Creator<SpliceScheduleCommand>() {
        @Override
        public SpliceScheduleCommand createFromParcel(Parcel in) {
          int count = in.readInt();
          // The count also sizes the list; a count of 0 gives a command with no events.
          ArrayList<ScheduledEvent> events = new ArrayList<>(count);
          for (int i = 0; i < count; i++) {
            events.add(new ScheduledEvent(in));
          }
          return new SpliceScheduleCommand(events);
        }

        @Override
        public SpliceScheduleCommand[] newArray(int size) {
          return new SpliceScheduleCommand[size];
        }
      };
}
