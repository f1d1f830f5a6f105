// Stand-in for ExoPlayer's obfuscated PmtReader of a TS extractor for one PID: a section payload reader that reads nothing here.
package v4

import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.TimestampAdjuster

class PmtReader(@JvmField val extractor: TsExtractor, @JvmField val pid: Int) : SectionPayloadReader {
    override fun init(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {
    }

    /**
     * Ignores the section; ExoPlayer's PmtReader parses the PMT here.
     */
    override fun consume(sectionData: ParsableByteArray) {
    }
}
