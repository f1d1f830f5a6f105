// Stand-in for the bidding event reporter: report() records an event with its details.
package r3

object BiddingEventReporter {
    @JvmField val reported = ArrayList<Pair<BiddingEvent, Any?>>()

    @JvmStatic
    fun report(event: BiddingEvent, details: Any?) {
        reported.add(event to details)
    }
}
