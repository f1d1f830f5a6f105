// Stand-in for ExoPlayer's obfuscated DecoderCounters.
package j4

class DecoderCounters {
    @JvmField var decoderReleaseCount = 0
}
