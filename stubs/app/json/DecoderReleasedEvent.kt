// Stand-in for an obfuscated analytics event: a decoder released (kind 1 audio, 0 video) at an event time.
package app.json

class DecoderReleasedEvent(@JvmField val eventTime: Any, @JvmField val name: String, @JvmField val kind: Int)
