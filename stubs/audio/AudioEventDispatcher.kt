// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher: handler (c) and listener.
package audio

class AudioEventDispatcher(@JvmField val c: android.os.Handler?, @JvmField val listener: (Exception) -> Unit)
