// Stand-in for the CAS exchange OM session holder whose tracker takes friendly obstructions.
package work

import com.velvovik.adapters.exchange.rendering.sdk.b_2

class OmSessionHolder(@JvmField val tracker: Tracker) {
    interface Tracker {
        fun handle(obstruction: b_2?, purpose: String?)
    }
}
