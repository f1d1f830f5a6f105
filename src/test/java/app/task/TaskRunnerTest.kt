/*
 * Tests TaskRunner, a Runnable whose behaviour is chosen by the last constructor argument, read
 * back as kind. What the first three arguments mean depends on that kind. The kinds cover handing
 * a value to a callback, posting a Callable's result through a Handler, future listeners that
 * drive a WorkerWrapper, tracking constrained work specs from a WorkDatabase, reporting signal
 * results, handing a wrapped copy of the runner to a registry, dispatcher or scheduler, and a
 * slider tick check. Every callback appends to the shared log, which the tests compare in order.
 */
package app.task

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import androidx.core.util.Consumer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import callbacks.SignalsCallback
import com.google.common.util.concurrent.Futures
import com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction
import dispatch.Dispatcher
import fonts.FontHolder
import forwarding.ForwardingTask
import json.JsonRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.Registry
import requests.Request
import scheduling.Scheduler
import sending.Sender
import signals.SignalsResult
import slider.ErrorLog
import slider.SliderController
import tracking.WorkStateTracker
import widgets.SliderView
import work.OmSessionHolder
import work.WorkerWrapper
import java.util.UUID
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val log = ArrayList<Any?>()

    @Test
    fun forwardingKindsHandTheirValuesOn() {
        // Records the typeface that j0 receives.
        val font = object : com.bumptech.glide.d_2() {
            override fun j0(typeface: Typeface?) { log.add(typeface) }
            override fun O() = 0
        }
        val obstruction = FriendlyObstruction(null, null, "close")
        val binder = Binder()
        val name = ComponentName("p", "c")
        val request = Request("u")
        // Laid out 42 pixels wide, because kind 99 passes the view's width to its callback.
        val view = View(context).apply { layout(0, 0, 42, 1) }
        // Kinds 0, 1, 7, 8, 17 and 99 pass their values to the second argument's callback. Kind 17
        // sends the JsonRecord as its text "{}", and kind 99 uses the third argument's lambda with
        // the first argument's width.
        val cases = listOf(
            TaskRunner(null, FontHolder(font), Typeface.DEFAULT, 0) to listOf<Any?>(Typeface.DEFAULT),
            TaskRunner(null, Consumer<Any?> { log.add(it) }, "v", 1) to listOf<Any?>("v"),
            TaskRunner(obstruction, OmSessionHolder(object : OmSessionHolder.Tracker {
                override fun handle(obstruction: FriendlyObstruction?, purpose: String?) { log.add(obstruction); log.add(purpose) }
            }), "purpose", 7) to listOf<Any?>(obstruction, "purpose"),
            TaskRunner(object : ServiceConnection {
                override fun onServiceConnected(n: ComponentName?, s: IBinder?) { log.add(n); log.add(s) }
                override fun onServiceDisconnected(n: ComponentName?) {}
            }, name, binder, 8) to listOf<Any?>(name, binder),
            TaskRunner(request, object : Sender {
                override fun send(request: Request?, body: String) { log.add(request); log.add(body) }
            }, JsonRecord("{}"), 17) to listOf<Any?>(request, "{}"),
            TaskRunner(view, null, { w: Any? -> log.add(w) }, 99) to listOf<Any?>(42),
        )
        for ((runner, expected) in cases) {
            log.clear()
            runner.run()
            assertEquals("kind ${runner.kind}", expected, log)
        }
    }

    @Test
    fun replyRunnablePostsResultOrNullOnFailure() {
        val handler = Handler(Looper.getMainLooper())
        val consumer = Consumer<Any?> { log.add(it) }
        // Kind 2 calls the Callable and posts its result to the consumer on the handler's looper.
        // A throwing Callable posts null, and nothing is logged until the looper is idled.
        TaskRunner(handler, Callable { 5 }, consumer, 2).run()
        TaskRunner(handler, Callable { throw IllegalStateException() }, consumer, 2).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(5, null), log)
    }

    @Test
    fun executedListenerGetsFutureValueAndTrueOnFailure() {
        // Kind 3 passes the id and the future's boolean to the listener. A failed future is
        // reported as true.
        val listener = ExecutionListener { id, reschedule -> log.add("$id=$reschedule") }
        TaskRunner(Futures.immediateFuture(false), listener, "a", 3).run()
        TaskRunner(Futures.immediateFailedFuture<Boolean>(Exception()), listener, "b", 3).run()
        assertEquals(listOf("a=false", "b=true"), log)
    }

    /**
     * Builds a WorkerWrapper whose worker returns a future already set to the given result.
     * Executors run tasks inline through Runnable::run, so each runner finishes within run().
     */
    private fun worker(result: ListenableWorker.Result?): WorkerWrapper {
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            Runnable::run, WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = object : ListenableWorker(context, params) {
            override fun startWork() = SettableFuture.create<Result>().apply { set(result) }
        }
        return WorkerWrapper(WorkSpec("id", "W"), worker)
    }

    @Test
    fun startWorkChainsInnerFutureAndSetupFailureFailsResult() {
        val wrapper = worker(ListenableWorker.Result.success())
        val result = SettableFuture.create<Any>()
        // Kind 4 waits on the setup future, starts the work, and feeds the worker's future into
        // the result, which gets success.
        TaskRunner(wrapper, Futures.immediateFuture(null), result, 4).run()
        assertEquals(ListenableWorker.Result.success(), result.get())
        val failed = SettableFuture.create<Any>()
        // A failed setup future completes the result with a failure instead of leaving it pending.
        TaskRunner(worker(null), Futures.immediateFailedFuture<Any>(IllegalStateException("x")), failed, 4).run()
        assertTrue(failed.isDone && runCatching { failed.get() }.isFailure)
    }

    @Test
    fun resultListenerStoresResultAndAlwaysFinishes() {
        val ok = worker(null)
        // Kind 5 stores the future's value on the wrapper, null included, and marks the wrapper
        // finished in both cases.
        TaskRunner(ok, SettableFuture.create<Any>().apply { set(ListenableWorker.Result.retry()) }, "w", 5).run()
        assertEquals(ListenableWorker.Result.retry(), ok.result)
        val none = worker(null)
        TaskRunner(none, SettableFuture.create<Any>().apply { set(null) }, "w", 5).run()
        assertEquals(null, none.result)
        assertTrue(ok.finished && none.finished)
    }

    @Test
    fun constrainedSpecIsTrackedAndNotified() {
        val db = WorkDatabase.create(context, Runnable::run, true)
        val spec = WorkSpec("c", "W").apply { constraints = Constraints.Builder().setRequiresCharging(true).build() }
        db.workSpecDao().insertWorkSpec(spec)
        db.workSpecDao().insertWorkSpec(WorkSpec("plain", "W"))
        val tracker = WorkStateTracker { log.add(it.map { s -> s.id }) }
        // Kind 6 looks up each id. Only the spec with constraints is reported to the tracker and
        // kept in its map; the unconstrained and missing ids add nothing.
        for (id in listOf("c", "plain", "missing")) TaskRunner(tracker, db, id, 6).run()
        assertEquals(listOf(listOf("c")), log)
        assertEquals(setOf("c"), tracker.map.keys)
    }

    @Test
    fun signalsCollectedOrFailed() {
        val callback = object : SignalsCallback {
            override fun onSignalsCollected(signals: String) { log.add("ok:$signals") }
            override fun onSignalsCollectionFailed(error: String) { log.add("fail:$error") }
        }
        // Kind 10 reports a non-empty map as JSON even when an error is present. An empty map with
        // no error is collected as an empty string, and an empty map with an error fails with that
        // error.
        TaskRunner(null, callback, SignalsResult(mapOf("p" to "s"), "e"), 10).run()
        TaskRunner(null, callback, SignalsResult(emptyMap(), null), 10).run()
        TaskRunner(null, callback, SignalsResult(emptyMap(), "e"), 10).run()
        assertEquals(listOf("ok:{\"p\":\"s\"}", "ok:", "fail:e"), log)
    }

    @Test
    fun wrappedSelfGoesToRegistryDispatcherOrScheduler() {
        val sink = object : Registry, Dispatcher, Scheduler {
            override fun register(task: Any) { log.add(task) }
            override fun dispatch(task: Any) { log.add(task) }
            override fun schedule(task: Any) { log.add(task) }
        }
        // Kind mapped to the code the wrapped task must carry. Even kinds wrap in ForwardingTask
        // and odd kinds in TaskWrapper, each holding this same runner.
        val expected = mapOf(11 to 21, 12 to 22, 13 to 22, 14 to 23, 15 to 23, 16 to 24)
        for ((kind, code) in expected) {
            log.clear()
            val runner = TaskRunner(null, sink, null, kind)
            runner.run()
            // single() checks that exactly one of register, dispatch or schedule was called.
            val task = log.single()
            val (target, actual) = if (task is ForwardingTask) task.runner to task.code
                else (task as com.velvovik.adapters.exchange.rendering.interstitial.TaskWrapper).let { it.target to it.code }
            assertEquals(runner to code, target to actual)
            assertEquals(kind % 2 == 0, task is ForwardingTask)
        }
    }

    @Test
    fun sliderTicksOverlapReportedOnce() {
        // A 300-pixel slider with 4-pixel tick drawables is made to report overlapping ticks.
        val slider = SliderView(context).apply { layout(0, 0, 300, 10) }
        slider.activeTickMarkDrawable = object : ColorDrawable() { override fun getIntrinsicWidth() = 4 }
        val errors = ErrorLog().apply { observers.add { log.add(it.size) } }
        val runner = TaskRunner(SliderController(errors), null, slider, 18)
        runner.run()
        // Running twice still leaves one error, and the observer was told once, with a list of
        // size 1.
        runner.run()
        assertEquals(listOf("Slider ticks overlap each other."), errors.errors.map { it.message })
        assertEquals(listOf<Any?>(1), log)
    }
}
