// Stand-in for the bidding event reporter (obfuscated): b() records an event with its details.
package r3

object b_2 {
    @JvmField val reported = ArrayList<Pair<d_2, Any?>>()

    @JvmStatic
    fun b(event: d_2, details: Any?) {
        reported.add(event to details)
    }
}
