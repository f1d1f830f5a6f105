// Stand-in for the UI library's state path: a root state id and (div id, state id) pairs below it.
package albeto

data class StatePath(val topLevelStateId: Long, val states: List<Pair<String, String>>) {
    fun parentPath(): StatePath = StatePath(topLevelStateId, states.dropLast(1))

    /** The path up to the div of the last state, e.g. "0/a/x/b" for 0/a/x/b/y; null without states. */
    fun pathToLastState(): String? =
        if (states.isEmpty()) null else (listOf(topLevelStateId.toString()) + states.flatMap { it.toList() }.dropLast(1)).joinToString("/")
}
