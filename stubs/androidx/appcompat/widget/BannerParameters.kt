// Stands in for the exchange SDK's banner parameters (obfuscated, kind 26): d the ad sizes asked for.
package androidx.appcompat.widget

import com.velvovik.adapters.exchange.AdSize

class BannerParameters(@JvmField val kind: Int, @JvmField var d: ArrayList<AdSize>?)
