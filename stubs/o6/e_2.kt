// Stand-in for an obfuscated padding holder: b is the initial padding.
package o6

class e_2(@JvmField val b: Int)
