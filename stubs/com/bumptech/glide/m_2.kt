// Stands in for the CAS initial configuration handed to init listeners.
package com.bumptech.glide

import com.velvovik.internal.impl.AdsInitializer

class m_2(
    @JvmField val hash: String?,
    @JvmField val manager: AdsInitializer,
    @JvmField val country: String?,
    @JvmField val consentRequired: Boolean
)
