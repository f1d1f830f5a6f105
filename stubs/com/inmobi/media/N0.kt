// Stand-in for an InMobi SDK internal (obfuscated): its static callback stores the delivered payload.
package com.inmobi.media

open class N0 {
    @JvmField var received: Any? = null

    companion object {
        /** Runs the task with the context. */
        @JvmStatic
        fun a(context: android.content.Context, task: N0) {
            task.received = context
        }
    }
}
