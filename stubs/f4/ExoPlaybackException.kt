// Stand-in for ExoPlayer's obfuscated ExoPlaybackException: b error code, j type (1 = renderer), n renderer format support.
package f4

class ExoPlaybackException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause) {
    @JvmField var b = 0
    @JvmField var j = 0
    @JvmField var n = 0
}
