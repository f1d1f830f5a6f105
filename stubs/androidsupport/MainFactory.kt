// Stand-in for kotlinx-coroutines-android's internal AndroidDispatcherFactory: a main-looper dispatcher factory.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package androidsupport

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

class MainFactory : MainDispatcherFactory {
    override val loadPriority: Int get() = Int.MAX_VALUE / 2

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
        LooperDispatcher(Handler(Looper.getMainLooper()))
}

private class LooperDispatcher(val handler: Handler) : MainCoroutineDispatcher() {
    /**
     * Main.immediate here always posts, even on the main thread, where kotlinx runs the block
     * inline.
     */
    override val immediate: MainCoroutineDispatcher get() = this
    override fun dispatch(context: CoroutineContext, block: Runnable) { handler.post(block) }
}
