// Stands in for the exchange SDK's context holder used by the bidding bridge.
package com.velvovik.adapters.exchange.bridge

import android.content.Context
import com.velvovik.internal.services.ServiceRegistry

object ContextHolder {
    @JvmStatic
    fun getContext(): Context? = ServiceRegistry.contextService.context
}
