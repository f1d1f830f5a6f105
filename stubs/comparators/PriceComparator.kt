// Stands in for the SDK's comparator of (settings, floor) pairs by floor.
package comparators

import com.velvovik.internal.mediation.PriceOrder

class PriceComparator(private val order: PriceOrder, private val kind: Int) : Comparator<Pair<*, Float>> {
    override fun compare(a: Pair<*, Float>, b: Pair<*, Float>): Int =
        if (order == PriceOrder.DESC) b.second.compareTo(a.second) else a.second.compareTo(b.second)
}
