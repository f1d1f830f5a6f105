// Stand-in for ExoPlayer's obfuscated MediaSourceHolderSnapshot: its timeline.
package f4

class MediaSourceHolderSnapshot(@JvmField var timeline: Timeline)
