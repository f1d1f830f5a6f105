/*
 * Routes many small callbacks through one function object. The constructor stores a captured
 * target and an integer kind, and each entry point casts the target to the type that kind expects
 * and does one action. The generic invoke(Any?) casts its argument and either acts inline or
 * forwards to invoke(Throwable?), invoke(Boolean), onVariableChanged or applyText, which switch on
 * kind again. Kinds not listed in the generic switch fall to invoke(Throwable?) and there resume a
 * Continuation. A target or argument of the wrong type for its kind throws ClassCastException at
 * the cast.
 */
package app.dispatch2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.appset.AppSetIdInfo
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import tA.stAeel.wellaFen.R

/**
 * Unchecked casts are suppressed because target and arguments arrive as Any? and are cast to
 * generic types such as MutableList<Any?> or Continuation<Unit>. Kind is fixed at construction, so
 * one instance always takes the same branch.
 */
@Suppress("UNCHECKED_CAST")
class DispatchFunction(@JvmField val target: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 14 sets the ellipsis text of an EllipsizedTextView; kind 15, and any other kind
     * reaching here, replaces the text of a plain TextView.
     */
    fun applyText(text: CharSequence) {
        when (kind) {
            14 -> (target as ma.EllipsizedTextView).setEllipsis(text)
            else -> (target as TextView).setText(text, TextView.BufferType.NORMAL)
        }
    }

    /**
     * Kinds 6 and 7 pass the name to every client queued on their holder, in queue order; kind 25
     * and other kinds append it to a captured list, keeping duplicates.
     */
    fun onVariableChanged(name: String) {
        when (kind) {
            6 -> {
                val streams: ConcurrentLinkedQueue<*> = (target as p8.VariableChangeStreams).clients
                for (client in streams) (client as (String) -> Any?).invoke(name)
            }

            7 -> {
                val collector: ConcurrentLinkedQueue<*> = (target as p8.VariableChangeCollector).clients
                for (client in collector) (client as (String) -> Any?).invoke(name)
            }

            else -> (target as ArrayList<String>).add(name)
        }
    }

    /**
     * A null argument means normal completion; any other Throwable means failure or cancellation.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                // On failure the store's state becomes a FinalState holding the error; on normal
                // completion the state is left alone. Either way the file path is then released.
                if (e != null) (target as LocalDataStore).state.value = FinalState(e)
                val lock = LocalDataStore.activeFilesLock
                val store = target as LocalDataStore
                // The set is changed inside synchronized on activeFilesLock; removing a path that
                // is absent leaves it unchanged.
                synchronized(lock) { LocalDataStore.activeFiles.remove(store.file.absolutePath) }
            }

            1 -> {
                val future = target as androidx.work.JobFuture
                // On normal completion the underlying future must already be done, or require
                // throws IllegalArgumentException.
                if (e == null) require(future.underlying.isDone)
                else if (e is CancellationException) future.underlying.cancel(true)
                else {
                    // A failure is unwrapped one level: its cause is set if present, otherwise the
                    // Throwable itself. Cancellation instead cancels the future with interruption
                    // allowed.
                    val cause = e.cause
                    future.underlying.setException(cause ?: e)
                }
            }

            else -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
        }
    }

    fun invoke(enabled: Boolean) {
        when (kind) {
            13 -> {
                val input = target as k9.InputView
                // When a focused input is disabled, the keyboard is hidden before the view itself
                // is disabled.
                if (!enabled) {
                    if (input.isFocused) com.bumptech.glide.ViewHelpers.hideKeyboard(input)
                }
                input.`setEnabled$div_release`(enabled)
            }

            // the captured handler has nothing to update
            16 -> target as u8.a_2

            else -> (target as k9.PagerView).setOnInterceptTouchEventListener(if (enabled) jc.InterceptAllTouches.INSTANCE else null)
        }
    }

    /**
     * Returns Unit unless a branch returns its own value, as kinds 8, 10, 22, 23, 24, 26 and 28
     * do.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1 -> invoke(p1 as Throwable?)

            // The argument is ignored: any call cancels the crop screen with RESULT_CANCELED and
            // finishes the activity.
            2 -> {
                val activity = target as CropImageActivity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }

            3 -> {
                // A null AppSetIdInfo sets the stored app set id to null.
                val info = p1 as AppSetIdInfo?
                (target as com.velvovik.internal.services.DeviceIdHolder).appSetId = info?.id
            }

            4 -> {
                val list = p1 as MutableList<Any?>
                // Each call appends the target again, so repeated calls leave duplicates.
                list.add(target)
            }

            5 -> {
                val variable = p1 as variables.Variable
                val resolver = target as l8.ExpressionResolverImpl
                // Invalidates every expression depending on the changed variable: each
                // expression's cached value is dropped and each of its observers is called with no
                // arguments.
                val dependents = resolver.expressionsByVariable[variable.getName()] as Set<*>?
                val names = if (dependents == null) null else dependents.toList()
                // toList copies the dependent names first, so the loop walks a snapshot of the
                // set.
                if (names != null) {
                    for (name in names as Iterable<String>) {
                        resolver.evaluationCache.remove(name)
                        val observers = resolver.observersByExpression[name] as g8.ObserverList?
                        if (observers != null) {
                            val iterator = g8.ObserverIterator(observers)
                            while (iterator.hasNext()) (iterator.next() as () -> Any?).invoke()
                        }
                    }
                }
            }

            6, 7, 25 -> onVariableChanged(p1 as String)

            8 -> {
                val logId = p1 as d9.LogId
                val dataTag = (target as f8.DataHolder).dataTag
                // Predicate: true when the log id carries the same data tag as the captured
                // holder.
                return logId.dataTag == dataTag
            }

            // The non-null cast rejects null, so this never takes Handler's remove-everything
            // path; only entries whose token is this map are removed.
            9 -> (target as d9.MainThreadPoster).handler.removeCallbacksAndMessages(p1 as Map<*, *>)

            10 -> {
                val view = p1 as View
                // Views of other types yield true. A k9.StateLayoutView always yields false, but it is
                // recorded only when its path is non-null, and a later view with the same path
                // replaces the earlier one.
                if (view !is k9.StateLayoutView) return true
                val path = view.path
                if (path != null) (target as MutableMap<Any?, Any?>).put(path, view)
                return false
            }

            11 -> {
                val bitmap = p1 as Bitmap
                val drawable = target as fa.LoadingBitmapDrawable
                // pendingLoad is cleared and loaded set before invalidateSelf, so the redraw sees
                // the finished state.
                drawable.bitmap = bitmap
                drawable.pendingLoad = null
                drawable.loaded = true
                drawable.invalidateSelf()
            }

            12 -> {
                val value = (p1 as Number).toLong()
                val grid = target as k9.GridLayoutView
                // clamp the long to the int range
                val high = value shr 31
                grid.setColumnCount(
                    if (high != 0L && high != -1L) {
                        if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else value.toInt()
                )
            }

            // Kind 18 reaches the PagerView branch, which intercepts all touches while enabled and
            // clears the listener otherwise; kind 16 does nothing beyond its cast.
            13, 16, 18 -> invoke(p1 as Boolean)

            14, 15 -> applyText(p1 as CharSequence)

            17 -> (target as u8.ScaledImageView).setScale(p1 as eb.ImageScale)

            19 -> {
                val model = p1 as m9.ErrorViewModel
                val controller = target as m9.ErrorViewController
                val previous = controller.lastModel
                val detailed = model.showDetails
                val root = controller.root
                // On the first model, or when showDetails flips, both the counter and the details
                // views are removed so the matching one is rebuilt below.
                if (previous == null || previous.showDetails != detailed) {
                    controller.counterContainer?.let { root.removeView(it) }
                    controller.counterContainer = null
                    controller.detailsView?.let { root.removeView(it) }
                    controller.detailsView = null
                }
                val warnings = model.warningCount
                val errors = model.errorCount
                if (detailed) {
                    if (controller.detailsView == null) {
                        val context = root.context
                        // The two DetailsButtonAction callbacks on the controller are told apart
                        // by 0 and 1.
                        val details = m9.ErrorDetailsView(context, m9.DetailsButtonAction(controller, 0), m9.DetailsButtonAction(controller, 1))
                        root.addView(details, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        controller.detailsView = details
                    }
                    val details = controller.detailsView
                    if (details != null) {
                        var text = model.details
                        val summary = model.summary
                        // With both errors and warnings, the text is the summary, a blank line,
                        // then the detail text. With no warnings it is the summary alone. With
                        // warnings only, model.details is used unchanged.
                        if (errors > 0 && warnings > 0) {
                            text = summary + "\n\n" + text
                        } else if (warnings <= 0) {
                            text = summary
                        }
                        details.textView.setText(text)
                    }
                } else {
                    // The counter exists only while model.counterText() is non-empty; otherwise its
                    // container is removed.
                    val hasCounter = model.counterText().length > 0
                    // Error-only background by default; with 2 warnings and 1 error it becomes
                    // warning_error, with 2 warnings and no errors warning.
                    var background = R.drawable.error_counter_background
                    if (hasCounter) {
                        if (controller.counterContainer == null) {
                            val context = root.context
                            val label = AppCompatTextView(context, null)
                            label.setBackgroundResource(R.drawable.error_counter_background)
                            label.setTextSize(12f)
                            label.setTextColor(Color.BLACK)
                            label.setGravity(Gravity.CENTER)
                            label.setElevation(label.resources.getDimension(R.dimen.div_shadow_elevation))
                            label.setOnClickListener(com.applovin.mediation.nativeAds.a_2(controller, 9))
                            val metrics = root.context.resources.displayMetrics
                            // The label is a 24 dp square with an 8 dp margin on every side,
                            // converted to pixels with the display metrics.
                            val size = fd.SizeHelpers.dpToPxRounded(24, metrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = fd.SizeHelpers.dpToPxRounded(8, metrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val container = ma.FrameContainerLayout(root.context, null, 0)
                            container.addView(label, params)
                            root.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            controller.counterContainer = container
                        }
                    } else {
                        controller.counterContainer?.let { root.removeView(it) }
                        controller.counterContainer = null
                    }
                    // The label is read back as the container's first child, so it must stay at
                    // index 0.
                    val counter = controller.counterContainer?.getChildAt(0) as? AppCompatTextView
                    if (counter != null) {
                        counter.setText(model.counterText())
                        if (warnings > 0 && errors > 0) {
                            background = R.drawable.warning_error_counter_background
                        } else if (warnings > 0) {
                            background = R.drawable.warning_counter_background
                        }
                        counter.setBackgroundResource(background)
                    }
                }
                // Kept so the next call can compare showDetails with this model.
                controller.lastModel = model
            }

            20 -> {
                val id = p1 as d9.BindingId
                val binder = (target as m9.ErrorViewBinding).binder
                (binder.subscription as g8.Disposable?)?.close()
                val counter = (binder.collectors as m9.ErrorCollectors).getOrCreate(id.tag, id.data)
                val observer = binder.observer as (Any?, Any?) -> Any?
                counter.observers.add(observer)
                counter.notifyObservers()
                // The observer is also called directly with the published errors and warnings, so
                // it starts from current values; the new subscription is kept for the next rebind.
                observer.invoke(counter.publishedErrors, counter.publishedWarnings)
                binder.subscription = d9.ObserverSubscription(1, counter, observer)
            }

            21 -> (p1 as RecyclerView).setRecycledViewPool(target as RecyclerView.RecycledViewPool)

            22 -> {
                val item = p1 as na.ListItem
                // Keeps only items whose key the filter does not match.
                return !(target as bc.KeyFilter).matches(item.key)
            }

            23 -> {
                val state = p1 as ab.StorageState
                // Each element's text has single quotes doubled and is wrapped in quotes: {a, b'c}
                // gives ('a', 'b''c'), and an empty set gives ('').
                val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n "
                    .plus((target as Set<*>).joinToString("', '", "('", "')") { it.toString().replace("'", "''") })
                // No selection arguments are bound because the values are already inlined in the
                // query text.
                return state.database.rawQuery(query, arrayOfNulls<String>(0))
            }

            // Used when printing a collection: the collection itself prints as (this Collection)
            // instead of recursing into its own toString.
            24 -> return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()

            26 -> {
                val projection = p1 as kotlin.reflect.KTypeProjection
                // A null variance marks a star projection, printed as *.
                val variance = projection.variance ?: return "*"
                val type = projection.type
                val typeText = type.toString().removeSuffix(" (Kotlin reflection is not available)")
                // Ordinals follow KVariance order INVARIANT, IN, OUT; OUT over kotlin.String gives
                // out kotlin.String.
                return when (variance.ordinal) {
                    0 -> typeText
                    1 -> "in $typeText"
                    2 -> "out $typeText"
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Returns the characters at the inclusive range: 0..2 of hello gives hel.
            28 -> return (target as CharSequence).substring(p1 as IntRange)

            else -> invoke(p1 as Throwable?)
        }
        // Branches that act only for their side effects end here and return Unit.
        return Unit
    }
}
