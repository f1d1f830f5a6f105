// Stand-in for the bidding event names (obfuscated).
package r3

enum class BiddingEvent { ENCRYPTION_EXCEPTION }
