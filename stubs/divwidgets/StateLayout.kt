// Stand-in for the UI library's state layout: the view of one state div, known by its path.
package divwidgets

import albeto.StatePath
import android.content.Context
import android.widget.FrameLayout
import viewcomponent.BindingContext

class StateLayout(context: Context, val path: StatePath, val div: divmodel.StateNode?) : FrameLayout(context) {
    var bindingContext: BindingContext? = null
}
