// Stand-in for ExoPlayer's obfuscated ComponentListener: the player it belongs to.
package f4

class ComponentListener(@JvmField val player: ExoPlayerImpl)
