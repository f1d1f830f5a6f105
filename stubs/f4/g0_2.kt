// Stand-in for ExoPlayer's obfuscated ComponentListener: b is its player.
package f4

class g0_2(@JvmField val b: j0_2)
