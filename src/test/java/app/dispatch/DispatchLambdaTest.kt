/*
 * Robolectric tests for DispatchLambda, whose behaviour depends on an integer kind, with a target
 * and an argument given at construction and one parameter given to invoke. The helper d builds a
 * fresh instance for each call, so each test passes the kind, target, arg and then the invoke
 * parameter, and inspects the objects afterwards. Tests group related kinds: future completion,
 * list inserts, variable observers, image loading, view properties, visible-item tracking,
 * expression evaluation and callback cleanup. The ads and binder values are lazy, so only tests
 * that touch them build them.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.json.*
import binding.ChildrenState
import binding.ValueCollector
import divview.DivView
import expressions.Expression
import expressions.ExpressionResolver
import futures.DeferredState
import futures.ResolvableFuture
import futures.SafeFuture
import handlers.ActionHandler
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tA.stAeel.wellaFen.R

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * A fresh DispatchLambda per call means state carries between calls only through the target,
     * arg and parameter objects.
     */
    private fun d(kind: Int, target: Any?, arg: Any?, p1: Any?): Any? = DispatchLambda(kind, target, arg).invoke(p1)
    private val ads by lazy { com.velvovik.internal.impl.AdsInitializer(com.velvovik.internal.impl.MediationManagerProvider()) }
    private val binder by lazy { androidx.appcompat.widget.IntegrationPageContent(ctx, ads) }
    /**
     * Each call gives a DeferredState that wraps a new, unresolved ResolvableFuture, so each case
     * starts from an incomplete future.
     */
    private fun state() = DeferredState("tag", SafeFuture(ResolvableFuture()))

    @Test fun futureCompletedFromDeferredOnce() {
        val ok = state(); val f = ok.future!!.delegate
        // With a completed deferred, kind 0 resolves the future with the deferred's null value,
        // then clears the state's future and tag.
        d(0, ok, CompletableDeferred<Any?>().apply { complete(null) }, null)
        assertTrue(f.isDone); assertNull(f.get()); assertNull(ok.future); assertNull(ok.tag)
        // A second state sharing the already-resolved future cannot overwrite it: get() stays
        // null, and this state keeps its future reference.
        val late = DeferredState("t", SafeFuture(f)); d(0, late, CompletableDeferred<Any?>("v"), null)
        assertNull(f.get()); assertNotNull(late.future)
        val failed = state(); val ff = failed.future!!.delegate
        // With a null deferred and an IOException as the parameter, the future fails, so get()
        // throws ExecutionException.
        d(0, failed, null, IOException("x"))
        assertTrue(runCatching { ff.get() }.exceptionOrNull() is ExecutionException); assertNull(failed.future)
        val cancelled = state(); val cf = cancelled.future!!.delegate
        // A CancellationException cancels the future instead of failing it, and sets
        // attemptedSetting.
        d(0, cancelled, null, CancellationException())
        assertTrue(cf.isCancelled); assertTrue(cancelled.attemptedSetting); assertNull(cancelled.future)
    }

    @Test fun listAdds() {
        val list = mutableListOf<Any?>("a", "c")
        // Kind 1 inserts arg at the index held in the target: "b" at 1 turns [a, c] into [a, b,
        // c]. Kind 20 then appends a StatementResult built from the statement list with the
        // default expression mode.
        d(1, 1, "b", list); d(20, statements.StatementExecutor(), listOf("s"), list)
        assertEquals(listOf("a", "b", "c", statements.StatementResult(listOf("s"), jsonparse.ExpressionMode.DEFAULT)), list)
    }

    @Test fun arrayVariableTransformedOrErrorReported() {
        val view = View(ctx); val div = DivView(view)
        val v = variables.ArrayVariable("xs", JSONArray("[1]"))
        // Kind 2 applies the function in arg to an array variable's JSONArray and returns the same
        // variable, so [1] becomes [1,2].
        assertSame(v, d(2, div, { a: Any? -> (a as JSONArray).put(2) }, v))
        assertEquals("[1,2]", v.getValue().toString())
        val s = object : variables.Variable() { override fun getName() = "s"; override fun getValue() = "x" }
        // A non-array variable comes back unchanged, and an error is recorded against the view
        // wrapped by the DivView.
        assertSame(s, d(2, div, null, s))
        assertEquals("Action requires array variable", com.bumptech.glide.ViewHelpers.errors[view]!!.single().message)
    }

    @Test fun variableObservers() {
        val seen = mutableListOf<Any?>(); val holder = Ref.ObjectRef<Any?>()
        val v = variables.ArrayVariable("xs", JSONArray())
        // Two kind 3 calls that share one holder produce only a single value in total.
        d(3, holder, observers.ValueListener { seen.add(it) }, v); d(3, holder, observers.ValueListener { seen.add(it) }, v)
        assertEquals(1, seen.size)
        val registry = observers.VariableRegistry()
        // Across the two kind 4 calls, one before and one after xs is put in the registry, the
        // callback receives the variable itself exactly once.
        d(4, registry, { x: Any? -> seen.add(x) }, v); registry.variables["xs"] = v; d(4, registry, { x: Any? -> seen.add(x) }, v)
        assertEquals(listOf(v.getValue(), v), seen)
    }

    @Test fun groupExpressionsQueued() {
        val queue = ArrayDeque<Any?>(); val resolver = ExpressionResolver(mapOf("x" to 7))
        val group = DivGroup(GroupBlock().apply { expression = Expression(null, "x") })
        // Kind 5 returns true both for a group with an expression and for a separator, but only
        // the group queues its resolved value: 7, read from x.
        assertEquals(true, d(5, queue, resolver, group)); assertEquals(true, d(5, queue, resolver, SeparatorElement(SeparatorBlock())))
        assertEquals(listOf<Any?>(7), queue.toList())
    }

    @Test fun imageLoaded() {
        val got = mutableListOf<Any?>(); val tagged = View(ctx).apply { setTag(R.id.bitmap_load_references_tag, "ref") }
        val bmp = imageloading.BitmapResult(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Kind 6 hands the bitmap result to the callback in target and removes the load-reference
        // tag from the view.
        d(6, { r: Any? -> got.add(r) }, tagged, bmp)
        assertEquals(listOf<Any?>(bmp), got); assertNull(tagged.getTag(R.id.bitmap_load_references_tag))
        val image = ImageView(ctx).apply { visibility = View.GONE }; val placeholder = View(ctx).apply { visibility = View.GONE }
        // With no result, kind 17 leaves the image hidden and shows the placeholder. With a
        // drawable result, it sets that drawable and shows the image.
        d(17, placeholder, image, null)
        assertEquals(View.GONE, image.visibility); assertEquals(View.VISIBLE, placeholder.visibility)
        val drawable = ColorDrawable(1); d(17, placeholder, image, imageloading.DrawableResult(drawable))
        assertSame(drawable, image.drawable); assertEquals(View.VISIBLE, image.visibility)
    }

    @Test fun stateDescriptionOrVariableSet() {
        // Kind 7 sets the view's accessibility state description to the string.
        val view = View(ctx); d(7, binding.ViewAccessibility(), view, "on")
        assertEquals("on", ViewCompat.getStateDescription(view))
        val div = DivView(view)
        // Kind 14 stores the value under the name held by the ref. The empty ref stores nothing,
        // so only n=y remains.
        d(14, Ref.ObjectRef<Any?>(), div, "x"); d(14, Ref.ObjectRef<Any?>().apply { element = "n" }, div, "y")
        assertEquals(mapOf("n" to "y"), div.variables)
    }

    @Test fun clippingOffReachesParentOnly() {
        val parent = FrameLayout(ctx); val child = widgets.ClippingView(ctx); parent.addView(child)
        // Kind 8 sets clipChildren from the boolean on both the child and its parent: true keeps
        // both clipping, and false turns both off.
        d(8, binder, child, true); assertTrue(parent.clipChildren); assertTrue(child.clipChildren)
        d(8, binder, child, false); assertFalse(parent.clipChildren); assertFalse(child.clipChildren)
    }

    @Test fun orientationAndWrapDirection() {
        val linear = LinearLayout(ctx); val wrap = widgets.DivWrapView(ctx)
        // Kind 9 maps the orientation onto LinearLayout's orientation. Kind 10 maps it onto the
        // wrap view's wrapDirection, where vertical gives 1.
        d(9, linear, binder, Orientation.VERTICAL); d(10, wrap, binder, Orientation.VERTICAL)
        assertEquals(LinearLayout.VERTICAL, linear.orientation); assertEquals(1, wrap.wrapDirection)
        d(9, linear, binder, Orientation.HORIZONTAL); assertEquals(LinearLayout.HORIZONTAL, linear.orientation)
    }

    @Test fun imageScale() {
        val image = widgets.ScalableImage(ctx)
        // Kind 11 translates the scale mode: STRETCH becomes FIT_XY and FILL becomes CENTER_CROP.
        d(11, imagescale.ImageScaleHelper(), image, ImageScaleMode.STRETCH); assertEquals(ImageView.ScaleType.FIT_XY, image.scaleType)
        d(11, imagescale.ImageScaleHelper(), image, ImageScaleMode.FILL); assertEquals(ImageView.ScaleType.CENTER_CROP, image.scaleType)
    }

    @Test fun keyboardType() {
        val input = EditText(ctx)
        // Every InputType value is applied in declaration order, and the resulting input type and
        // horizontal-scroll pair is recorded. Only the second value turns horizontal scrolling
        // off.
        val flags = InputType.values().map { d(12, inputtype.InputTypeHelper(), input, it); input.inputType to input.isHorizontallyScrollable }
        assertEquals(listOf(1 to true, 131073 to false, 3 to true, 12290 to true, 33 to true, 17 to true, 129 to true), flags)
    }

    @Test fun maskedTextKeepsCursor() {
        val input = EditText(ctx); val ref = Ref.ObjectRef<Any?>()
        // Kind 13 writes the masked text and puts the cursor at the given position, 4 here.
        d(13, ref, input, mask.TextValue("+1 (23", 4)); assertEquals("+1 (23", input.text.toString()); assertEquals(4, input.selectionStart)
        // A null value clears the ref and leaves the text as it was.
        d(13, ref, input, null); assertNull(ref.element); assertEquals("+1 (23", input.text.toString())
    }

    @Test fun visibleItemsKeptInIndexOrder() {
        val st = ChildrenState(); val items = (0..5).map { IndexedValue(it, "i$it") }
        // Kind 18 adds items as they become visible and keeps visibleItems sorted by original
        // index, whatever the arrival order.
        for (i in listOf(0, 2, 5, 3)) d(18, st, items[i], Visibility.VISIBLE)
        d(18, st, items[3], Visibility.INVISIBLE); d(18, st, items[2], Visibility.GONE); d(18, st, items[4], Visibility.GONE)
        assertEquals(listOf(0, 3, 5), st.visibleItems.map { it.index })
        // Each notice is a sign and a position in the visible list. Adding 0, 2 and 5 gives +0,
        // +1, +2, and 3 lands before 5 at +2. INVISIBLE leaves 3 in place, removing 2 from
        // position 1 gives -1, and GONE on the absent 4 adds nothing.
        assertEquals(listOf("+0", "+1", "+2", "+2", "-1"), st.notices)
    }

    @Test fun expressionIntoCollectorOrPagerMove() {
        val collector = ValueCollector(); val e = Expression("[1, \"a\"]", "k")
        // Kind 15 evaluates the expression's raw JSON array text and adds each element to the
        // collector; a repeat call adds them again, and the expression's evaluable is set
        // afterwards.
        d(15, collector, e, 0); d(15, collector, e, 0)
        assertEquals(listOf<Any?>(1, "a", 1, "a"), collector.values); assertNotNull(e.evaluable)
        // Malformed text "[1" comes out as an IllegalArgumentException whose cause is an
        // EvaluationException.
        val bad = runCatching { d(15, collector, Expression("[1", "k"), 0) }.exceptionOrNull()
        assertTrue(bad is IllegalArgumentException && bad.cause is evaluable.EvaluationException)
        val pager = ViewPager(ctx).apply { adapter = object : PagerAdapter() {
            override fun getCount() = 5
            override fun isViewFromObject(view: View, o: Any) = view === o } }
        val tab = tabs.TabState(); val tabsView = widgets.DivTabsView().apply { divTabsAdapter = tabs.DivTabsAdapter(ActionHandler(pager, 0)) }
        // Kind 19 moves the pager to the position and records it in the tab state, so 2 selects
        // page 2.
        d(19, tab, tabsView, 2L); assertEquals(2, pager.currentItem); assertEquals(2L, tab.position)
        // A position beyond Int range, 3000000000, lands on the last of the adapter's 5 pages,
        // index 4.
        d(19, tab, tabsView, 3_000_000_000L); assertEquals(4, pager.currentItem)
    }

    @Test fun expressionCompare() {
        val resolver = ExpressionResolver(mapOf("s" to "on"))
        // Kind 16 resolves the holder's expression (s is "on") and reports whether it equals arg.
        assertEquals(true, d(16, resolver, "on", ExpressionHolder(Expression(null, "s"))))
        assertEquals(false, d(16, resolver, "off", ExpressionHolder(Expression(null, "s"))))
    }

    @Test fun callbackRemovedResumedOrDetached() {
        var ran = false; val r = Runnable { ran = true }; val h = Handler(Looper.getMainLooper()); h.post(r)
        // Kind 21 removes the posted runnable from the host's handler, so idling the main looper
        // does not run it.
        DispatchLambda(21, handler.ViewHost(h), r).invoke(null as Throwable?)
        shadowOf(Looper.getMainLooper()).idle(); assertFalse(ran)
        var resumed: Any? = null
        val c = object : Continuation<Any?> { override val context = EmptyCoroutineContext; override fun resumeWith(result: Result<Any?>) { resumed = result.getOrNull() } }
        // Kind 22 resumes the continuation with arg as its successful value.
        DispatchLambda(22, c, "v").invoke(null as Throwable?); assertEquals("v", resumed)
        val editor = com.bumptech.glide.InitialConfiguration(null, ads, null, false)
        // Kind 23, given an IOException, marks the editor as detached.
        d(23, app.sink.SyncLock(), editor, IOException()); assertTrue(editor.detached)
    }
}
