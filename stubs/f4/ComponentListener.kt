// Stand-in for ExoPlayer's obfuscated ComponentListener: b is its player.
package f4

class ComponentListener(@JvmField val b: ExoPlayerImpl)
