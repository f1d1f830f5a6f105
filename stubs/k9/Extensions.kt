// Stands in for the SDK's helpers on show requests: cancel pending items, dispose an agent, error messages.
@file:JvmName("Extensions")
package k9

import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.mediation.AdAgent
import com.velvovik.sdk.base.ScheduledTask
import handlers.ActionHandler

/** Cancels every scheduled task in the list and empties it. */
fun ActionHandler.cancelPending() {
    var node = data as AdapterRegistry?
    while (node != null) {
        (node.value as? ScheduledTask)?.cancel()
        node = node.extra as AdapterRegistry?
    }
    data = null
}

fun AdAgent.disposeAgent() {
    disposeAd()
}

/** The message of a show or load error code. */
fun Int.toErrorMessage(): String = when (this) {
    2 -> "No internet connection"
    3 -> "No fill"
    6 -> "Not configured"
    1001 -> "Ad not ready"
    1002 -> "Manager is disabled"
    2001 -> "Interval not passed"
    2002 -> "Another ad is displayed"
    2003 -> "App is paused"
    else -> "Internal error"
}
