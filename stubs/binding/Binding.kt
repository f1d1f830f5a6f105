// Stands in for the UI library's binding pieces: an expression-result collector, an accessibility binder and a visibility-aware adapter's state.
package binding

class ValueCollector { @JvmField val values = ArrayList<Any?>() }

class ViewAccessibility

/** Which items are shown, the visible ones in index order, and the change notices ("+n" inserted, "-n" removed). */
open class ChildrenState {
    @JvmField val shownStates = LinkedHashMap<Any?, Boolean>()
    @JvmField val visibleItems = ArrayList<IndexedValue<Any?>>()
    @JvmField val notices = ArrayList<String>()
    open fun onInserted(position: Int) { notices.add("+$position") }
    open fun onRemoved(position: Int) { notices.add("-$position") }
}
