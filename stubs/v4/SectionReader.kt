// Stand-in for ExoPlayer's obfuscated SectionReader wrapping a payload reader.
package v4

class SectionReader(@JvmField val reader: Any)
