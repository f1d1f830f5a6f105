// Stand-in for ExoPlayer's obfuscated HandlerWrapper: c() posts a task.
package x5

import android.os.Handler

class c0_2(@JvmField val handler: Handler) {
    fun c(task: Runnable): Boolean = handler.post(task)
}
