/*
 * Exercises AlbeToChangeTracker through Robolectric views. It covers takeChanges on a bare
 * two-slot tracker, updateState writing to a root's state caches, and applyPending rebinding
 * StateLayouts through the root's DefaultStateSwitcher, whose binder records each bind and a
 * closing finish.
 */
package app.albeto

import albeto.StatePath
import android.widget.FrameLayout
import divmodel.DivNode
import divmodel.RootState
import divmodel.StateNode
import divview.DivRootView
import divwidgets.StateLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewcomponent.DefaultStateSwitcher

@RunWith(RobolectricTestRunner::class)
class AlbeToChangeTrackerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val state = RootState(5, DivNode())
    /**
     * Every path here uses state id 5, matching the RootState and the roots' stateId.
     */
    private fun path(vararg p: Pair<String, String>) = StatePath(5, p.toList())

    @Test fun takeChangesDiffsSlotsSinceTheLastCall() {
        val t = AlbeToChangeTracker(2)
        val counts = t.current as LongArray
        assertNull(t.takeChanges())
        counts[0] = 2; t.pending = true; t.temporary = false
        // With counts moved from 0,0 to 2,0 and pending set, the call yields [1, 0]; the next
        // call, with nothing changed, returns null.
        assertArrayEquals(intArrayOf(1, 0), t.takeChanges())
        assertNull(t.takeChanges())
        counts[0] = 0; counts[1] = 1; t.pending = true; t.temporary = false
        // The diff is taken against the previous call's counts: moving from 2,0 to 0,1 yields [2,
        // 1].
        assertArrayEquals(intArrayOf(2, 1), t.takeChanges())
    }

    @Test fun newRootSwitchesAndCachesKeepTemporaryApart() {
        val root = DivRootView(ctx, "tag", 0)
        val t = AlbeToChangeTracker(root)
        t.updateState(state, path("a" to "x"), true)
        assertEquals(5L, root.stateId); assertTrue(root.switchedTemporary)
        val manager = root.div2Component.stateManager()
        // A temporary switch stores x under the root tag and the key 5/a in the temporary cache
        // only.
        assertEquals(mapOf(Pair("tag", "5/a") to "x"), manager.temporaryCache.states)
        assertTrue(manager.cache.states.isEmpty())
        t.updateState(state, path("b" to "y"), false)
        // A non-temporary switch writes the same value to both caches.
        assertEquals("y", manager.cache.states[Pair("tag", "5/b")])
        assertEquals("y", manager.temporaryCache.states[Pair("tag", "5/b")])
    }

    /**
     * Builds a root in the given mode with stateId 5 and one StateLayout per path, all inside a
     * single FrameLayout child.
     */
    private fun rootWithLayouts(mode: Int, vararg paths: StatePath): Pair<DivRootView, List<StateLayout>> {
        val root = DivRootView(ctx, "tag", mode).apply { stateId = 5 }
        val content = FrameLayout(ctx); root.addView(content)
        val layouts = paths.map { StateLayout(ctx, it, StateNode()).also(content::addView) }
        return root to layouts
    }

    private fun binds(root: DivRootView) = (root.viewComponent.stateSwitcher() as DefaultStateSwitcher).binder.calls

    @Test fun sameRootRebindsTheCommonAncestorOnlyWhenApplied() {
        val (root, layouts) = rootWithLayouts(0, path("a" to "x"))
        val t = AlbeToChangeTracker(root).apply { pending = true }
        t.updateState(state, path("a" to "x", "b" to "y"), true)
        t.updateState(state, path("a" to "x", "c" to "z"), true)
        // Updates on the same root are only queued; no bind happens before applyPending.
        assertTrue(binds(root).isEmpty())
        t.applyPending()
        // Both changes lie under a/x, so that layout is bound once with an empty relative path,
        // and the tracker then drops its slots and entries.
        assertEquals(listOf(Triple(layouts[0], layouts[0].div, path()), "finish"), binds(root))
        assertNull(t.current); assertTrue((t.entries as List<*>).isEmpty())
    }

    @Test fun otherModesRebindEachOutermostPathOnce() {
        val (root, layouts) = rootWithLayouts(1, path("a" to "x"), path("c" to "z"))
        val t = AlbeToChangeTracker(root).apply { pending = true }
        for (p in listOf(path("c" to "z"), path("a" to "x", "b" to "y"), path("a" to "x"))) t.updateState(state, p, true)
        t.applyPending()
        val expected = layouts.map { Triple(it, it.div, path()) } + "finish"
        // Although c/z was updated first, binds follow layout order, and the nested a/x/b/y change
        // adds no bind beyond the one for a/x.
        assertEquals(expected, binds(root))
    }
}
