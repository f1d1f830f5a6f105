/*
 * Wraps an ad impression with its price kept per single impression: the copy constructors divide
 * cpm by 1000 on the way in, and the cpm getter multiplies by 1000 on the way out, so a cpm of 2.5
 * is stored as 0.0025 and read back as 2.5.
 */
package com.velvovik.internal.content

import com.velvovik.internal.services.ServiceRegistry

class AdInfo : m3.AdImpression {
    override val adType: ads.AdFormat
    override val identifier: String
    override val creativeIdentifier: String?
    override val priceAccuracy: Int
    private val price: Double
    override val network: String

    constructor(ad: m3.AdImpression) : this(ad, ad.cpm / 1000.0, ad.priceAccuracy)

    constructor(ad: m3.AdImpression, cpm: Double, accuracy: Int) : this(
        ad.adType,
        ad.network,
        ad.identifier,
        ad.creativeIdentifier,
        accuracy,
        cpm
    )

    constructor(
        adType: ads.AdFormat,
        network: String,
        identifier: String,
        placement: String?,
        priceAccuracy: Int,
        rawCpm: Double
    ) {
        this.adType = adType
        this.identifier = identifier
        this.creativeIdentifier = placement
        this.priceAccuracy = priceAccuracy

        // Accuracy 2 forces a zero price. Otherwise rawCpm is scaled by cpmMultiplier only when
        // bit 0x200 of config.flags is set, then rounded to six decimals, so 0.00123456789 becomes
        // 0.001235.
        price = if (priceAccuracy == 2) {
            0.0
        } else {
            val config = ServiceRegistry.config
            (Math.rint(rawCpm * (if ((config.flags and 0x200) == 512) config.cpmMultiplier else 1.0f) * 1_000_000) / 1_000_000)
        }

        // An AdMob impression whose identifier contains '/' is reported under the network name
        // DSPExchange.
        this.network = if (network == "AdMob"
            && identifier.contains('/')
        ) {
            "DSPExchange"
        } else network
    }

    override val cpm: Double
        get() = price * 1_000
}
