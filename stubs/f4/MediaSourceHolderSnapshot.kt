// Stand-in for ExoPlayer's obfuscated MediaSourceHolderSnapshot: b is its timeline.
package f4

class MediaSourceHolderSnapshot(@JvmField var b: Timeline)
