// Stand-in for ExoPlayer's obfuscated MediaSourceHolderSnapshot: b is its timeline.
package f4

class i0_2(@JvmField var b: y2_2)
