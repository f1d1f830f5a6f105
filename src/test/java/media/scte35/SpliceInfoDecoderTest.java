/*
 * Feeds hand-built splice info sections through SpliceInfoDecoder and checks the command object
 * each one yields. The decode helper joins a fixed header, the command length and type, and a
 * command body into hex, turns it into bytes, and wraps them in a MetadataInputBuffer whose time
 * and subsample offset shift playback positions. The tests cover each supported command type, the
 * inputs that yield no entry, and a schedule command surviving a Parcel round trip.
 */
package media.scte35;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpliceInfoDecoderTest {
    // Header with pts_adjustment 90000 (1 s); the sample at 5 s has a 2 s subsample offset, so
    // splice times map to playback positions 2 s later than their adjusted PTS.
    private static Metadata decode(int type, int commandLength, String body) {
        // %03X%02X writes the length as three hex digits and the type as two, so length 20 and
        // type 5 become 01405 right after the fixed header.
        String hex = "FC300000" + "0000015F90" + "00FFF" + String.format("%03X%02X", commandLength, type) + body;
        byte[] section = new byte[hex.length() / 2];
        // Each pair of hex digits becomes one byte, so the assembled string must have an even
        // length.
        for (int i = 0; i < section.length; i++) {
            section[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        MetadataInputBuffer input = new MetadataInputBuffer();
        input.data = ByteBuffer.wrap(section);
        input.timeUs = 5_000_000;
        input.subsampleOffsetUs = 2_000_000;
        return new SpliceInfoDecoder().decode(input);
    }

    @Test
    public void decodesEachCommandType() {
        assertTrue(decode(0, 0, "").get(0) instanceof SpliceNullCommand);

        // splice_time 4 s + adjustment 1 s = 450000 ticks, played at 5 s + 2 s.
        TimeSignalCommand signal = (TimeSignalCommand) decode(6, 5, "FE00057E40").get(0);
        assertEquals(450_000, signal.ptsTime);
        assertEquals(7_000_000, signal.playbackPositionUs);

        SpliceInsertCommand insert = (SpliceInsertCommand) decode(5, 20,
                "00000001" + "7F" + "E0" + "FE00057E40" + "FE00015F90" + "0001" + "02" + "03").get(0);
        assertTrue(insert.outOfNetworkIndicator && insert.programSpliceFlag && insert.autoReturn);
        assertEquals(450_000, insert.programSplicePts);
        assertEquals(7_000_000, insert.programSplicePlaybackPositionUs);
        assertEquals(1_000_000, insert.breakDurationUs);
        assertEquals(3, insert.availsExpected);

        SpliceScheduleCommand schedule = (SpliceScheduleCommand) decode(4, 19,
                "01" + "00000007" + "7F" + "E0" + "5F5E1000" + "FE00015F90" + "0001" + "02" + "03").get(0);
        ScheduledEvent event = schedule.events.get(0);
        assertEquals(7, event.spliceEventId);
        assertTrue(event.outOfNetwork && event.programSplice && event.durationFlag && event.autoReturn);
        assertEquals(0x5F5E1000L, event.utcSpliceTime);
        assertEquals(2, event.availNum);

        // The private command also carries the header's pts adjustment, so its value matches the
        // helper's header.
        PrivateCommand command = (PrivateCommand) decode(255, 6, "43554549" + "0102").get(0);
        assertEquals(0x43554549L, command.identifier);
        assertArrayEquals(new byte[] {1, 2}, command.commandBytes);
        assertEquals(90_000, command.ptsAdjustment);
    }

    @Test
    public void unknownTypesAndOversizedPrivateCommandsGiveEmptyMetadata() {
        // An unknown type 7, and a private command whose declared length 0x100 is far beyond its
        // six body bytes, both decode to metadata with no entries rather than throwing.
        assertEquals(0, decode(7, 0, "").length());
        assertEquals(0, decode(255, 0x100, "43554549" + "0102").length());
    }

    @Test
    public void cancelledScheduledEventKeepsDefaultsAndSurvivesParcel() {
        // Only the event id and one flag byte are given. The event's flags stay false and its time
        // stays unset, and the Parcel round trip through CREATOR must keep both.
        SpliceScheduleCommand schedule = (SpliceScheduleCommand) decode(4, 6, "01" + "00000009" + "FF").get(0);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        schedule.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ScheduledEvent event = SpliceScheduleCommand.CREATOR.createFromParcel(parcel).events.get(0);
        assertTrue(!event.outOfNetwork && !event.programSplice && !event.durationFlag);
        assertEquals(9, event.spliceEventId);
        // This is one above Long.MIN_VALUE, the value left when no splice time was read.
        assertEquals(-9223372036854775807L, event.utcSpliceTime);
    }
}
