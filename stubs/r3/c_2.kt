// Stand-in for the bidding error reasons (obfuscated).
package r3

enum class c_2 { FAILED_STORE_ENCRYPTED_DATA }
