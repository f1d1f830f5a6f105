// Stands in for the CAS public-IP lookup task; no outside host is called, so the address stays unknown.
package androidx.activity

import android.util.Log

class PublicIpLookupTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        Log.d("CAS.AI", "Public IP lookup skipped: no outside host is called")
    }
}
