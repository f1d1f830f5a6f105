// Stands in for the CAS initialization listener.
package adcallbacks

import com.bumptech.glide.m_2

open class AdStatus(@JvmField val id: Int) {
    /** The configuration of the last completed initialization; null after an invalid CAS id. */
    @JvmField
    var config: m_2? = null

    open fun onInitialized(config: m_2?) {
        this.config = config
    }
}
