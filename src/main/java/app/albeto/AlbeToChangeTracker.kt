/*
 * Tracks state changes in one of two modes, chosen by the constructor. In counter mode,
 * takeChanges compares each slot's count with the active flag it saw on the previous call and
 * writes per-slot transitions into one reused IntArray. In view mode, updateState records a root
 * state and state paths, writes each path's last state into the view's state manager caches, and
 * calls applyPending right away unless pending is set. applyPending either switches the view to a
 * different root state or rebinds as few state layouts as it can, then clears what was recorded.
 * The temporary flag means different things in the two modes.
 */
package app.albeto

import android.view.View
import comparators.StatePathComparator
import divmodel.DivNode
import divmodel.RootState
import divmodel.StateNode
import albeto.StatePath
import divview.DivRootView
import divwidgets.StateLayout
import viewcomponent.DefaultStateSwitcher
import viewutils.ViewBindings
import java.util.Arrays
import java.util.Collections

// The fields hold either per-slot counters (int constructor) or the pending root state,
// its paths and the owning view (view constructor).
class AlbeToChangeTracker {
    /**
     * takeChanges reports only while pending is true, while updateState applies at once only while
     * it is false.
     */
    var pending: Boolean = false
    var current: Any? = null
    val entries: Any
    val target: Any
    /**
     * In view mode this is true only while every update recorded since the last apply was
     * temporary; in counter mode a true value makes takeChanges return null.
     */
    var temporary: Boolean = false

    /**
     * All slots start inactive, so the first takeChanges reports 1 for every slot whose count is
     * already positive.
     */
    constructor(size: Int) {
        val counts = LongArray(size)
        current = counts
        entries = BooleanArray(size)
        target = IntArray(size)
        Arrays.fill(counts, 0L)
        Arrays.fill(entries as BooleanArray, false)
    }

    /**
     * temporary starts true so that the AND in updateState keeps it true only while every update
     * is temporary.
     */
    constructor(view: DivRootView) {
        target = view
        temporary = true
        entries = ArrayList<StatePath>()
    }

    /**
     * Under the object's lock, returns per-slot transitions since the previous call, or null when
     * pending is false or temporary is true. Example: counts [3, 0, 0] with previous flags [false,
     * true, false] give [1, 2, 0], and the flags become [true, false, false]. The same IntArray is
     * returned each time and overwritten by the next call.
     */
    fun takeChanges(): IntArray? {
        synchronized(this) {
            if (pending && !temporary) {
                val length = (current as LongArray).size
                var i = 0
                while (i < length) {
                    val active = (current as LongArray)[i] > 0L
                    val previous = entries as BooleanArray
                    if (active != previous[i]) {
                        // 1 = became active, 2 = became inactive
                        (target as IntArray)[i] = if (active) 1 else 2
                    } else {
                        (target as IntArray)[i] = 0
                    }
                    previous[i] = active
                    i++
                }
                // Setting temporary and clearing pending makes later calls return null until both
                // flags change again.
                temporary = true
                pending = false
                return target as IntArray
            }
            return null
        }
    }

    /**
     * Does nothing when no state is recorded. Every branch, including a failed layout lookup, ends
     * in the cleanup at the bottom, so each recorded state is applied at most once.
     */
    fun applyPending() {
        val state = current as RootState? ?: return
        val divView = target as DivRootView
        // A different root state id switches the whole view, and the recorded paths are not used
        // for binding.
        if (state.stateId != divView.stateId) {
            val stateId = state.stateId
            val isTemporary = temporary
            synchronized(divView.stateLock) {
                // -1 marks an invalid state id
                if (stateId != -1L) {
                    divView.bindOnAttachRunnable?.target = null
                    divView.switchToState(stateId, isTemporary)
                }
            }
        } else if (divView.childCount > 0) {
            val stateSwitcher = divView.viewComponent.stateSwitcher()
            var paths = entries as List<StatePath>
            if (paths is MutableList<*>) {
                // The snapshot is independent of entries, so later adds to entries or the final
                // clear do not change it.
                paths = Collections.unmodifiableList(ArrayList<StatePath>(paths))
            }
            val resolver = divView.expressionResolver
            val switcher = stateSwitcher as DefaultStateSwitcher
            val binder = switcher.binder
            val switcherView = switcher.divView
            // Mode 0 binds once at the deepest ancestor shared by all paths; any other mode binds
            // each distinct top-most path on its own.
            when (switcher.mode) {
                0 -> run bindCommonState@{
                    var view: View = switcherView.getChildAt(0)
                    val rootPath = StatePath(state.stateId, ArrayList())
                    var bindPath = rootPath
                    // Reduce all paths to their deepest common ancestor.
                    val commonPath = when (paths.size) {
                        0 -> rootPath
                        1 -> paths.first()
                        else -> paths.reduce { somePath, otherPath ->
                            var common: StatePath? = null
                            if (somePath.topLevelStateId == otherPath.topLevelStateId) {
                                val shared = ArrayList<Pair<String, String>>()
                                for ((index, pair) in somePath.states.withIndex()) {
                                    val otherPair = otherPath.states.getOrNull(index)
                                    if (otherPair == null || pair != otherPair) {
                                        break
                                    }
                                    shared.add(pair)
                                }
                                common = StatePath(somePath.topLevelStateId, shared)
                            }
                            common ?: rootPath
                        }
                    }
                    var div: DivNode?
                    if (commonPath.states.isNotEmpty()) {
                        // A failed lookup ends this block without bind or finishBinding, but the
                        // cleanup below still runs.
                        val found = ViewBindings.findStateLayout(view, state, commonPath, resolver) ?: return@bindCommonState
                        val layout = found.first as StateLayout?
                        div = found.second as StateNode?
                        if (layout != null) {
                            view = layout
                            bindPath = commonPath
                        } else {
                            div = state.div
                        }
                    } else {
                        div = state.div
                    }
                    val context = ViewBindings.findBindingContext(view)
                    // bind receives the parent of bindPath, which is the root path's parent when
                    // the whole child is bound.
                    binder.bind(context ?: switcherView.bindingContext, view, div, bindPath.parentPath())
                    binder.finishBinding()
                }
                else -> run bindStates@{
                    val rootView: View = switcherView.getChildAt(0)
                    if (paths.isNotEmpty()) {
                        // The ancestor check below compares each path only with the last kept one,
                        // so it depends on this order placing ancestors before their descendants.
                        val sorted = paths.sortedWith(StatePathComparator(26))
                        // Replace each path by an already seen ancestor, then drop duplicates.
                        paths = sorted.runningFold(sorted.first()) { acc, other ->
                            var isAncestor = false
                            if (acc.topLevelStateId == other.topLevelStateId) {
                                val accStates = acc.states
                                val otherStates = other.states
                                if (accStates.size < otherStates.size) {
                                    isAncestor = true
                                    for ((index, pair) in accStates.withIndex()) {
                                        val otherPair = otherStates[index]
                                        if (pair.first != otherPair.first || pair.second != otherPair.second) {
                                            isAncestor = false
                                            break
                                        }
                                    }
                                }
                            }
                            // acc is kept only when it is a strict prefix of other under the same
                            // top-level id; equal-length paths never count. Example: sorted
                            // [(a,x)], [(a,x),(b,y)], [(c,z)] fold to [(a,x)], [(a,x)], [(c,z)],
                            // and distinct leaves two paths.
                            if (isAncestor) acc else other
                        }.distinct()
                    }
                    // Paths with no states name the root itself and are covered by the fallback
                    // bind below.
                    val nonEmptyPaths = paths.filter { it.states.isNotEmpty() }
                    val boundLayouts = LinkedHashSet<StateLayout>()
                    for (path in nonEmptyPaths) {
                        // A failed lookup stops the whole loop and skips finishBinding, while
                        // layouts already bound stay bound.
                        val found = ViewBindings.findStateLayout(rootView, state, path, resolver) ?: return@bindStates
                        val layout = found.first as StateLayout?
                        val stateDiv = found.second as StateNode?
                        if (layout != null && !boundLayouts.contains(layout)) {
                            // The set makes sure each layout is bound at most once, even when
                            // several paths lead to it.
                            val context = layout.bindingContext ?: switcherView.bindingContext
                            binder.bind(context, layout, stateDiv, path.parentPath())
                            boundLayouts.add(layout)
                        }
                    }
                    // When no layout was bound, the whole first child is bound from the root div;
                    // unlike mode 0, the root path itself is passed rather than its parent.
                    if (boundLayouts.isEmpty()) {
                        binder.bind(switcherView.bindingContext, rootView, state.div, StatePath(state.stateId, ArrayList()))
                    }
                    binder.finishBinding()
                }
            }
        }
        current = null
        temporary = true
        (entries as MutableList<*>).clear()
    }

    /**
     * A recorded state that differs from the new one is discarded with its paths before the new
     * one is stored, so paths from two root states never mix.
     */
    fun updateState(state: RootState, path: StatePath, isTemporary: Boolean) {
        val paths = listOf(path)
        val previous = current as RootState?
        if (previous != null && state != previous) {
            current = null
            temporary = true
            (entries as MutableList<*>).clear()
        }
        current = state
        // Example: starting from true, an update with isTemporary false makes it false, and a
        // later temporary update keeps it false until applyPending sets it back.
        temporary = temporary && isTemporary
        (entries as MutableList<StatePath>).addAll(paths)
        val divView = target as DivRootView
        for (statePath in paths) {
            val stateManager = divView.div2Component.stateManager()
            val tagId = divView.divTag.id
            // Only a path with a last state and a path to that state is cached; a path with no
            // states is recorded but not cached.
            val divPath = statePath.pathToLastState()
            val states = statePath.states
            val stateId = if (states.isEmpty()) null else states.last().second
            if (divPath != null && stateId != null) {
                synchronized(stateManager.lock) {
                    // The temporary cache key pairs the tag id with the path to the last state,
                    // and the value is that state's id.
                    stateManager.temporaryCache.states.put(Pair(tagId, divPath), stateId)
                    // Only non-temporary updates also go into the lasting cache, keyed by tag id
                    // and path.
                    if (!isTemporary) {
                        stateManager.cache.putState(tagId, divPath, stateId)
                    }
                }
            }
        }
        // While pending is set, updates only accumulate until applyPending is called.
        if (!pending) {
            applyPending()
        }
    }
}
