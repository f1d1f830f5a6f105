// Stands in for the exchange SDK's banner parameters (obfuscated, kind 26): adSizes the ad sizes asked for.
package androidx.appcompat.widget

import com.velvovik.adapters.exchange.AdSize

class BannerParameters(@JvmField val kind: Int, @JvmField var adSizes: ArrayList<AdSize>?)
