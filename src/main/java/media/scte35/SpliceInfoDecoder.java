/*
 * Parses one SCTE-35 splice info section per call into a Metadata holding at most one splice
 * command. decode first ensures a TimestampAdjuster matching the buffer's subsample offset. It
 * then reads the section header with a bit reader and the command body with a byte reader over the
 * same array, and branches on the command type. Null, schedule, insert, time-signal and private
 * commands are built; any other type, or a private command whose length does not fit the section,
 * yields an empty Metadata.
 */
package media.scte35;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/** Decodes splice info sections and produces splice commands. */
public final class SpliceInfoDecoder extends SimpleMetadataDecoder {

  /**
   * Both readers are reset onto each new section at the start of decode, so no parse position
   * carries over between calls.
   */
  public final ParsableByteArray byteReader;
  public final ParsableBitArray bitReader;

  /**
   * Kept across calls and replaced only when no adjuster exists yet or the buffer's subsample
   * offset differs from its offset.
   */
  public TimestampAdjuster timestampAdjuster;

  public SpliceInfoDecoder() {
    byteReader = new ParsableByteArray();
    bitReader = new ParsableBitArray();
  }

  @Override
  public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    if (timestampAdjuster == null
        || inputBuffer.subsampleOffsetUs != timestampAdjuster.getTimestampOffsetUs()) {
      // The first adjustSampleTimestamp call fixes the offset as the first timestamp minus the
      // sample time. For example, timeUs 10,000,000 and subsampleOffsetUs 2,000,000 give
      // 10,000,000 - 8,000,000 = 2,000,000, which matches the check above, so later buffers reuse
      // this adjuster.
      timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
      timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
    }

    byte[] sectionData = buffer.array();
    int sectionSize = buffer.limit();
    byteReader.reset(sectionData, sectionSize);
    bitReader.reset(sectionData, sectionSize);
    // The 39 skipped bits are the header fields ahead of pts_adjustment. Its 33 bits are rebuilt
    // from a top bit shifted left 32 and the low 32 bits, so 1 and 5 give 4294967301.
    bitReader.skipBits(39);
    long ptsAdjustment =
        (long) bitReader.readBits(1) << 32 | bitReader.readBits(32);

    // Skips the 8-bit cw_index and 12-bit tier; after the command length and type, 112 bits, or 14
    // bytes, have been read. Only the private branch uses the length.
    bitReader.skipBits(20);
    int commandLength = bitReader.readBits(12);
    int commandType = bitReader.readBits(8);
    byteReader.skipBytes(14); // Moves the byte reader past the 14 header bytes read above.

    SpliceCommand command = null;
    switch (commandType) {
      case 0:
        command = new SpliceNullCommand();
        break;
      case 4:
        {
          // One unsigned byte, so a schedule carries 0 to 255 events.
          int spliceCount = byteReader.readUnsignedByte();
          ArrayList events = new ArrayList<>(spliceCount);
          for (int i = 0; i < spliceCount; i++) {
            long spliceEventId = byteReader.readUnsignedInt();
            // Only the top bit of this byte counts. When it is set, none of the event's remaining
            // fields are read and they keep these defaults: unset times, false flags, zero ids and
            // an empty component list.
            boolean spliceEventCancelIndicator = (byteReader.readUnsignedByte() & 0x80) != 0;
            ArrayList componentSplices = new ArrayList<>();
            boolean outOfNetworkIndicator = false;
            boolean programSpliceFlag = false;
            boolean durationFlag = false;
            boolean autoReturn = false;
            long utcSpliceTime = C.TIME_UNSET;
            long breakDurationUs = C.TIME_UNSET;
            int uniqueProgramId = 0;
            int availNum = 0;
            int availsExpected = 0;
            if (!spliceEventCancelIndicator) {
              int flags = byteReader.readUnsignedByte();
              outOfNetworkIndicator = (flags & 0x80) != 0;
              programSpliceFlag = (flags & 0x40) != 0;
              durationFlag = (flags & 0x20) != 0;
              // A program splice carries one 32-bit UTC time, stored raw with no PTS adjustment.
              // Otherwise each component takes 5 bytes, a tag and its own UTC time.
              if (programSpliceFlag) {
                utcSpliceTime = byteReader.readUnsignedInt();
              }
              if (!programSpliceFlag) {
                int componentCount = byteReader.readUnsignedByte();
                componentSplices = new ArrayList<>(componentCount);
                for (int j = 0; j < componentCount; j++) {
                  int componentTag = byteReader.readUnsignedByte();
                  long componentUtcSpliceTime = byteReader.readUnsignedInt();
                  componentSplices.add(new ComponentSplice(componentTag, componentUtcSpliceTime));
                }
              }
              if (durationFlag) {
                long firstByte = byteReader.readUnsignedByte();
                autoReturn = (firstByte & 0x80L) != 0L;
                // The low bit of the first byte is bit 32 of a 90 kHz count. Multiplying by 1000
                // before dividing by 90 keeps precision and still fits a long, so 2,700,000 ticks
                // give 30,000,000 us.
                breakDurationUs =
                    ((firstByte & 1L) << 32 | byteReader.readUnsignedInt()) * 1000L / 90L;
              }
              // Read for every non-cancelled event whatever the flags: two bytes of program id,
              // then one byte each for avail number and avails expected.
              uniqueProgramId = byteReader.readUnsignedShort();
              availNum = byteReader.readUnsignedByte();
              availsExpected = byteReader.readUnsignedByte();
            }
            events.add(
                new ScheduledEvent(
                    spliceEventId,
                    outOfNetworkIndicator,
                    programSpliceFlag,
                    durationFlag,
                    componentSplices,
                    utcSpliceTime,
                    autoReturn,
                    breakDurationUs,
                    uniqueProgramId,
                    availNum,
                    availsExpected));
          }
          command = new SpliceScheduleCommand(events);
          break;
        }
      case 5:
        {
          long spliceEventId = byteReader.readUnsignedInt();
          boolean spliceEventCancelIndicator = (byteReader.readUnsignedByte() & 0x80) != 0;
          // Stays empty for cancelled events and for program splices, which have no per-component
          // entries.
          List componentSpliceList = Collections.emptyList();
          boolean outOfNetworkIndicator = false;
          boolean programSpliceFlag = false;
          boolean spliceImmediateFlag = false;
          boolean autoReturn = false;
          long programSplicePts = C.TIME_UNSET;
          long breakDurationUs = C.TIME_UNSET;
          int uniqueProgramId = 0;
          int availNum = 0;
          int availsExpected = 0;
          if (!spliceEventCancelIndicator) {
            int flags = byteReader.readUnsignedByte();
            outOfNetworkIndicator = (flags & 0x80) != 0;
            programSpliceFlag = (flags & 0x40) != 0;
            boolean durationFlag = (flags & 0x20) != 0;
            // Bit 0x10 marks an immediate splice, for which no splice time is read and the PTS
            // stays C.TIME_UNSET.
            spliceImmediateFlag = (flags & 0x10) != 0;
            if (programSpliceFlag && !spliceImmediateFlag) {
              programSplicePts = TimeSignalCommand.parseSpliceTime(ptsAdjustment, byteReader);
            }
            if (!programSpliceFlag) {
              int componentCount = byteReader.readUnsignedByte();
              ArrayList components = new ArrayList<>(componentCount);
              for (int i = 0; i < componentCount; i++) {
                int componentTag = byteReader.readUnsignedByte();
                long componentSplicePts = C.TIME_UNSET;
                if (!spliceImmediateFlag) {
                  componentSplicePts = TimeSignalCommand.parseSpliceTime(ptsAdjustment, byteReader);
                }
                // timestampAdjuster is non-null here because decode sets it before parsing. Each
                // component keeps both its raw splice PTS and the adjusted value.
                components.add(
                    new SpliceInsertComponent(
                        componentTag,
                        componentSplicePts,
                        timestampAdjuster.adjustTsTimestamp(componentSplicePts)));
              }
              componentSpliceList = components;
            }
            if (durationFlag) {
              long firstByte = byteReader.readUnsignedByte();
              autoReturn = (firstByte & 0x80L) != 0L;
              breakDurationUs =
                  ((firstByte & 1L) << 32 | byteReader.readUnsignedInt()) * 1000L / 90L;
            }
            uniqueProgramId = byteReader.readUnsignedShort();
            availNum = byteReader.readUnsignedByte();
            availsExpected = byteReader.readUnsignedByte();
          }
          command =
              new SpliceInsertCommand(
                  spliceEventId,
                  spliceEventCancelIndicator,
                  outOfNetworkIndicator,
                  programSpliceFlag,
                  spliceImmediateFlag,
                  programSplicePts,
                  timestampAdjuster.adjustTsTimestamp(programSplicePts),
                  componentSpliceList,
                  autoReturn,
                  breakDurationUs,
                  uniqueProgramId,
                  availNum,
                  availsExpected);
          break;
        }
      case 6:
        {
          // A time signal is just a splice time, kept both raw and mapped through the shared
          // adjuster.
          long spliceTime = TimeSignalCommand.parseSpliceTime(ptsAdjustment, byteReader);
          long playbackPositionUs = timestampAdjuster.adjustTsTimestamp(spliceTime);
          command = new TimeSignalCommand(spliceTime, playbackPositionUs);
          break;
        }
      case 255:
        {
          long identifier = byteReader.readUnsignedInt();
          // The command length counts the 4-byte identifier, so only the rest is private data. For
          // example, a 30-byte section with length 12 leaves 8 bytes, within the 30 - 18 = 12
          // allowed.
          commandLength -= 4;
          // The header (14 bytes) and the identifier (4 bytes) precede the private bytes.
          if (commandLength < 0 || commandLength > sectionSize - 18) {
            // An out-of-range length leaves command null, which becomes an empty Metadata below.
            break;
          }
          byte[] commandBytes = new byte[commandLength];
          byteReader.readBytes(commandBytes, 0, commandLength);
          command = new PrivateCommand(identifier, commandBytes, ptsAdjustment);
          break;
        }
      default:
        // Do nothing.
        break;
    }
    // A missing command gives an empty Metadata rather than null.
    return command == null ? new Metadata() : new Metadata(command);
  }
}
