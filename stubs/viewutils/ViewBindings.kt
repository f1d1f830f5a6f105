// Stand-in for the UI library's view helpers: the binding context of the nearest state layout, and the
// state layout of a path.
package viewutils

import android.view.View
import divwidgets.StateLayout
import viewcomponent.BindingContext

object ViewBindings {
    @JvmStatic
    fun findBindingContext(view: View): BindingContext? {
        var current: Any? = view
        while (current is View) {
            if (current is StateLayout && current.bindingContext != null) return current.bindingContext
            current = current.parent
        }
        return null
    }

    /** The state layout of path in the tree under view with its state div, or null when there is none. */
    @JvmStatic
    fun findStateLayout(view: View, state: divmodel.RootState, path: albeto.StatePath, resolver: Any?): Pair<StateLayout, divmodel.StateNode?>? {
        if (view is StateLayout && view.path == path) return Pair(view, view.div)
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findStateLayout(view.getChildAt(i), state, path, resolver)?.let { return it }
        }
        return null
    }
}
