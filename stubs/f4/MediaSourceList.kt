// Stand-in for ExoPlayer's obfuscated MediaSourceList: its event handler and the events it received.
package f4

class MediaSourceList(@JvmField val eventHandler: Any?) {
    @JvmField val delivered = ArrayList<Runnable>()
}
