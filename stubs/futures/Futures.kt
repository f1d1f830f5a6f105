// Stands in for androidx.concurrent-futures' package-private completer, SafeFuture and AbstractResolvableFuture helpers.
package futures

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/** A completer: its tag, the future it completes and that future's cancellation future. */
class DeferredState(@JvmField var tag: Any?, @JvmField var future: SafeFuture?) {
    @JvmField var cancellationFuture: Any? = null
    @JvmField var attemptedSetting = false
}

class SafeFuture(@JvmField val delegate: ResolvableFuture)

class FailureHolder(@JvmField val exception: Throwable)

/** A future whose value slot is set once: a value, NULL_VALUE, a FailureHolder or the cancelled mark. */
class ResolvableFuture : Future<Any?> {
    @JvmField val value = AtomicReference<Any?>()
    private val done = CountDownLatch(1)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        FutureHelper.atomicHelper.casValue(this, null, CANCELLED).also { if (it) FutureHelper.complete(this) }
    override fun isCancelled() = value.get() === CANCELLED
    override fun isDone() = value.get() != null
    override fun get(): Any? { done.await(); return result() }
    override fun get(timeout: Long, unit: TimeUnit): Any? { if (!done.await(timeout, unit)) throw TimeoutException(); return result() }

    private fun result(): Any? = value.get().let {
        when {
            it === CANCELLED -> throw CancellationException()
            it is FailureHolder -> throw ExecutionException(it.exception)
            it === FutureHelper.NULL_VALUE -> null
            else -> it
        }
    }

    internal fun release() = done.countDown()

    private companion object { val CANCELLED = Any() }
}

class AtomicHelper {
    fun casValue(future: ResolvableFuture, expect: Any?, update: Any?): Boolean = future.value.compareAndSet(expect, update)
}

object FutureHelper {
    @JvmField val NULL_VALUE = Any()
    @JvmField val atomicHelper = AtomicHelper()
    /** Releases the future's waiters. */
    fun complete(future: ResolvableFuture) = future.release()
}
