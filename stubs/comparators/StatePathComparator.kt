// Stand-in for the UI library's comparators: kind 26 orders state paths by root id, then pair by pair, shorter first.
package comparators

import albeto.StatePath

class StatePathComparator(val kind: Int) : Comparator<StatePath> {
    override fun compare(a: StatePath, b: StatePath): Int {
        if (a.topLevelStateId != b.topLevelStateId) return a.topLevelStateId.compareTo(b.topLevelStateId)
        for (i in 0 until minOf(a.states.size, b.states.size)) {
            val c = compareValuesBy(a.states[i], b.states[i], { it.first }, { it.second })
            if (c != 0) return c
        }
        return a.states.size - b.states.size
    }
}
