// Stands in for the CAS bidding request handed to a bidding unit: floor, banner size, extras and the context to load in.
package com.velvovik.internal.bidding

import android.content.Context

class BiddingRequest(private val floor: Double, @JvmField val bannerSize: Size?, @JvmField val extras: Extras, @JvmField val context: Context? = null) {
    fun getBidFloor(): Double = floor

    class Size(@JvmField val width: Int, @JvmField val height: Int)

    /** audience 1 is children. */
    class Extras(@JvmField val accountId: String?, @JvmField val userId: String?, @JvmField val audience: Int)
}
