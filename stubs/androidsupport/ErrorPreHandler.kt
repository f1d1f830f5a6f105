// Stand-in for kotlinx-coroutines-android's internal AndroidExceptionPreHandler (a no-op past API 27).
package androidsupport

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorPreHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Does nothing on any API level; the library's pre-handler acts on API 26 and 27.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
