/*
 * Packs many small callbacks into one class: each instance holds a kind number and two captured
 * objects, `target` and `argument`, and the kind decides what those objects are cast to and what a
 * call does. Calls come in through `invoke(Any?)`, which switches on the kind and either acts
 * inline or hands off to a typed helper such as `applyPosition`, `applyOrientation`,
 * `onVariableChanged` or `onImageLoaded`. Several kinds share one helper, and each helper switches
 * on the kind again to pick its branch. The casts throw `ClassCastException` when the captured
 * objects do not match the kind they were built with.
 */
package app.dispatch

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import androidx.appcompat.widget.IntegrationPageContent
import binding.ChildrenState
import binding.ValueCollector
import binding.ViewAccessibility
import com.bumptech.glide.InitialConfiguration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import app.json.DivBase
import app.json.DivGroup
import app.json.ExpressionHolder
import app.json.ImageScaleMode
import app.json.InputType
import app.json.Orientation
import app.json.Visibility
import divview.DivView
import evaluable.EvaluationException
import evaluable.ExpressionParser
import expressions.Expression
import expressions.ExpressionResolver
import futures.DeferredState
import futures.FailureHolder
import futures.FutureHelper
import handler.ViewHost
import imageloading.BitmapResult
import imageloading.DrawableResult
import imageloading.ImageResult
import imagescale.ImageScaleHelper
import inputtype.InputTypeHelper
import java.io.IOException
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import jsonparse.ExpressionMode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.sink.SyncLock
import mask.TextValue
import observers.ValueListener
import observers.VariableRegistry
import org.json.JSONArray
import androidx.viewpager.widget.ViewPager
import scaling.ScaleConverter
import statements.StatementExecutor
import statements.StatementResult
import tA.stAeel.wellaFen.R
import tabs.DivTabsAdapter
import tabs.TabState
import variables.ArrayVariable
import variables.Variable
import androidx.core.view.ViewCompat
import handlers.ActionHandler
import widgets.Checks
import widgets.ClippingView
import widgets.DivTabsView
import widgets.DivWrapView
import android.widget.EditText
import android.widget.LinearLayout
import widgets.ScalableImage

/**
 * The `kind` must match the types of `target`, `argument` and the incoming value for the branch it
 * selects. Most kinds return `Unit`, but kinds 2, 5 and 16 return a value.
 */
class DispatchLambda(val kind: Int, val target: Any?, val argument: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached from `invoke` for kinds 15 and 19, which convert the incoming number to `Long`
     * first.
     */
    fun applyPosition(position: Long) {
        when (kind) {
            15 -> {
                val values = (target as ValueCollector).values
                val expression = argument as Expression
                val rawExpression = expression.rawExpression
                // The parsed form is cached on the expression, so later calls skip parsing. A
                // parse failure becomes a checked invalid-expression error that carries the
                // expression key and raw text.
                var evaluable = expression.evaluable
                if (evaluable == null) {
                     try {
                          evaluable = ExpressionParser(rawExpression)
                          expression.evaluable = evaluable
                     } catch (e: EvaluationException) {
                          throw Checks.invalidExpression(expression.key, rawExpression, e)
                     }
                }
                // The incoming position is ignored on this branch: the evaluated collection is
                // appended to the collector's values.
                values.addAll(evaluable.evaluate() as Collection<Any?>)
            }
            else -> {
                (target as TabState).position = position
                val divTabsAdapter: DivTabsAdapter? = (argument as DivTabsView).divTabsAdapter
                if (divTabsAdapter != null) {
                    val actionHandler: ActionHandler? = divTabsAdapter.actionHandler
                    if (actionHandler != null) {
                        // Clamp the long position into the Int range
                        val high = position shr 31
                        // For example, position 5 gives `high` 0 and item 5. Position
                        // 3,000,000,000 gives `high` 1, and since it is positive the item becomes
                        // `Int.MAX_VALUE`.
                        val item: Int = if (high == 0L || high == -1L) {
                            position.toInt()
                        } else if (position > 0L) {
                            Int.MAX_VALUE
                        } else {
                            Int.MIN_VALUE
                        }
                        val pager = actionHandler.data as ViewPager
                        // Moving the pager only when the item differs avoids restarting a smooth
                        // scroll that is already on the target page.
                        if (pager.currentItem != item) {
                            pager.setCurrentItem(item, true)
                        }
                    }
                }
            }
        }
    }


    /**
     * Ordinal 0 of `Orientation` maps to mode 0 and every other ordinal maps to mode 1. Kind 9
     * applies the mode to a `LinearLayout`, and the other kind applies it as the wrap direction.
     */
    fun applyOrientation(orientation: Orientation) {
        var mode = 0
        when (kind) {
            9 -> {
                val layout = target as LinearLayout
                (argument as IntegrationPageContent).javaClass
                if (orientation.ordinal != 0) { mode = 1 }
                layout.setOrientation(mode)
            }
            else -> {
                val layout = target as DivWrapView
                (argument as IntegrationPageContent).javaClass
                if (orientation.ordinal != 0) { mode = 1 }
                layout.setWrapDirection(mode)
            }
        }
    }


    /**
     * Kind 7 sets the view's accessibility state description. Otherwise the string is written to
     * the variable whose name is held in the reference, and nothing happens while that name is
     * null.
     */
    fun applyDescription(value: String) {
        when (kind) {
            7 -> {
                val accessibility = target as ViewAccessibility
                val view = argument as View
                accessibility.javaClass
                ViewCompat.setStateDescription(view, value)
            }
            else -> {
                val name = (target as Ref.ObjectRef<*>).element
                if (name != null) {
                    (argument as DivView).setVariable(name as String, value)
                }
            }
        }
    }


    /**
     * Kind 1 inserts `argument` at the index held in `target`, shifting later elements. Other
     * kinds append a new `StatementResult` built from the argument list in default mode.
     */
    fun addToList(list: MutableList<Any?>) {
        when (kind) {
            1 -> { list.add(target as Int, argument) }
            else -> {
                (target as StatementExecutor).javaClass
                list.add(StatementResult(argument as List<*>, ExpressionMode.DEFAULT))
            }
        }
    }


    fun onVariableChanged(variable: Variable) {
        when (kind) {
            3 -> {
                val value = variable.getValue()
                val holder = target as Ref.ObjectRef<Any?>
                // The listener fires only when the value actually changes, so repeated
                // notifications with an equal value are dropped.
                if (holder.element != value) { holder.element = value; (argument as ValueListener).onValueChanged(value) }
            }
            else -> {
                // The callback runs only for variables whose name has no entry in the registry.
                if ((target as VariableRegistry).variables[variable.getName()] == null) { (argument as Function1<Any?, Any?>).invoke(variable) }
            }
        }
    }


    fun onImageLoaded(result: ImageResult?) {
        when (kind) {
            // The callback receives the result first, and the view's load-reference tag is cleared
            // afterwards.
            6 -> {
                (target as Function1<Any?, Any?>).invoke(result)
                (argument as View).setTag(R.id.bitmap_load_references_tag, null)
            }
            else -> {
                // With a null result the image view is left untouched, but the `target` view below
                // is still made visible.
                if (result != null) {
                    val view = argument as ImageView
                    view.visibility = View.VISIBLE
                    if (result is DrawableResult) {
                        view.setImageDrawable(result.drawable)
                    } else if (result is BitmapResult) {
                        view.setImageBitmap(result.bitmap)
                    }
                }
                (target as View).visibility = View.VISIBLE
            }
        }
    }


    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 21 and 22 go to the `Throwable` overload, which handles each of them
            // differently.
            0 -> invoke(p1 as Throwable?)
            1 -> addToList(p1 as MutableList<Any?>)
            2 -> {
                val variable = p1 as Variable
                // Both failure cases report an error on the div view and leave the variable
                // unchanged. The variable itself is returned in every case.
                if (variable !is ArrayVariable) {
                    com.bumptech.glide.ViewHelpers.reportError((target as DivView).view, IllegalArgumentException("Action requires array variable"))
                } else {
                    val currentValue = variable.getValue()
                    val currentArray = if (currentValue is JSONArray) currentValue else null
                    if (currentArray == null) {
                        com.bumptech.glide.ViewHelpers.reportError((target as DivView).view, IllegalArgumentException("Invalid variable value"))
                    } else {
                        // The transform receives the current `JSONArray`, and its result replaces
                        // the variable's value.
                        val array = (argument as Function1<Any?, Any?>).invoke(currentArray) as JSONArray
                        variable.update(array)
                    }
                }
                return variable
            }
            3 -> onVariableChanged(p1 as Variable)
            4 -> onVariableChanged(p1 as Variable)
            5 -> {
                val div = p1 as DivBase
                // Only group divs add their evaluated value to the deque. The call returns true
                // for every div, so a caller iterating on this result never stops early.
                if (div is DivGroup) {
                    (target as ArrayDeque<Any?>).addLast(div.value.expression.evaluate(argument as ExpressionResolver))
                }
                return true
            }
            6 -> onImageLoaded(p1 as ImageResult?)
            7 -> applyDescription(p1 as String)
            8 -> {
                val booleanValue = p1 as Boolean
                val binder = target as IntegrationPageContent
                val viewGroup = argument as ViewGroup
                binder.javaClass
                (viewGroup as ClippingView).setNeedClipping(booleanValue)
                val parent: ViewParent? = viewGroup.parent
                // When clipping is turned off, the parent's child clipping is also disabled so
                // content can draw past the view's bounds. Turning clipping back on does not
                // restore the parent.
                if (!booleanValue && parent is ViewGroup) { parent.setClipChildren(false) }
            }
            9 -> applyOrientation(p1 as Orientation)
            10 -> applyOrientation(p1 as Orientation)
            11 -> {
                val scale = p1 as ImageScaleMode
                val helper = target as ImageScaleHelper
                val image = argument as ScalableImage
                helper.javaClass
                image.setImageScale(ScaleConverter.convert(scale))
            }
            12 -> {
                val inputType = p1 as InputType
                val helper = target as InputTypeHelper
                val input = argument as EditText
                helper.javaClass
                // Each ordinal maps to one fixed flag value. An ordinal outside 0 to 6 throws.
                val typeFlags = when (inputType.ordinal) {
                    0 -> 1
                    1 -> 131073
                    2 -> 3
                    3 -> 12290
                    4 -> 33
                    5 -> 17
                    6 -> 129
                    else -> throw NoWhenBranchMatchedException()
                }
                input.inputType = typeFlags
                // Only multi-line text turns horizontal scrolling off, which lets its lines wrap.
                input.setHorizontallyScrolling(inputType != InputType.MULTI_LINE_TEXT)
            }
            13 -> {
                val textValue = p1 as TextValue?
                (target as Ref.ObjectRef<Any?>).element = textValue
                if (textValue != null) {
                    val input = argument as EditText
                    input.setText(textValue.toText())
                    // The cursor is placed at the value's own position after the text is replaced,
                    // because `setText` resets the selection.
                    input.setSelection(textValue.position)
                }
            }
            14 -> applyDescription(p1 as String)
            15 -> applyPosition((p1 as Number).toLong())
            16 -> {
                val holder = p1 as ExpressionHolder
                val resolver = target as ExpressionResolver
                // Returns a `Boolean`: whether the evaluated expression equals the captured
                // string.
                return holder.expression.evaluate(resolver) == argument as String
            }
            17 -> onImageLoaded(p1 as ImageResult?)
            18 -> {
                val visibility = p1 as Visibility
                val state = target as ChildrenState
                val item = argument as IndexedValue<Any?>
                val shownStates = state.shownStates
                // Items never seen before count as hidden.
                val wasShown: Boolean = shownStates[item.value] ?: false
                val isShown = visibility != Visibility.GONE
                val items = state.visibleItems
                if (!wasShown && isShown) {
                    // Keep the visible items ordered by their original index
                    val insertIndex = items.indexOfFirst { it.index > item.index }.let { if (it != -1) it else items.size }
                    items.add(insertIndex, item)
                    // Insertions and removals are reported with the slot in `visibleItems`, not
                    // the item's original index.
                    state.onInserted(insertIndex)
                } else if (wasShown && !isShown) {
                    val indexOf = items.indexOf(item)
                    items.removeAt(indexOf)
                    state.onRemoved(indexOf)
                }
                // The new state is stored every time, so the next visibility change compares
                // against it.
                shownStates[item.value] = isShown
            }
            19 -> applyPosition((p1 as Number).toLong())
            20 -> addToList(p1 as MutableList<Any?>)
            21 -> invoke(p1 as Throwable?)
            22 -> invoke(p1 as Throwable?)
            else -> {
                // This fallback branch requires the incoming value to be an `IOException`, and
                // detaches the request while holding the lock.
                p1 as IOException
                val lock = target as SyncLock
                val request = argument as InitialConfiguration
                synchronized(lock) { request.detach() }
            }
        }
        // Shared return for every branch that does not return its own value.
        return Unit
    }

    /**
     * Kind 0 completes a future from a finished `Deferred`. Kind 21 removes a pending runnable
     * from the host's handler. Any other kind resumes the captured continuation with `argument`.
     */
    fun invoke(error: Throwable?) {
        var completed = false
        when (kind) {
            0 -> {
                val state = target as DeferredState
                if (error != null) {
                    // A cancellation sets `attemptedSetting` and cancels the delegate. The state's
                    // references are cleared only if that cancel succeeds, and the method returns
                    // without the completion step below.
                    if (error is CancellationException) {
                        state.attemptedSetting = true
                        val future = state.future
                        if (future != null && future.delegate.cancel(true)) { state.tag = null; state.future = null; state.cancellationFuture = null }
                        return
                    } else {
                        state.attemptedSetting = true
                        val future = state.future
                        if (future != null) {
                            val delegate = future.delegate
                            val failure = FailureHolder(error)
                            // The compare-and-set succeeds only while the delegate still holds
                            // null, so a future that was already completed keeps its first
                            // outcome.
                            completed = FutureHelper.atomicHelper.casValue(delegate, null, failure)
                            if (completed) { FutureHelper.complete(delegate) }
                        }
                    }
                } else {
                    val result = (argument as Deferred<Any?>).getCompleted()
                    state.attemptedSetting = true
                    val future = state.future
                    if (future != null) {
                        val delegate = future.delegate
                        // A null result is stored as a sentinel, so a future completed with null
                        // stays distinct from the unset null slot the compare-and-set expects.
                        val value = result ?: FutureHelper.NULL_VALUE
                        completed = FutureHelper.atomicHelper.casValue(delegate, null, value)
                        if (completed) { FutureHelper.complete(delegate) }
                    }
                }
                // The references are dropped only after this call has completed the future. If
                // another completion won the race, they stay as they were.
                if (completed) { state.tag = null; state.future = null; state.cancellationFuture = null }
            }
            21 -> (target as ViewHost).handler.removeCallbacks(argument as Runnable)
            else -> (target as Continuation<Any?>).resume(argument)
        }
    }
}
