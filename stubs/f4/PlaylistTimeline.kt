// Stand-in for ExoPlayer's obfuscated PlaylistTimeline: its sub-timelines.
package f4

class PlaylistTimeline(@JvmField val timelines: Array<Timeline>) : Timeline(timelines.flatMap { it.periods.entries }.associate { it.key to it.value })
