// Stand-in for the bidding error reasons (obfuscated).
package r3

enum class BiddingErrorReason { FAILED_STORE_ENCRYPTED_DATA }
