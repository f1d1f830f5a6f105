// Stands in for kotlinx-coroutines-android's handler context: the handler its delayed resumes are posted to.
package handler

import android.os.Handler

class ViewHost(@JvmField val handler: Handler)
