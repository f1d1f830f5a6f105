// Stands in for the CAS ad-type enum.
package ads

enum class AdFormat {
    Banner, Interstitial, Rewarded;

    /** Banner 1, Interstitial 2, Rewarded 4: the bit of this type in a manager's enabled types. */
    fun flag(): Int = 1 shl ordinal
}
