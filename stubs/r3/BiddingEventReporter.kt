// Stand-in for the bidding event reporter (obfuscated): b() records an event with its details.
package r3

object BiddingEventReporter {
    @JvmField val reported = ArrayList<Pair<BiddingEvent, Any?>>()

    @JvmStatic
    fun b(event: BiddingEvent, details: Any?) {
        reported.add(event to details)
    }
}
