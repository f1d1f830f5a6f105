// Stand-in for ExoPlayer's obfuscated SectionPayloadReader.
package v4

interface SectionPayloadReader {
    fun a(timestampAdjuster: x5.TimestampAdjuster, extractorOutput: l4.ExtractorOutput, idGenerator: com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator)
    fun b(sectionData: com.google.android.exoplayer2.util.ParsableByteArray)
}
