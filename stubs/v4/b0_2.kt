// Stand-in for ExoPlayer's obfuscated SectionReader wrapping a payload reader.
package v4

class b0_2(@JvmField val reader: Any)
