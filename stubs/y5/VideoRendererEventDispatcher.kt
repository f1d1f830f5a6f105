// Stand-in for ExoPlayer's obfuscated video renderer EventDispatcher: its listener.
package y5

class VideoRendererEventDispatcher(@JvmField val listener: Any?)
