// Stands in for the CAS bidding request handed to a bidding unit: floor, banner size and extras.
package com.velvovik.internal.bidding

class BiddingRequest(private val floor: Double, @JvmField val bannerSize: Size?, @JvmField val extras: Extras) {
    fun getBidFloor(): Double = floor

    class Size(@JvmField val width: Int, @JvmField val height: Int)

    /** audience 1 is children. */
    class Extras(@JvmField val accountId: String?, @JvmField val userId: String?, @JvmField val audience: Int)
}
