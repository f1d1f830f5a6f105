// Stand-in for ExoPlayer's obfuscated MediaSourceList: its event handler (i) and the events it received.
package f4

class MediaSourceList(@JvmField val i: Any?) {
    @JvmField val delivered = ArrayList<Runnable>()
}
