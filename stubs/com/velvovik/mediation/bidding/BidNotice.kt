// Stands in for the CAS win/loss notice sent to a bidding unit; a notice already handled is skipped.
package com.velvovik.mediation.bidding

class BidNotice(@JvmField val code: Int, @JvmField var skipped: Boolean = false) {
    fun shouldSkip(): Boolean = skipped

    fun skip() {
        skipped = true
    }
}
