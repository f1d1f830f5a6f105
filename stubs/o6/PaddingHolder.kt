// Stand-in for a padding holder: initialPadding is the initial padding.
package o6

class PaddingHolder(@JvmField val initialPadding: Int)
