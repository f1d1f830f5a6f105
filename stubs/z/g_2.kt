// Stand-in for an obfuscated event lambda carrying a value with its kind (21: video size changed).
package z

class g_2(@JvmField val value: Any?, @JvmField val kind: Int)
