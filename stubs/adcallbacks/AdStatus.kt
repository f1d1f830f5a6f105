// Stands in for the CAS initialization listener.
package adcallbacks

import com.bumptech.glide.InitialConfiguration

open class AdStatus(@JvmField val id: Int) {
    /** The configuration of the last completed initialization; null after an invalid CAS id. */
    @JvmField
    var config: InitialConfiguration? = null

    open fun onInitialized(config: InitialConfiguration?) {
        this.config = config
    }
}
