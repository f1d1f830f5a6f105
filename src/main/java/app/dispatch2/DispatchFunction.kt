package app.dispatch2

import android.graphics.Bitmap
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

@Suppress("UNCHECKED_CAST")
class DispatchFunction(@JvmField val target: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    fun applyText(text: CharSequence) {
        when (kind) {
            14 -> (target as ma.g_2).setEllipsis(text)
            else -> (target as TextView).setText(text, TextView.BufferType.NORMAL)
        }
    }

    fun onVariableChanged(name: String) {
        when (kind) {
            6 -> {
                val streams: ConcurrentLinkedQueue<*> = (target as p8.a_2).d as ConcurrentLinkedQueue<*>
                // Iterating a ConcurrentLinkedQueue never throws ConcurrentModificationException;
                // clients added or removed during the loop may or may not be seen.
                for (client in streams) (client as (String) -> Any?).invoke(name)
            }

            7 -> {
                val collector: ConcurrentLinkedQueue<*> = (target as p8.b_2).b as ConcurrentLinkedQueue<*>
                for (client in collector) (client as (String) -> Any?).invoke(name)
            }

            else -> (target as ArrayList<String>).add(name)
        }
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                if (e != null) (target as LocalDataStore).state.value = FinalState(e)
                val lock = LocalDataStore.activeFilesLock
                val store = target as LocalDataStore
                // The path is removed under the shared lock whether or not an error arrived.
                synchronized(lock) { LocalDataStore.activeFiles.remove(store.file.absolutePath) }
            }

            1 -> {
                val future = target as androidx.work.n_2
                // On normal completion the future must already be done; otherwise require throws
                // IllegalArgumentException.
                if (e == null) require(future.b.isDone)
                else if (e is CancellationException) future.b.cancel(true)
                else {
                    // The future fails with the wrapped cause when there is one, and with e itself
                    // otherwise.
                    val cause = e.cause
                    future.b.i(cause ?: e)
                }
            }

            else -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
        }
    }

    fun invoke(enabled: Boolean) {
        when (kind) {
            13 -> {
                val input = target as k9.u_2
                if (!enabled) {
                    if (input.isFocused) com.bumptech.glide.e_2.o(input)
                }
                input.`setEnabled$div_release`(enabled)
            }

            // the captured handler has nothing to update
            16 -> target as u8.a_2

            else -> (target as k9.a0_2).setOnInterceptTouchEventListener(if (enabled) jc.f1_2.d else null)
        }
    }

    /**
     * Branches return Unit unless they return a value; kinds without a branch fall through to the
     * Throwable overload.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1 -> invoke(p1 as Throwable?)

            2 -> {
                val activity = target as CropImageActivity
                activity.setResult(0)
                activity.finish()
            }

            3 -> {
                val info = p1 as AppSetIdInfo?
                (target as com.velvovik.internal.services.k_2).d = info?.id
            }

            4 -> {
                val list = p1 as MutableList<Any?>
                list.add(target)
            }

            5 -> {
                val variable = p1 as v9.s_2
                val resolver = target as l8.c_2
                val dependents = resolver.g[variable.b()] as Set<*>?
                val names = if (dependents == null) null else (dependents as Iterable<*>).toList()
                if (names != null) {
                    for (name in names as Iterable<String>) {
                        resolver.f.remove(name)
                        val observers = resolver.h[name] as g8.i0_2?
                        if (observers != null) {
                            val iterator = g8.h0_2(observers)
                            while (iterator.hasNext()) (iterator.next() as () -> Any?).invoke()
                        }
                    }
                }
            }

            6, 7, 25 -> onVariableChanged(p1 as String)

            8 -> {
                val logId = p1 as d9.k_2
                val dataTag = (target as f8.a_2).a
                return logId.a == dataTag
            }

            9 -> (target as d9.m0_2).c.removeCallbacksAndMessages(p1 as Map<*, *>)

            10 -> {
                val view = p1 as View
                // Views of other types yield true. A k9.g0_2 always yields false, but it is
                // recorded only when its path is non-null, and a later view with the same path
                // replaces the earlier one.
                if (view !is k9.g0_2) return true
                val path = view.path
                if (path != null) (target as MutableMap<Any?, Any?>).put(path, view)
                return false
            }

            11 -> {
                val bitmap = p1 as Bitmap
                val drawable = target as fa.m_2
                drawable.d = bitmap
                drawable.e = null
                drawable.h = true
                // Invalidation comes last, so the redraw sees all three fields already updated.
                drawable.invalidateSelf()
            }

            12 -> {
                val value = (p1 as Number).toLong()
                val grid = target as k9.q_2
                // clamp the long to the int range
                val high = value shr 31
                grid.setColumnCount(
                    if (high != 0L && high != -1L) {
                        if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else value.toInt()
                )
            }

            13, 16, 18 -> invoke(p1 as Boolean)

            14, 15 -> applyText(p1 as CharSequence)

            17 -> (target as u8.e_2).setScale(p1 as eb.fk)

            19 -> {
                val model = p1 as m9.g_2
                val controller = target as m9.f_2
                val previous = controller.g
                val detailed = model.a
                val root = controller.b
                // A change of mode, or the first model, removes both the counter and the details
                // view, so the current mode rebuilds its own view from scratch.
                if (previous == null || previous.a != detailed) {
                    controller.d?.let { root.removeView(it) }
                    controller.d = null
                    controller.f?.let { root.removeView(it) }
                    controller.f = null
                }
                val warnings = model.c
                val errors = model.b
                if (detailed) {
                    if (controller.f == null) {
                        val context = root.context
                        val details = m9.b_2(context, m9.e_2(controller, 0), m9.e_2(controller, 1))
                        root.addView(details, ViewGroup.LayoutParams(-1, -1))
                        controller.f = details
                    }
                    val details = controller.f
                    if (details != null) {
                        var text = model.e
                        val summary = model.d
                        // With both errors and warnings, the text is the summary, a blank line,
                        // then the detail text. With no warnings it is the summary alone. With
                        // warnings only, model.e is used unchanged.
                        if (errors > 0 && warnings > 0) {
                            text = g1.q_2.h(summary, "\n\n", text)
                        } else if (warnings <= 0) {
                            text = summary
                        }
                        details.d.setText(text)
                    }
                } else {
                    // The counter exists only while model.b() is non-empty; otherwise its
                    // container is removed.
                    val hasCounter = model.b().length > 0
                    var background = R.drawable.error_counter_background
                    if (hasCounter) {
                        if (controller.d == null) {
                            val context = root.context
                            val label = AppCompatTextView(context, null)
                            label.setBackgroundResource(R.drawable.error_counter_background)
                            label.setTextSize(12f)
                            label.setTextColor(-0x1000000)
                            label.setGravity(17)
                            label.setElevation(label.resources.getDimension(R.dimen.div_shadow_elevation))
                            label.setOnClickListener(com.applovin.mediation.nativeAds.a_2(controller, 9))
                            val metrics = root.context.resources.displayMetrics
                            val size = fd.SizeHelpers.z(24, metrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = fd.SizeHelpers.z(8, metrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val container = ma.h_2(root.context, null, 0)
                            container.addView(label, params)
                            root.addView(container, -1, -1)
                            controller.d = container
                        }
                    } else {
                        controller.d?.let { root.removeView(it) }
                        controller.d = null
                    }
                    val counter = controller.d?.getChildAt(0) as? AppCompatTextView
                    if (counter != null) {
                        counter.setText(model.b())
                        // Warnings plus errors take the combined background, warnings alone the
                        // warning one, and anything else keeps the error background.
                        if (warnings > 0 && errors > 0) {
                            background = R.drawable.warning_error_counter_background
                        } else if (warnings > 0) {
                            background = R.drawable.warning_counter_background
                        }
                        counter.setBackgroundResource(background)
                    }
                }
                controller.g = model
            }

            20 -> {
                val id = p1 as d9.i_2
                val binder = (target as m9.h_2).c
                (binder.f as g8.d_2?)?.close()
                val counter = (binder.a as m9.d_2).a(id.a, id.b)
                val observer = binder.g as (Any?, Any?) -> Any?
                counter.a.add(observer)
                counter.d()
                // The observer gets the current values as soon as it is added, without waiting for
                // a change.
                observer.invoke(counter.e, counter.d)
                binder.f = d9.t0_2(1, counter, observer)
            }

            21 -> (p1 as RecyclerView).setRecycledViewPool(target as RecyclerView.RecycledViewPool)

            22 -> {
                val item = p1 as na.i_2
                return !(target as bc.d_2).a(item.c)
            }

            23 -> {
                val state = p1 as ab.b_2
                // Each id is quoted, and any single quote inside it is doubled, as SQL string
                // literals require. For example, ids a and o'k give IN ('a', 'o''k').
                val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n "
                    .plus((target as Set<*>).joinToString("', '", "('", "')") { it.toString().replace("'", "''") })
                return state.b.rawQuery(query, arrayOfNulls<String>(0))
            }

            // The collection renders itself as a placeholder, so a collection that contains itself
            // does not recurse forever.
            24 -> return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()

            26 -> {
                val projection = p1 as kotlin.reflect.KTypeProjection
                // A null variance means a star projection. Ordinals 0, 1 and 2 map to invariant,
                // in and out.
                val variance = projection.variance ?: return "*"
                val type = projection.type
                val typeText = type.toString().removeSuffix(" (Kotlin reflection is not available)")
                return when (variance.ordinal) {
                    0 -> typeText
                    1 -> "in $typeText"
                    2 -> "out $typeText"
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            28 -> return (target as CharSequence).substring(p1 as IntRange)

            else -> invoke(p1 as Throwable?)
        }
        return Unit
    }
}
