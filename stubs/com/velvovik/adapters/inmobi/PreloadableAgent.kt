// Stands in for the CAS InMobi adapter's preloadable agent interface (bidding fetch before load).
package com.velvovik.adapters.inmobi

import android.content.Context

interface PreloadableAgent {
    fun preload(context: Context, listener: InMobiBiddingAgent)
}
