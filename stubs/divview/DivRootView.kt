// Stand-in for the UI library's root view: its current root state, state caches and state switcher.
package divview

import android.content.Context
import android.widget.FrameLayout
import viewcomponent.BindingContext
import viewcomponent.DefaultStateSwitcher
import viewcomponent.StateBinder

/**
 * Holds state caches, locks and a state switcher as plain fields; switchToState only records the
 * state id and whether the switch was temporary.
 */
class DivRootView(context: Context, tagId: String, mode: Int) : FrameLayout(context) {
    class AttachRunnable(var target: Any?)
    class Tag(val id: String)
    class StateCache {
        val states = LinkedHashMap<Pair<String, String>, String>()
        fun putState(tagId: String, path: String, stateId: String) { states[Pair(tagId, path)] = stateId }
    }
    class ViewComponent(private val switcher: Any) { fun stateSwitcher(): Any = switcher }
    class Div2Component(private val manager: StateManager) { fun stateManager() = manager }
    class StateManager {
        val lock = Any()
        val cache = StateCache()
        val temporaryCache = StateCache()
    }

    var stateId = -1L
    var switchedTemporary = false
    val stateLock = Any()
    var bindOnAttachRunnable: AttachRunnable? = null
    val divTag = Tag(tagId)
    val bindingContext = BindingContext(this)
    val expressionResolver: Any? = null
    private val manager = StateManager()
    private val switcher = DefaultStateSwitcher(mode, this, StateBinder())
    val viewComponent = ViewComponent(switcher)
    val div2Component = Div2Component(manager)

    fun switchToState(id: Long, temporary: Boolean) {
        stateId = id
        switchedTemporary = temporary
    }
}
