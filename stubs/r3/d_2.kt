// Stand-in for the bidding event names (obfuscated).
package r3

enum class d_2 { ENCRYPTION_EXCEPTION }
