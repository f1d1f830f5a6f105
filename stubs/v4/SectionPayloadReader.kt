// Stand-in for ExoPlayer's obfuscated SectionPayloadReader.
package v4

interface SectionPayloadReader {
    fun init(timestampAdjuster: x5.TimestampAdjuster, extractorOutput: l4.ExtractorOutput, idGenerator: com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator)
    fun consume(sectionData: com.google.android.exoplayer2.util.ParsableByteArray)
}
