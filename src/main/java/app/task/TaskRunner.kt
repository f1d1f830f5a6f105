/*
 * Packs up to three untyped values into a Runnable whose integer kind picks one action, such as
 * delivering a value to a consumer, finishing a worker's futures, tracking constrained work specs,
 * reporting collected signals or checking slider tick spacing. Each action casts first, second and
 * third to the types it needs, so whoever builds the runner must put the right objects in the
 * right slots for that kind. Kind 2 builds a kind 1 runner from its own result and posts it to a
 * Handler, so a value computed on the calling thread reaches its consumer on the handler's thread.
 * Kinds 11 to 16 hand this same runner, wrapped with a number, to a registry, dispatcher or
 * scheduler.
 */
package app.task

import android.content.ComponentName
import android.graphics.Typeface
import android.os.Handler
import android.os.IBinder
import android.view.View
import androidx.core.util.Consumer
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import callbacks.SignalsCallback
import dispatch.Dispatcher
import fonts.FontHolder
import forwarding.ForwardingTask
import json.JsonRecord
import listeners.ViewListener
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import org.json.JSONObject
import registry.Registry
import requests.Request
import scheduling.Scheduler
import sending.Sender
import android.content.ServiceConnection
import signals.SignalsResult
import slider.SliderController
import tracking.WorkStateTracker
import widgets.SliderView
import work.OmSessionHolder
import work.WorkerWrapper

/**
 * Runnable holding up to three values; [kind] selects which small action [run] performs with them.
 */
class TaskRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    /** Takes the values in the order second, third, first; [order] only tells this overload apart. */
    constructor(second: Any?, third: Any?, first: Any?, kind: Int, order: Int) : this(first, second, third, kind)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every value is read through an unchecked cast only when it is needed, so a value in the
        // wrong slot fails when run executes, not when the runner is built.
        when (kind) {
            0 -> {
                // The typeface is passed on only when the holder's callback is non-null; a null
                // callback makes this kind do nothing.
                val fontHolder = second as FontHolder
                val typeface = third as Typeface?
                (fontHolder.callback as com.bumptech.glide.d_2?)?.j0(typeface)
            }
            1 -> {
                // This is the receiving half of kind 2: third carries the value the callable
                // produced, which may be null.
                val consumer = second as Consumer<Any?>
                consumer.accept(third)
            }
            2 -> {
                // The callable runs synchronously on whatever thread calls run, and any Exception
                // it throws is swallowed and delivered as a null result, so the consumer cannot
                // tell a failure from a real null value.
                val result = try {
                    val callable = second as Callable<*>
                    callable.call()
                } catch (e: Exception) {
                    null
                }
                // The posted runner uses the primary constructor, so first is this runner, second
                // is the consumer and third is the result, and kind 1 then calls
                // consumer.accept(result) on the handler's thread.
                val consumer = third as Consumer<*>?
                (first as Handler).post(TaskRunner(this, consumer, result, 1))
            }
            3 -> {
                val future = first as ListenableFuture<*>
                val key = third as String
                // An interrupted or failed future counts as true.
                val success = try {
                    future.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e: ExecutionException) {
                    true
                }
                (second as ExecutionListener).onExecuted(key, success)
            }
            4 -> {
                // Every path ends by completing this future: either it follows the worker's own
                // future or it fails with whatever was thrown.
                val resultFuture = third as SettableFuture<*>
                try {
                    val worker = first as WorkerWrapper
                    val setupFuture = second as ListenableFuture<*>
                    // Blocks until the setup future finishes; if that future failed or was
                    // cancelled, get throws, the work is never started and the throwable goes to
                    // the result future.
                    setupFuture.get()
                    Logger.get().debug(
                        WorkerWrapper.TAG,
                        String.format("Starting work for %s", worker.workSpec.id)
                    )
                    // The worker's future is kept on the wrapper so kind 5 can read its outcome,
                    // and the result future is chained to it so both complete together.
                    worker.innerFuture = worker.worker.startWork()
                    (resultFuture as SettableFuture<Any>).setFuture(worker.innerFuture as ListenableFuture<Any>)
                } catch (t: Throwable) {
                    resultFuture.setException(t)
                }
            }
            5 -> {
                val worker = first as WorkerWrapper
                val workDescription = third as String?
                try {
                    val innerFuture = second as SettableFuture<ListenableWorker.Result>
                    // Blocks until the work ends; the outcome is stored on the wrapper only when
                    // it is non-null, so a null result leaves worker.result unchanged.
                    val result = innerFuture.get()
                    if (result == null) {
                        Logger.get().error(
                            WorkerWrapper.TAG,
                            String.format(
                                "%s returned a null result. Treating it as a failure.",
                                worker.workSpec.id
                            )
                        )
                    } else {
                        Logger.get().debug(
                            WorkerWrapper.TAG,
                            String.format("%s returned a %s result.", worker.workSpec.id, result)
                        )
                        worker.result = result
                    }
                } catch (e: CancellationException) {
                    // Cancellation is logged at info level rather than as an error and, like the
                    // other failures, leaves worker.result unchanged.
                    Logger.get().info(
                        WorkerWrapper.TAG,
                        String.format("%s was cancelled", workDescription),
                        e
                    )
                } catch (exc: InterruptedException) {
                    Logger.get().error(
                        WorkerWrapper.TAG,
                        String.format("%s failed because it threw an exception/error", workDescription),
                        exc
                    )
                } catch (exc: ExecutionException) {
                    Logger.get().error(
                        WorkerWrapper.TAG,
                        String.format("%s failed because it threw an exception/error", workDescription),
                        exc
                    )
                } finally {
                    // Runs after a success, a null result, a cancellation or a failure alike, so
                    // the wrapper always reaches its finishing step.
                    worker.onWorkFinished()
                }
            }
            6 -> {
                val tracker = first as WorkStateTracker
                val database = second as WorkDatabase
                val id = third as String?
                val workSpec = database.workSpecDao().getWorkSpec(id)
                if (workSpec != null && workSpec.hasConstraints()) {
                    // The map, the list and the notification change under the tracker's lock so
                    // the notifier sees a list that matches the map; it receives the whole list,
                    // not just the new spec.
                    synchronized(tracker.lock) {
                        tracker.map.put(id, workSpec)
                        tracker.list.add(workSpec)
                        tracker.notifier.update(tracker.list)
                    }
                }
            }
            7 -> {
                val sessionHolder = second as OmSessionHolder
                val obstruction = first as com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction?
                val purpose = third as String?
                sessionHolder.tracker.handle(obstruction, purpose)
            }
            8 -> {
                val connector = first as ServiceConnection
                // Forwards a connection callback directly, with a component name and binder that
                // may each be null.
                connector.onServiceConnected(second as ComponentName?, third as IBinder?)
            }
            9 -> {
                // Only requires the listener to be present when a view is given.
                val view = third as View?
                if (view != null) {
                    (first as ViewListener).javaClass
                }
            }
            10 -> {
                val result = third as SignalsResult
                val signals = result.signals
                val callback = second as SignalsCallback
                // Three outcomes: signals present are sent as JSON object text; no signals and no
                // error count as success with an empty string; no signals with an error report
                // that error as a failure.
                if (signals.isNotEmpty()) {
                    callback.onSignalsCollected(JSONObject(signals).toString())
                } else {
                    val error = result.error
                    if (error == null) {
                        callback.onSignalsCollected("")
                    } else {
                        callback.onSignalsCollectionFailed(error)
                    }
                }
            }
            11 -> {
                (second as Registry).register(com.velvovik.adapters.exchange.rendering.interstitial.TaskWrapper(this, 21))
            }
            12 -> {
                (second as Registry).register(ForwardingTask(this, 22))
            }
            13 -> {
                (second as Dispatcher).dispatch(com.velvovik.adapters.exchange.rendering.interstitial.TaskWrapper(this, 22))
            }
            14 -> {
                (second as Dispatcher).dispatch(ForwardingTask(this, 23))
            }
            15 -> {
                (second as Scheduler).schedule(com.velvovik.adapters.exchange.rendering.interstitial.TaskWrapper(this, 23))
            }
            16 -> {
                (second as Scheduler).schedule(ForwardingTask(this, 24))
            }
            17 -> {
                val sender = second as Sender
                val json = third as JsonRecord
                // Only the text of the JSON record is sent, and the request may be null.
                sender.send(first as Request?, json.text)
            }
            18 -> {
                val sliderView = third as SliderView
                // The overlap check runs only when at least one tick drawable is set; a missing
                // drawable counts as width 0.
                if (sliderView.activeTickMarkDrawable != null || sliderView.inactiveTickMarkDrawable != null) {
                    val range = sliderView.maxValue - sliderView.minValue
                    val maxTickWidth = maxOf(
                        sliderView.activeTickMarkDrawable?.intrinsicWidth ?: 0,
                        sliderView.inactiveTickMarkDrawable?.intrinsicWidth ?: 0
                    )
                    // For example, min 0, max 10 and tick widths 4 and 6 give 6 * 10 = 60, which
                    // counts as overlap in a view 50 wide but not in one 80 wide.
                    if (maxTickWidth * range > sliderView.width) {
                        val controller = first as SliderController
                        val errorLog = controller.errorLog
                        if (errorLog != null) {
                            // The error is reported only once.
                            var alreadyReported = false
                            // Scans the whole error list for a throwable with exactly the overlap
                            // message.
                            val iterator = errorLog.errors.listIterator()
                            while (iterator.hasNext()) {
                                if ((iterator.next() as Throwable).message == "Slider ticks overlap each other.") {
                                    alreadyReported = true
                                }
                            }
                            if (!alreadyReported) {
                                // The log is read again before adding, and listeners are notified
                                // only after the new error is in the list.
                                val currentLog = controller.errorLog
                                if (currentLog != null) {
                                    currentLog.errors.add(Throwable("Slider ticks overlap each other."))
                                    currentLog.notifyChanged()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 18 lands here: the function in third is called with the
                // width of the view in first, and its return value is discarded.
                val invoker = third as (Any?) -> Any?
                invoker.invoke((first as View).width)
            }
        }
    }
}
