/*
 * Bridges an Android OutcomeReceiver callback to a coroutine Continuation: onResult resumes it
 * with success and onError with failure. The AtomicBoolean base is the received flag, and
 * compareAndSet lets only one of several concurrent callbacks resume it.
 */
package app.bundle

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

// Resumes the continuation with the first outcome only; later outcomes are ignored.
class ContinuationOutcomeReceiver(val continuation: Continuation<Any?>) : AtomicBoolean(false), OutcomeReceiver<Any?, Throwable> {
    override fun onError(error: Throwable) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(result: Any?) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")"
    }
}
