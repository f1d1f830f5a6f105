/*
 * Robolectric tests for DispatchFunction, which pairs a target with a kind and performs one
 * behaviour when invoked with a single argument. The helper f builds a fresh instance per call.
 * Each test groups kinds acting on related types: listener lists, views, futures, expression
 * caches, error views and a SQLite query. Kind 30 resumes a continuation target with success.
 */
package app.dispatch2

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tA.stAeel.wellaFen.R

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun f(target: Any?, kind: Int, arg: Any?) = DispatchFunction(target, kind).invoke(arg)

    @Test fun forwardingKinds() {
        val names = ArrayList<String>()
        val streams = p8.VariableChangeStreams().apply { clients.add({ n: String -> names.add("a$n") }) }
        val collector = p8.VariableChangeCollector().apply { clients.add({ n: String -> names.add("b$n") }) }
        // Kinds 6 and 7 forward the string to each registered client, and the a and b prefixes
        // show which holder delivered it. Kind 25 adds the string to the list, and kind 4 adds the
        // target to the list argument.
        f(streams, 6, "x"); f(collector, 7, "y"); f(names, 25, "z")
        val list = ArrayList<Any?>(); f("t", 4, list)
        assertEquals(listOf("ax", "by", "z"), names); assertEquals(listOf("t"), list)
        // Kinds 14, 15 and 17 set the ellipsis text, the TextView's text and the image scale, in
        // that order.
        val ellipsized = ma.EllipsizedTextView(ctx); f(ellipsized, 14, "...")
        val text = TextView(ctx); f(text, 15, "hi")
        val image = u8.ScaledImageView(ctx); f(image, 17, eb.ImageScale.FIT)
        assertEquals("...", ellipsized.ellipsis); assertEquals("hi", text.text.toString()); assertEquals(eb.ImageScale.FIT, image.scale)
        // Kind 21 installs the pool as the RecyclerView's recycled view pool.
        val pool = RecyclerView.RecycledViewPool(); val recycler = RecyclerView(ctx); f(pool, 21, recycler)
        assertSame(pool, recycler.recycledViewPool)
        val c = object : AbstractCollection<Int>() { override val size = 0; override fun iterator() = emptyList<Int>().iterator() }
        // Kind 24 renders one element for a collection's string form. A plain element becomes its
        // string, and the collection itself becomes (this Collection), as
        // AbstractCollection.toString does to avoid recursion.
        assertEquals("1", f(c, 24, 1)); assertEquals("(this Collection)", f(c, 24, c))
        // Kind 26 formats a type projection with its variance prefix, and formats the star
        // projection as *.
        assertEquals("out java.lang.String", f(null, 26, KTypeProjection.covariant(typeOf<String>())))
        assertEquals("*", f(null, 26, KTypeProjection.STAR))
        // Kind 28 takes the substring over the inclusive range 1..3, so hello gives ell.
        assertEquals("ell", f("hello", 28, 1..3))
        // Kind 8 is true when the holder's tag equals the log id's tag. Kind 22 gives false for an
        // item whose key the filter accepts.
        assertEquals(true, f(f8.DataHolder("tag"), 8, d9.LogId("tag")))
        assertEquals(false, f(bc.KeyFilter { it == "k" }, 22, na.ListItem("k")))
    }

    @Test fun storeCompletionMarksFinalAndReleasesTheFile() {
        val store = LocalDataStore(File("/tmp/s"), { "" }, { _, _ -> })
        LocalDataStore.activeFiles.add("/tmp/s")
        val e = IOException("scope")
        // Kind 0 moves the store into a final state carrying this exact exception and removes its
        // path from the active-file set.
        f(store, 0, e)
        assertSame(e, (store.state.value as FinalState).error)
        assertFalse(LocalDataStore.activeFiles.contains("/tmp/s"))
    }

    @Test fun jobFutureCompletion() {
        val failed = androidx.work.JobFuture(); val cause = IOException("c")
        // Kind 1 fails the underlying future, and get() then reports the inner IOException as the
        // cause, not the RuntimeException wrapper.
        f(failed, 1, RuntimeException(cause))
        assertSame(cause, runCatching { failed.underlying.get() }.exceptionOrNull()!!.cause)
        // A CancellationException cancels the future, and a null throwable is rejected with
        // IllegalArgumentException.
        val cancelled = androidx.work.JobFuture(); f(cancelled, 1, CancellationException())
        assertTrue(cancelled.underlying.isCancelled)
        assertTrue(runCatching { f(androidx.work.JobFuture(), 1, null) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test fun activityCancelAndAppSetId() {
        // Not created: the cropper's onCreate needs its view-binding library, which the build does not serve.
        val activity = Robolectric.buildActivity(com.canhub.cropper.CropImageActivity::class.java).get()
        // Kind 2 sets the activity's result to cancelled and finishes it.
        f(activity, 2, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode); assertTrue(activity.isFinishing)
        val ids = com.velvovik.internal.services.DeviceIdHolder()
        // Kind 3 copies the id from the app set info into the holder.
        f(ids, 3, com.google.android.gms.appset.AppSetIdInfo("id1", 1)); assertEquals("id1", ids.appSetId)
    }

    @Test fun variableChangeInvalidatesDependentExpressions() {
        val resolver = l8.ExpressionResolverImpl(); var calls = 0
        resolver.expressionsByVariable["v"] = setOf("e1"); resolver.evaluationCache["e1"] = 5; resolver.evaluationCache["e2"] = 6
        resolver.observersByExpression["e1"] = g8.ObserverList().apply { add({ calls++ }) }
        // Kind 5 drops the cached values of expressions that depend on the changed variable, e1
        // here, and notifies their observers once; e2's cached value stays.
        f(resolver, 5, variables.ArrayVariable("v", org.json.JSONArray()))
        assertEquals(setOf("e2"), resolver.evaluationCache.keys); assertEquals(1, calls)
    }

    @Test fun viewKinds() {
        val handler = d9.MainThreadPoster(); var ran = false; val token = mapOf(1 to 2)
        // Kind 9 removes callbacks posted with the token, so idling the looper does not run the
        // runnable.
        handler.handler.postAtTime({ ran = true }, token, 0); f(handler, 9, token)
        shadowOf(android.os.Looper.getMainLooper()).idle(); assertFalse(ran)
        val layouts = HashMap<Any?, Any?>(); val layout = k9.StateLayoutView(ctx, "0/a")
        // Kind 10 stores a state layout under its path "0/a" and returns false; a plain TextView
        // returns true.
        assertEquals(false, f(layouts, 10, layout)); assertEquals(true, f(layouts, 10, TextView(ctx)))
        assertSame(layout, layouts["0/a"])
        val drawable = fa.LoadingBitmapDrawable().apply { pendingLoad = "loading" }; val bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // Kind 11 sets the bitmap, clears the pending load and marks the drawable as loaded.
        f(drawable, 11, bmp); assertTrue(drawable.bitmap === bmp && drawable.pendingLoad == null && drawable.loaded)
        // Kind 12 clamps a Long column count beyond Int range, 2^40, to Int.MAX_VALUE, while an
        // in-range 3 passes through unchanged.
        val grid = k9.GridLayoutView(ctx); f(grid, 12, 1L shl 40); assertEquals(Int.MAX_VALUE, grid.columnCount)
        f(grid, 12, 3); assertEquals(3, grid.columnCount)
        // Kind 13 sets the enabled state from the boolean.
        val input = k9.InputView(ctx); f(input, 13, false); assertFalse(input.isEnabled)
        // Kind 18 installs the shared intercept-all interceptor for true and removes it for false.
        val pager = k9.PagerView(ctx); f(pager, 18, true); assertSame(jc.InterceptAllTouches.INSTANCE, pager.interceptor)
        f(pager, 18, false); assertNull(pager.interceptor)
    }

    @Test fun errorCounterViews() {
        val root = FrameLayout(ctx); val controller = m9.ErrorViewController(root)
        // With details hidden and counts 2 and 1, kind 19 shows a counter reading 2/1 on the error
        // background, and clicking it requests details.
        f(controller, 19, m9.ErrorViewModel(false, 2, 1, "s", "e"))
        val counter = controller.counterContainer!!.getChildAt(0) as AppCompatTextView
        assertEquals("2/1", counter.text.toString())
        assertEquals(R.drawable.warning_error_counter_background, shadowOf(counter.background).createdFromResId)
        counter.performClick(); assertTrue(controller.detailsRequested)
        // With details shown, the counter is removed and the details text joins the two strings
        // with a blank line.
        f(controller, 19, m9.ErrorViewModel(true, 2, 1, "s", "e"))
        assertNull(controller.counterContainer); assertEquals("s\n\ne", controller.detailsView!!.textView.text.toString())
        // Zero counts and empty strings remove every child from the root.
        f(controller, 19, m9.ErrorViewModel(false, 0, 0, "", ""))
        assertEquals(0, root.childCount)
    }

    @Test fun errorCollectorBindingGetsCurrentValuesAndSwapsSubscription() {
        val binding = m9.ErrorViewBinding(); val collectors = m9.ErrorCollectors(); binding.binder.collectors = collectors
        val seen = ArrayList<Any?>(); binding.binder.observer = { e: Any?, _: Any? -> seen.add(e) }
        val err = IOException("x"); collectors.getOrCreate("t", "d").errors.add(err)
        // Kind 20 subscribes the observer to the collector for the id and delivers its current
        // errors at once. Switching ids unsubscribes from the old collector and subscribes to the
        // new one.
        f(binding, 20, d9.BindingId("t", "d"))
        assertEquals(listOf(listOf(err)), seen)
        f(binding, 20, d9.BindingId("t", "other"))
        assertTrue(collectors.getOrCreate("t", "d").observers.isEmpty()); assertEquals(1, collectors.getOrCreate("t", "other").observers.size)
    }

    @Test fun rawJsonQueryQuotesIds() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE raw_json (raw_json_id TEXT, raw_json_data TEXT)")
        db.execSQL("INSERT INTO raw_json VALUES ('o''k', 'd1'), ('b', 'd2')")
        // Kind 23 queries raw_json for the ids in the set, with the quote in o'k escaped so it
        // matches its row. Id a has no row and b is not asked for, leaving one row.
        val cursor = f(linkedSetOf("o'k", "a"), 23, ab.StorageState(db)) as android.database.Cursor
        assertTrue(cursor.moveToFirst()); assertEquals("d1", cursor.getString(1)); assertEquals(1, cursor.count)
    }

    @Test fun otherKindsResumeTheContinuation() {
        var result: Result<Unit>? = null
        // Kind 30 resumes the continuation with a success.
        f(Continuation<Unit>(EmptyCoroutineContext) { result = it }, 30, null)
        assertTrue(result!!.isSuccess)
    }
}
