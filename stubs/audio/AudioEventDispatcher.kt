// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher: its handler and listener.
package audio

class AudioEventDispatcher(@JvmField val handler: android.os.Handler?, @JvmField val listener: (Exception) -> Unit)
