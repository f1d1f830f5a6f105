// Stand-in for the UI library's state switcher: its binder rebinds views of a root view.
package viewcomponent

import albeto.StatePath
import android.view.View
import divmodel.DivNode
import divview.DivRootView

class BindingContext(val divView: DivRootView)

/** Records each bind (view, div, path) and each finishBinding, in order. */
open class StateBinder {
    val calls = ArrayList<Any?>()
    open fun bind(context: BindingContext, view: View, div: DivNode?, path: StatePath) { calls.add(Triple(view, div, path)) }
    open fun finishBinding() { calls.add("finish") }
}

class DefaultStateSwitcher(val mode: Int, val divView: DivRootView, val binder: StateBinder)
