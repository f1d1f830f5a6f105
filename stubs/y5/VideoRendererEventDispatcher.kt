// Stand-in for ExoPlayer's obfuscated video renderer EventDispatcher: b is its listener.
package y5

class VideoRendererEventDispatcher(@JvmField val b: Any?)
