// Stand-in for ExoPlayer's obfuscated PlaylistTimeline: the sub-timelines in m.
package f4

class l2_2(@JvmField val m: Array<y2_2>) : y2_2(m.flatMap { it.periods.entries }.associate { it.key to it.value })
