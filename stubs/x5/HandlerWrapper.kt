// Stand-in for ExoPlayer's obfuscated HandlerWrapper: c() posts a task.
package x5

import android.os.Handler

class HandlerWrapper(@JvmField val handler: Handler) {
    fun c(task: Runnable): Boolean = handler.post(task)
}
