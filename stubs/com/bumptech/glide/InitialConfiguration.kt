// Stands in for the CAS initial configuration handed to init listeners; detach() is a cache editor's detach.
package com.bumptech.glide

import com.velvovik.internal.impl.AdsInitializer

class InitialConfiguration(
    @JvmField val hash: String?,
    @JvmField val manager: AdsInitializer,
    @JvmField val country: String?,
    @JvmField val consentRequired: Boolean
) {
    /** Set once detached: the editor can no longer complete. */
    @JvmField @Volatile var detached = false
    fun detach() { detached = true }
}
