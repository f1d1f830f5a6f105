// Stand-in for ExoPlayer's obfuscated PlaylistTimeline: the sub-timelines in m.
package f4

class PlaylistTimeline(@JvmField val m: Array<Timeline>) : Timeline(m.flatMap { it.periods.entries }.associate { it.key to it.value })
