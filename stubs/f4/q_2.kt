// Stand-in for ExoPlayer's obfuscated ExoPlaybackException.
package f4

class q_2(message: String) : Exception(message)
