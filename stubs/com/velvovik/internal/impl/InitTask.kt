// Stands in for the CAS manager task: 1 init, 2 load interstitial, 4 show, 15 notify init listeners, 19 complete init.
package com.velvovik.internal.impl

import adcallbacks.AdStatus
import ads.ConsentFlow
import android.app.Activity
import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.internal.AdServer
import com.velvovik.internal.content.AdRequest
import com.velvovik.internal.services.ServiceRegistry

class InitTask(
    @JvmField val manager: AdsInitializer,
    @JvmField val kind: Byte,
    @JvmField val arg: Any?,
    @JvmField val activity: Activity?,
    @JvmField val flags: Int
) : Runnable {
    constructor(manager: AdsInitializer, kind: Byte, arg: Any?, flags: Int) : this(manager, kind, arg, null, flags)

    override fun run() {
        when (kind.toInt()) {
            // The stand-in ad server answers with the configuration it holds for the CAS id; the
            // builder's consent flow settings are applied.
            1 -> {
                val builder = arg as MediationManagerProvider
                if (builder.demoMode) ServiceRegistry.testMode = true
                builder.settings?.let { ServiceRegistry.consent.pendingFlow = ConsentFlow(it.configuration) }
                manager.applySettings(AdServer.settings(builder.casId), manager.appId)
            }
            2 -> manager.interstitialUnit.requestAd()
            4 -> (arg as AdRequest).presentAd(activity)
            15 -> {
                val config = manager.createInitialConfiguration()
                var node = manager.listeners.data as AdapterRegistry?
                while (node != null) {
                    (node.value as? AdStatus)?.onInitialized(config)
                    node = node.extra as AdapterRegistry?
                }
            }
            19 -> manager.completeInit()
        }
    }
}
