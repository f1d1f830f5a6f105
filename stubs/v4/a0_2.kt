// Stand-in for ExoPlayer's obfuscated SectionPayloadReader.
package v4

interface a0_2 {
    fun a(timestampAdjuster: x5.d0_2, extractorOutput: l4.n_2, idGenerator: g0_2)
    fun b(sectionData: x5.x_2)
}
