// Stand-in for the CAS exchange OM session holder whose tracker takes friendly obstructions.
package work

import com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction

class OmSessionHolder(@JvmField val tracker: Tracker) {
    interface Tracker {
        fun handle(obstruction: FriendlyObstruction?, purpose: String?)
    }
}
