// Stand-in for ExoPlayer's obfuscated ExoPlayerImplInternal: d delivers a message to its target.
package f4

object p0_2 {
    @JvmStatic
    @Throws(q_2::class)
    fun d(message: k2_2) {
        try {
            message.target.handleMessage(message.type, message.payload)
        } finally {
            message.processed = true
        }
    }
}
