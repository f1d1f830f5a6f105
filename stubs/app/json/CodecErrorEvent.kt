// Stand-in for an obfuscated analytics event: a codec error at an event time.
package app.json

class CodecErrorEvent(@JvmField val eventTime: Any, @JvmField val error: Exception, @JvmField val kind: Int)
