// Stand-in for ExoPlayer's obfuscated DecoderCounters.
package j4

class f_2 {
    @JvmField var decoderReleaseCount = 0
}
